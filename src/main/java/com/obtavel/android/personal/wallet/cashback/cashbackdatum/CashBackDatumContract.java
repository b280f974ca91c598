/*
 * Declares the three roles of a cash-back materials chat screen. The presenter reads the
 * transaction id and status from the view and asks the model for raw response strings. It then
 * pushes parsed messages, upload permission, per-message upload results and share data back into
 * the view.
 */
package com.obtavel.android.personal.wallet.cashback.cashbackdatum;

import android.content.Context;

import com.obtavel.android.cashback.chat.model.ChatMessage;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface CashBackDatumContract {

    interface View extends RequestView {

        String getTransId();

        String getTransStatus();

        void setTransStatus(String transStatus);

        void showMessages(List<ChatMessage> messages);

        void addMessage(ChatMessage message);

        /**
         * position is an index into the view's own message list. message is an optional reply to
         * append, and may be null.
         */
        void updateMessageStatus(boolean success, ChatMessage message, int position);

        void setUploadEnabled(boolean enabled);

        void setShareConstructor(ShareConstructor shareConstructor);

    }

    interface Model extends MVPModel {

        /**
         * Both model calls return the unparsed response body; parsing is left to the presenter.
         */
        Flowable<String> fetchChatMessages(String transId);

        Flowable<String> getShareInfo(String transId);


    }

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void loadChatMessages();

        abstract void pickImages(Context context, ArrayList imagePaths, String uploadImagePath);

        /**
         * The position given here is the one later passed back through updateMessageStatus.
         */
        abstract void uploadMessageImage(final ChatMessage message, final int position);

        abstract void loadShareInfo();
    }
}
