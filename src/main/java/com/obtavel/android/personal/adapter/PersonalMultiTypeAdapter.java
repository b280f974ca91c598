/*
 * Extends MultiTypeAdapter with three overrides that only call the superclass, so it behaves
 * exactly like MultiTypeAdapter.
 */
package com.obtavel.android.personal.adapter;

import androidx.annotation.NonNull;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class PersonalMultiTypeAdapter extends MultiTypeAdapter {
    @Override
    public void setItems(@NonNull List<?> list) {
        super.setItems(list);
    }

    @Override
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        super.register(clazz, binder);
    }

    @NonNull
    @Override
    public List<?> getItems() {
        return super.getItems();
    }
}
