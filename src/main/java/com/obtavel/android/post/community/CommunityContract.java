/*
 * Binds the community screen's model, presenter and view together for the MVP base classes. The
 * presenter loads a list page for a refresh type, loads a detail for a list position, and requests
 * location through a FragmentActivity. The view receives detail lists with their refresh type, the
 * location, like status for a position and the hot topics, and it also formats a string for a
 * refresh type. The model adds nothing to MVPModel.
 */
package com.obtavel.android.post.community;

import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.side.been.CommunityDetailModel;
import com.obtavel.android.side.been.CommunityHotTopicModel;
import com.obtavel.android.side.been.CommunityLikeStatus;
import com.obtavel.android.side.been.LocationModel;

import java.util.List;

public interface CommunityContract {
    interface CommunityModel extends MVPModel {

    }

    abstract class CommunityPresenter extends BasePresenter<CommunityModel, CommunityView> {
        public abstract void loadDetail(int position, CommunityDetailModel l);

        public abstract void requestLocation(FragmentActivity activity);

        public abstract void loadList(RefreshType refresh);
    }

    interface CommunityView extends RequestView {
        void showDetailList(List<CommunityDetailModel> list, RefreshType refresh);

        void showLocation(LocationModel location);

        void showLikeStatus(int position, CommunityLikeStatus status);

        String formatLikeCount(RefreshType refresh);

        /**
         * 显示热门话题
         */
        void showHotTopics(List<CommunityHotTopicModel> list);
    }
}
