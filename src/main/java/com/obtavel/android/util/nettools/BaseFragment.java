package com.obtavel.android.util.nettools;

import androidx.fragment.app.Fragment;

import com.obtavel.android.util.Logger;

/**
 * The base of the app's data-bound and personal page fragments.
 */
public abstract class BaseFragment extends Fragment {

    protected void showLog(String log) {
        Logger.logInfo(getClass().getSimpleName(), log);
    }
}
