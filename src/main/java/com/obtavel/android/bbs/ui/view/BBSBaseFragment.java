/*
 * Inflates the layout given by getLayoutId without attaching it, then passes it to onViewReady
 * before returning it. lastActiveTime records wall-clock milliseconds when the view is created, on
 * resume, and whenever the fragment is marked visible to the user. startActivity catches
 * ActivityNotFoundException and prints its stack trace instead of crashing.
 */
package com.obtavel.android.bbs.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BBSBaseFragment extends Fragment {

    /**
     * Public so other code can read it. A false visibility hint leaves it unchanged.
     */
    public long lastActiveTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view, savedInstanceState);
        lastActiveTime = System.currentTimeMillis();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            lastActiveTime = System.currentTimeMillis();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected abstract void onViewReady(View view, Bundle savedInstanceState);
    protected abstract int getLayoutId();
}
