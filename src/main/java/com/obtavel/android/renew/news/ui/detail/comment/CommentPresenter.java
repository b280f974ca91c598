/*
 * Presenter for the comment reply screen. It builds the page URL from the article id of the view.
 * It loads content by fetching a response, reading a Base64 field named content out of its JSON,
 * and decoding that field. Results and errors are delivered on the Android main thread, and each
 * callback rechecks view because the screen may detach while the request runs. Each subscription
 * is added to disposables so that it is held with the presenter's other work.
 */
package com.obtavel.android.renew.news.ui.detail.comment;

import android.text.TextUtils;
import android.util.Base64;

import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.detail.DetailPresenter;
import com.obtavel.android.util.StringUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenter extends DetailPresenter<CommentModel, CommentView> {
    @Override
    public void attach(PresenterContract contract) {
        // A null contract is ignored; otherwise the contract receives this presenter's model and
        // view together.
        if (contract != null) {
            contract.submit(model, view);
        }
    }

    @Override
    public String getUrl() {
        // With no attached view there is no article id to build the comment URL from, so null is
        // returned.
        if (view == null) {
            return null;
        }
        return NewsAccessor.getNewsCommentUrl(view.getArticleId());
    }

    @Override
    public void loadContent(final String articleId) {
        if (view == null) {
            return;
        }
        // The failure state is shown before the request starts; only a later non-empty decoded
        // result moves the view on to showContent.
        if (view != null) {
            view.showLoadFailed(articleId);
        }
        disposables.add(
                model.fetchContent(articleId)
                        .map(new Function<String, String>() {
                            @Override
                            public String apply(String s) throws Exception {
                                // The body must be non-empty JSON with a non-empty content field;
                                // that field is Base64-decoded using the platform default charset,
                                // so for example content "aGk=" yields "hi".
                                if (StringUtils.isNotEmpty(s)) {
                                    try {
                                        JSONObject obj = new JSONObject(s);
                                        if (obj.has("content")) {
                                            String content = obj.optString("content");
                                            if (StringUtils.isNotEmpty(content)) {
                                                return new String(Base64.decode(content.getBytes(), Base64.DEFAULT));
                                            }
                                        }
                                    } catch (JSONException e) {
                                    }
                                }
                                // An empty body, bad JSON, or a missing or empty content field all
                                // reach this line; RxJava 2 does not let map emit null, so this
                                // case ends in the error consumer and not the success one.
                                return null;
                            }
                        })
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // observeOn has moved delivery to the main thread, so these view
                                // calls run on the UI thread.
                                if (view != null) {
                                    if (!TextUtils.isEmpty(s)) {
                                        view.showContent(s);
                                    } else {
                                        view.showLoadFailed(articleId);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network errors and the null result from the map step both arrive
                                // here and show the failure state.
                                if (view != null) {
                                    view.showLoadFailed(articleId);
                                }
                            }
                        })
        );
    }
}
