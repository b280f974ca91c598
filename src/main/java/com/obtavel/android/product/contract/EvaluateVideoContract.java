/*
 * Contract for a product's video list. loadEvaluateVideo takes a product id, getEvaluateViedeoData
 * returns the data as a Flowable of String, and the view shows a list of EvaluateVideo.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.List;

public interface EvaluateVideoContract {

    interface EvaluateVideoModel extends ProductBaseModel{
        io.reactivex.Flowable<String> getEvaluateViedeoData(String productId);
    }

    interface EvaluateVideoView extends RequestView{
        void showEvaluateVideos(List<EvaluateVideo> videos);
    }

    abstract class EvaluateVideoPresenter extends ProductBasePresenter<EvaluateVideoModel, EvaluateVideoView>{
        public abstract void loadEvaluateVideo(String productId);
    }
}
