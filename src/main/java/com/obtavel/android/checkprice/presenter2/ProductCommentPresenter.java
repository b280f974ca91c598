/*
 * Sends like or unlike requests for product comments and loads pages of comments, reporting
 * results to the view on the main thread. likeComment builds a JSON body from the comment and the
 * current user and device. It maps the reply to success only when its code is the string 0.
 * loadComments asks the view for its position and page index. It uses the page index again to
 * choose between a full-screen state and a footer state when a page is empty or fails.
 * Subscriptions are kept in disposables.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.checkprice.model.ProductCommentItem;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.product.contract.ProductCommentContract;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ProductCommentPresenter extends ProductCommentContract.ProductCommentPresenter{
    @Override
    public void likeComment(final ProductCommentItem item, final int position) {
        if(view == null || model == null || item == null)
            return;
        JSONObject params = new JSONObject();
        try{
            String isHaoShuo = item.getIsHaoShuo();
            // The aid field is sent only when isHaoShuo is exactly 1.
            if(!TextUtils.isEmpty(isHaoShuo) && isHaoShuo.equals("1"))
                params.put("aid",item.getLongRevId());
            params.put("pid",item.getProId());
            params.put("rid",item.getId());
            // The type flips the current state: an item already liked sends bad, otherwise good.
            params.put("type", item.isLike() ? "bad" : "good");
            params.put("uid", UserInfoStore.getUserId());
            params.put("vs","and"+ DeviceInfo.getInstance().appVersion);
            params.put("version",1);
        }catch (Exception e){}
        // A failure while filling the body above is swallowed, and the request still goes out with
        // whatever fields were put before it.
        disposables.add(model.getLike(params).map(new Function<JSONObject, Boolean>() {
            @Override
            public Boolean apply(JSONObject jsonObject) throws Exception {
                boolean succeed = false;
                if(jsonObject != null && jsonObject.has("code")){
                    String code = jsonObject.optString("code");
                    // For example, a reply with code 0 gives true, while code 1, an empty code or
                    // a missing code key gives false.
                    succeed = !TextUtils.isEmpty(code) && code.equals("0");
                }
                return succeed;
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(view != null)
                    view.onLikeResult(aBoolean,position);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are reported as a failed like for the same position, so the view handles
                // both paths alike.
                if(view != null)
                    view.onLikeResult(false,position);
            }
        }));
    }

    @Override
    public void loadComments() {
        if(view == null || model == null)
            return;
        disposables.add(model.getCommentEntity(view.getPosition(),view.getPageIndex()).map(new Function<String, List<ProductCommentItem>>() {
            @Override
            public List<ProductCommentItem> apply(String s) throws Exception {
                return CheckPriceJsonParser.parseProductComments(s);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ProductCommentItem>>() {
            @Override
            public void accept(List<ProductCommentItem> productCommentItems) throws Exception {
                if(view != null) {
                    view.closeProgressDialog();
                    // A null or empty page on page 1 shows the no-data state. On a later page it
                    // marks the footer as the end of the list.
                    if (productCommentItems == null || productCommentItems.size() == 0) {
                        if (view.getPageIndex() == 1)
                            view.showLoadState(DataStatusView.Status.ASSEMBLE_NO_DATA);
                        else
                            view.onFooterStateChanged(LoadingFooter.State.TheEnd);
                        return;
                    }
                    view.showComments(productCommentItems);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view != null) {
                    if (view.getPageIndex() == 1)
                        view.onRequestFailed();
                    else
                        view.onFooterStateChanged(LoadingFooter.State.NetWorkError);
                }
            }
        }));
    }
}
