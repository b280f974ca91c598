package com.obtavel.android.personal.adapter;

import androidx.annotation.NonNull;

import java.util.List;

import k.a.a.h_2;

/**
 * Each override only calls the superclass method with the same arguments.
 */
public class PersonalMultiTypeAdapter extends h_2 {
    @Override
    public void q(@NonNull List<?> list) {
        super.q(list);
    }

    @Override
    public <T> void m(@NonNull Class<? extends T> clazz, @NonNull k.a.a.e_2<T, ?> binder) {
        super.m(clazz, binder);
    }

    @NonNull
    @Override
    public List<?> h() {
        return super.h();
    }
}
