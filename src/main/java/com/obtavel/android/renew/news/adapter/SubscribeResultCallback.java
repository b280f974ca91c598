/*
 * Turns the result message of a follow toggle into user feedback and local state. A successful
 * follow or unfollow updates SubscribePrefs and the item's flag, then redraws the button. Failures
 * only show a toast. Every outcome ends by asking the adapter to refresh its matching row.
 */
package com.obtavel.android.renew.news.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.obtavel.android.follow.api.FollowApi;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.AddSubscribeSucessDialog;
import com.obtavel.android.renew.news.ui.SynSubscribeDialog;
import com.obtavel.android.util.SubscribePrefs;

class SubscribeResultCallback implements FollowApi.FollowCallback {
    final PackageClickListener listener;

    SubscribeResultCallback(PackageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(SubscribeItem item, String message) {
        // The message is compared with four FollowApi constants in turn. Any other text skips all
        // branches and reaches only the final updateSubscribeState call.
        if (message.equals(FollowApi.addFollowFailMsg)) {
            Toast.makeText(this.listener.adapter.context, "关注失败", Toast.LENGTH_SHORT).show();
        } else if (message.equals(FollowApi.addFollowSuccessMsg)) {
            // The sync dialog is checked first. When it opens, disableSyncSubscribeDialog is
            // called and a success toast is still shown. Otherwise the success dialog may open
            // without a toast.
            if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {
                listener.adapter.context.startActivity(new Intent(listener.adapter.context, SynSubscribeDialog.class));
                SubscribePrefs.disableSyncSubscribeDialog();
                Toast.makeText(listener.adapter.context, "关注成功", Toast.LENGTH_SHORT).show();
            } else if (SubscribePrefs.shouldShowSubscribeSuccessDialog()) {
                listener.adapter.context.startActivity(new Intent(listener.adapter.context, AddSubscribeSucessDialog.class));
                SubscribePrefs.markSubscribeDialogShownToday();
            } else {
                Toast.makeText(listener.adapter.context, "关注成功", Toast.LENGTH_SHORT).show();
            }

            // Saved before the button is redrawn, because updateFocusButton reads the saved ids
            // first and lets them override the item's own flag.
            SubscribePrefs.addSubscribe(item.getAuthorName(), item.getLinkUrl());
            item.setSubscribed(true);
            listener.adapter.updateFocusButton(listener.holder.attentionButton, item);
        } else if (message.equals(FollowApi.cancelFollowFailMsg)) {
            Toast.makeText(listener.adapter.context, "取消关注失败", Toast.LENGTH_SHORT).show();
        } else if (message.equals(FollowApi.cancelFollowSuccessMsg)) {
            SubscribePrefs.removeSubscribe(item.getAuthorName(), item.getLinkUrl());
            item.setSubscribed(false);
            Toast.makeText(listener.adapter.context, "取消关注成功", Toast.LENGTH_SHORT).show();
            listener.adapter.updateFocusButton(listener.holder.attentionButton, item);
        }

        // Runs for failures and unknown messages too, so the list is refreshed even when nothing
        // changed.
        listener.adapter.updateSubscribeState(item);
    }
}
