// Plain stand-in for the gallery fragment of the customised PictureSelector the project was built
// on (not served; v2.7.3-rc10 has only the gallery activity). It shows an empty page and selects
// nothing.
package com.luck.picture.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class PictureSelectorFragment extends Fragment {

    public static PictureSelectorFragment init() {
        return new PictureSelectorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
