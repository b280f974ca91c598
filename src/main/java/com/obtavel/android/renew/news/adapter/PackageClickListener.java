/*
 * Handles a tap on a row's follow button by handing the bound SubscribeItem to
 * FollowApi.toggleFollow. It keeps the adapter and the holder so that SubscribeResultCallback can
 * later reach the adapter's context and the exact button to redraw.
 */
package com.obtavel.android.renew.news.adapter;

import android.view.View;

import com.obtavel.android.follow.api.FollowApi;
import com.obtavel.android.renew.news.model.SubscribeItem;

class PackageClickListener implements View.OnClickListener {
    final TechnologyNumPackageRecyleAdapter adapter;
    final SubscribeItem item;
    final TechnologyNumPackageRecyleAdapter.PackageViewHolder holder;

    PackageClickListener(TechnologyNumPackageRecyleAdapter adapter, SubscribeItem item, TechnologyNumPackageRecyleAdapter.PackageViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A new callback is made for each tap, so each result is paired with the item and holder
        // captured at bind time.
        FollowApi.toggleFollow(this.item, new SubscribeResultCallback(this));
    }
}
