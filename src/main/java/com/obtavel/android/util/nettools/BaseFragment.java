package com.obtavel.android.util.nettools;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's data-bound and personal page fragments.
 */
public abstract class BaseFragment extends Fragment {
}
