package com.obtavel.android.renew.news.ui.v750.model.subfragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obtavel.android.MAppliction;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import location.LocationEvent;

/**
 * The self-drive route book's content (RouterBookActivity): the routes and scenic spots found from
 * the user's location. Without the location permission it asks for it through its page (request
 * code 0, which the page handles), posting a LocationEvent so that the page shows why while the
 * request is open. The code gives no address for the route data, so the content shows the app's
 * empty state.
 */
public class ZiJiaContentFragment extends Fragment {
    private final String pageKey;
    private final String pageUrl;
    private String sourcePage;
    private int fragmentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean permissionAsked;

    public ZiJiaContentFragment() {
        this("", "");
    }

    public ZiJiaContentFragment(String pageKey, String pageUrl) {
        this.pageKey = pageKey;
        this.pageUrl = pageUrl;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    /** The content's height in pixels (the screen less the page's title bar). */
    public void setFragmentHeight(int fragmentHeight) {
        this.fragmentHeight = fragmentHeight;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DataStatusView statusView = new DataStatusView(inflater.getContext());
        statusView.setStatus(DataStatusView.Status.NO_DATA);
        statusView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragmentHeight));
        return statusView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!permissionAsked && !MAppliction.getInstance().isLocationAllowed()) {
            permissionAsked = true;
            EventBus.getDefault().post(new LocationEvent(true));
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }
}
