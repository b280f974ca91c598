/*
 * Loads the paged public-try list for a list screen. loadData fetches a page; a non-empty first
 * page is saved to a cache file, and an empty answer on a default refresh is replaced by that
 * cache. A network failure on a default refresh reads the cache through loadFromCache instead.
 * Each page's items go to listData, the footer state to loadStatus and the full-screen status to
 * the inherited dataStatusVisible and dataStatuses. pageIndex moves forward only after a pull-up
 * load returns a non-empty page.
 */
package com.obtavel.android.publictry.vm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.publictry.api.PublicTryParser;
import com.obtavel.android.publictry.api.PublicTryUrls;
import com.obtavel.android.reply.api.CommentApi;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublicTryModel extends ListViewModel<CommentApi> {

    /**
     * Each value is the list of one loaded page; pages are not merged here.
     */
    public MutableLiveData<List> listData = new MutableLiveData<>();
    /**
     * Set when the model is created and again on every resume.
     */
    public long lastResumeTime = System.currentTimeMillis();
    /**
     * Last page confirmed by a successful pull-up load; starts at 1, and a pull-up requests the
     * page after it.
     */
    private int pageIndex = 1;

    /**
     * Reads and parses the cached text on an io thread and delivers on the main thread. A null
     * list shows the error view, an empty list ends the footer, and other lists hide the status
     * view and are posted; a map with no "list" key changes nothing.
     */
    private void loadFromCache(RefreshType refreshType) {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                try {
                    // Skips the read once the subscriber has cancelled.
                    if (!emitter.isCancelled()) {
                        String cache = NewsCacheFiles.readPublicTry();
                        emitter.onNext(cache);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    // An error is passed on only while someone is still subscribed.
                    if (!emitter.isCancelled()) {
                        emitter.onError(e);
                    }
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .map(new Function<String, Map>() {

                    @Override
                    public Map apply(String result) throws Exception {
                        return PublicTryParser.parseTryList(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        if (map.containsKey("list")) {
                            List list = (List) map.get("list");
                            if (list == null) {
                                showError();
                            } else {
                                if (list.size() == 0) {
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                } else {
                                    dataStatusVisible.setValue(View.GONE);
                                    listData.setValue(list);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dataStatusVisible.setValue(View.VISIBLE);
                        dataStatuses.setValue(DataStatusView.Status.ERROR);
                    }
                });
    }

    public void loadData(RefreshType refreshType) {
        // 上拉时请求下一页，成功后才更新页码
        final int curPage = refreshType == RefreshType.UP ? pageIndex + 1 : pageIndex;
        observe(iRequest.fetchPage(PublicTryUrls.getTryIndexUrl(curPage))).
                map(new io.reactivex.rxjava3.functions.Function<String, Map>() {
                    @Override
                    public Map apply(String s) throws Throwable {
                        JSONObject json = new JSONObject(s);
                        JSONObject data = json.optJSONObject("data");
                        String response = null;
                        // Only a non-empty first-page data.list is saved, so an empty answer never
                        // overwrites a good cached copy.
                        if (data != null && data.optJSONArray("list") != null && data.optJSONArray("list").length() > 0) {
                            response = json.toString();
                            // Only page 1 goes to the cache, so a cache fallback always shows the
                            // first page.
                            if (curPage == 1) {
                                NewsCacheFiles.savePublicTry(response);
                            }
                        } else {
                            // Only a default refresh falls back to the cache; with no cached text
                            // the check below parses the server answer as it came.
                            if (refreshType == RefreshType.DEFAULT) {
                                response = NewsCacheFiles.readPublicTry();
                            }
                        }
                        if (TextUtils.isEmpty(response)) {
                            response = json.toString();
                        }
                        return PublicTryParser.parseTryList(response);
                    }
                }).subscribe(new io.reactivex.rxjava3.functions.Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Throwable {
                        if(map==null){
                            return;
                        }
                        // A parsed map carrying a "status" key is treated as the end of the list.
                        if(map.containsKey("status")){
                            loadStatus.setValue(LoadingFooter.State.TheEnd);
                            return;
                        }
                        if (map.containsKey("list")) {
                            List list = (List) map.get("list");
                            // A null list ends the footer when a later page was asked for, and
                            // shows the full error view for page 1.
                            if (list == null) {
                                if (curPage > 1) {
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                } else {
                                    dataStatusVisible.setValue(View.VISIBLE);
                                    dataStatuses.setValue(DataStatusView.Status.ERROR);
                                }
                                return;
                            }
                            if (list.size() == 0) {
                                loadStatus.setValue(LoadingFooter.State.TheEnd);
                                return;
                            }
                            dataStatusVisible.setValue(View.GONE);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            // Page number advances only here, after a non-empty pull-up page, so a
                            // failed or empty pull-up retries the same page next time.
                            if (refreshType == RefreshType.UP) {
                                ++pageIndex;
                            }
                            listData.setValue(list);
                        }
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                            throwable.printStackTrace();
                            // A default refresh falls back to cached data; other refresh types
                            // only mark the footer with a network error.
                            if (refreshType == RefreshType.DEFAULT) {
                                loadFromCache(refreshType);
                            } else {
                                loadStatus.setValue(LoadingFooter.State.NetWorkError);
                            }
                    }
                });
    }

    public void showError() {
        dataStatusVisible.setValue(View.VISIBLE);
        dataStatuses.setValue(DataStatusView.Status.ERROR);
    }

    /**
     * The title closes the hosting activity, whose context must be an Activity; the status view
     * reloads only while it shows an error, switching to loading first.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.title) {
            ((Activity) view.getContext()).finish();
        } else if (view.getId() == R.id.data_status) {
            if (dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                dataStatuses.setValue(DataStatusView.Status.LOADING);
                loadData(RefreshType.DEFAULT);
            }
        }
    }

    @Override
    protected void resume() {
        super.resume();
        this.lastResumeTime = System.currentTimeMillis();
    }

}
