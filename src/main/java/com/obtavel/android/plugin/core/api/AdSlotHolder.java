package com.obtavel.android.plugin.core.api;

import android.view.ViewGroup;

/**
 * An ad slot that puts itself into a container of the page and loads its ad there.
 */
public interface AdSlotHolder<S extends ViewGroup> {
    void addTo(S container);
}
