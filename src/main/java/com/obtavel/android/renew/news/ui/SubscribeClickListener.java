/*
 * Handles a click on a row's follow button, created on each bind by MediaSubscribeAdapter. It
 * keeps the adapter, the bound item and the holder so SubscribeResultCallback can update that
 * row's button after FollowApi.toggleFollow reports.
 */
package com.obtavel.android.renew.news.ui;

import android.view.View;

import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.follow.api.FollowApi;

class SubscribeClickListener implements View.OnClickListener {

  final MediaSubscribeAdapter adapter;
  final SubscribeItem item;
  final MediaSubscribeAdapter.ViewHolder holder;
  
  SubscribeClickListener(MediaSubscribeAdapter adapter, SubscribeItem item, MediaSubscribeAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    FollowApi.toggleFollow(item, new SubscribeResultCallback(this));
  }
}
