/*
 * Handles the result FollowApi reports for a follow toggle by comparing the result string with
 * FollowApi's four message constants. Failures only show a toast. A success records or removes the
 * author and link pair in SubscribePrefs, sets the item's flag, and redraws the button through the
 * listener's adapter.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.widget.Toast;

import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.follow.api.FollowApi;

class SubscribeResultCallback implements FollowApi.FollowCallback {

  final SubscribeClickListener listener;

  SubscribeResultCallback(SubscribeClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(SubscribeItem item, String what) {
    if (what.equals(FollowApi.addFollowFailMsg)) {
      Toast.makeText(listener.adapter.context, "关注失败", Toast.LENGTH_SHORT).show();
    } else if (what.equals(FollowApi.addFollowSuccessMsg)) {
      // After a successful follow, the sync dialog opens while its pref allows it and the pref is
      // then turned off. Otherwise the success dialog opens and is marked as shown today, or, when
      // that dialog is not due, a toast appears.
      if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {

        listener.adapter.context.startActivity(new Intent(listener.adapter.context, SynSubscribeDialog.class));
        SubscribePrefs.disableSyncSubscribeDialog();
        Toast.makeText(listener.adapter.context, "关注成功", Toast.LENGTH_SHORT).show();
      } else {

        if (SubscribePrefs.shouldShowSubscribeSuccessDialog()) {
          listener.adapter.context.startActivity(new Intent(listener.adapter.context, AddSubscribeSucessDialog.class));
          SubscribePrefs.markSubscribeDialogShownToday();
        } else {
          Toast.makeText(listener.adapter.context, "关注成功", Toast.LENGTH_SHORT).show();
        }
      }
      // Prefs are written before the button update because updateSubscribeButton reads the saved
      // ids first. With a non-empty saved string, the item flag alone would not change the label.
      SubscribePrefs.addSubscribe(item.getAuthorName(), item.getLinkUrl());
      item.setSubscribed(true);
      listener.adapter.updateSubscribeButton(listener.holder.subscribeButton, item);

    } else if (what.equals(FollowApi.cancelFollowFailMsg)) {
      Toast.makeText(listener.adapter.context, "取消关注失败", Toast.LENGTH_SHORT).show();

    } else if (what.equals(FollowApi.cancelFollowSuccessMsg)) {
      SubscribePrefs.removeSubscribe(item.getAuthorName(), item.getLinkUrl());
      item.setSubscribed(false);

      Toast.makeText(listener.adapter.context, "取消关注成功", Toast.LENGTH_SHORT).show();
      listener.adapter.updateSubscribeButton(listener.holder.subscribeButton, item);

    }
  }
}
