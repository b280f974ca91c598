/*
 * Static helpers that move a product into or out of one of two stores and tell the UI which label
 * to show. toggleAssemble picks the path from the host activity. When the host reports more data,
 * updateConfigList edits the in-memory list under size limits; otherwise addOrRemoveAssemble goes
 * through ProductUrls. Both send a broadcast carrying the group position and then call
 * updateAssembleList on the listener, so receivers and the caller refresh. toggleAssembleAsync
 * only reads the current state on an IO thread and sets the label on the main thread, changing
 * nothing.
 */
package com.obtavel.android.checkprice.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductAssembleProvider;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.assemble.util.AssembleConfigUtils;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.listener.ProductListContract;

import java.util.ArrayList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ProductAssembleUtils {

    public static void addOrRemoveAssemble(Context context, ProductPlain plain, int groupPosition,
                                           ProductAssembleProvider.OperaListener optionListener) {
        // Both are used by the status and broadcast steps below; plain is not checked and must be
        // non-null.
        if (context == null || optionListener == null) {
            return;
        }
        // When isFavorite is false, the label becomes summary_assemble (flag false) and
        // countFavItems is called. When it is true, addProductToCompare runs, and the label
        // changes to summary_assemble_remove only if the call didn't return -2; on -2 the label
        // stays as it was.
        if (!ProductUrls.isFavorite(context, plain.getProID())) {
            optionListener.showAssemnleStatus(R.string.summary_assemble, false);
            ProductUrls.countFavItems(MAppliction.getInstance(), plain.getProID());
        } else {
            long resultCode = ProductUrls.addProductToCompare(MAppliction.getInstance(), plain);
            if (resultCode != -2) {
                optionListener.showAssemnleStatus(R.string.summary_assemble_remove, true);
            }
        }
        // 通知系列或者其他互动按钮更新
        Intent intent = new Intent();
        // Receivers of "update_list" get the group position. The listener is then refreshed with
        // null, since this path has no list to hand over.
        intent.setAction("update_list");
        intent.putExtra("group_position", groupPosition);
        if (context != null) {
            context.sendBroadcast(intent);
        }
        if (optionListener != null) {
            optionListener.updateAssembleList(null);
        }
    }

    /**
     * The activity must implement both ProductListContract and ProductDetailHost, or the casts
     * throw ClassCastException. With more data the activity's product list is edited in memory;
     * otherwise the stored state is toggled. In both cases the current page is passed on as the
     * group position.
     */
    public static void toggleAssemble(AppCompatActivity activity, ProductAssembleProvider.OperaListener optionListener) {
        ProductListContract productListProvider = (ProductListContract) activity;
        ProductDetailHost productProvider = (ProductDetailHost) activity;
        if (productListProvider.hasMoreData()) {
            ArrayList<ProductPlain> productList = productListProvider.getProductList();
            updateConfigList(activity, productList, productProvider.getProductPlain(), productListProvider.getCurrentPage(), optionListener);
        } else {
            addOrRemoveAssemble(activity, productProvider.getProductPlain(), productListProvider.getCurrentPage(), optionListener);
        }
    }


    /**
     * Adds updatePlain to configList or removes it, then broadcasts the list and hands it to the
     * listener. The list sent is whatever removeProduct or addProduct returned, which need not be
     * the object passed in. optionListener must be non-null whenever a status is shown.
     */
    public static void updateConfigList(Context context, ArrayList<ProductPlain> configList,
                                        ProductPlain updatePlain, int groupPosition, ProductAssembleProvider.OperaListener optionListener) {
        if (context == null) {
            return;
        }
        if (AssembleConfigUtils.containsProduct(configList, updatePlain)) {
            // 操作：移除配置
            optionListener.showAssemnleStatus(R.string.summary_assemble, false);
            configList = AssembleConfigUtils.removeProduct(configList, updatePlain);
        } else {
            if (configList == null) {
                configList = new ArrayList<>();
            }
            // Most sub-categories are capped at 5. For example, a list of 4 gets the product and
            // becomes 5, while a list of 5 goes to the sub-category check below.
            if (configList.size() < 5) {
                // 添加到配置
                optionListener.showAssemnleStatus(R.string.summary_assemble_remove, true);
                configList = AssembleConfigUtils.addProduct(configList, updatePlain);
            } else {
                // 判断是否可以保存10个以上产品
                String templateStr = MAppliction.getInstance().getResources().getString(R.string.price_assemble_single_config_max_number);
                // Only sub-categories "28", "383", "5" and "6" may grow to 10. Example: 7 items
                // with subcate "28" gets the product and becomes 8. 7 items with any other subcate
                // shows the toast with limit 5, and the list is unchanged.
                String subCate = updatePlain.getSubcateID();
                if (!TextUtils.isEmpty(subCate) &&
                        (subCate.equals("28") || subCate.equals("383")
                        || subCate.equals("5") || subCate.equals("6"))) {
                    if (configList.size() < 10) {
                        // 添加到配置
                        optionListener.showAssemnleStatus(R.string.summary_assemble_remove, true);
                        configList = AssembleConfigUtils.addProduct(configList, updatePlain);
                    } else {
                        // The limit is formatted into the resource template as a string.
                        Toast.makeText(context, String.format(templateStr, String.valueOf(10)), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, String.format(templateStr, String.valueOf(5)), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // 通知系列或者其他互动按钮更新
        Intent intent = new Intent();
        // The broadcast is sent even after a limit toast, so receivers then get the unchanged
        // list. The whole list travels as parcelables under "editConfigList".
        intent.setAction("update_config_list");
        intent.putExtra("group_position", groupPosition);
        intent.putParcelableArrayListExtra("editConfigList", configList);

        if (context != null) {
            context.sendBroadcast(intent);
        }
        if (optionListener != null) {
            optionListener.updateAssembleList(configList);
        }
    }

    /**
     * Reads state and sets the label only; nothing is added or removed. With isProductMore,
     * membership in configList is checked; a null list shows summary_assemble at once on the
     * caller's thread. Otherwise ProductUrls.isFavorite is queried. The two branches map true
     * opposite ways: containment gives summary_assemble_remove, while isFavorite true gives
     * summary_assemble.
     */
    public static void toggleAssembleAsync(final boolean isProductMore, final ArrayList<ProductPlain> configList, final ProductPlain plain, final ProductAssembleProvider.OperaListener listener) {
        if (listener == null) {
            return;
        }
        if (isProductMore) {
            if (configList != null) {
                // The check runs on Schedulers.io and the result is delivered on the Android main
                // thread, where the listener can update views.
                Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        // Skips the lookup if the subscriber cancelled before the IO thread got to
                        // it.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(AssembleConfigUtils.containsProduct(configList, plain));
                            emitter.onComplete();
                        }
                    }
                }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            listener.showAssemnleStatus(R.string.summary_assemble_remove, true);
                        } else {
                            listener.showAssemnleStatus(R.string.summary_assemble, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 出错时不更新状态
                    }
                });
            } else {
                listener.showAssemnleStatus(R.string.summary_assemble, false);
            }
        } else {
            Flowable.create(new FlowableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                    if (!emitter.isCancelled()) {
                        // Uses the application instance as the Context, since none is passed into
                        // this method.
                        emitter.onNext(ProductUrls.isFavorite(MAppliction.getInstance(), plain.getProID()));
                        emitter.onComplete();
                    }
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        listener.showAssemnleStatus(R.string.summary_assemble, false);
                    } else {
                        listener.showAssemnleStatus(R.string.summary_assemble_remove, true);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // 出错时不更新状态
                }
            });
        }
    }

}
