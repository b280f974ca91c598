/*
 * Static helpers that write a product into the compare store through ProductUrls and set the
 * compare button label. addToCompare performs the write and reports the outcome through the
 * listener, the page tracker or a toast. toggleCompareAsync only reads hasProductFav off the main
 * thread and sets the label from the result. Both take their branch from the same hasProductFav
 * check.
 */
package com.obtavel.android.checkprice.utils;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductCompareOperaListener;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.statistics.page.ProductDetailTracker;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ProductCompareUtils {

    /**
     * The activity must implement ProductDetailHost; a null activity passes the cast as null. The
     * product is written only when hasProductFav is true, with the constant 1 and the current time
     * in milliseconds as a string.
     */
    public static void addToCompare(final ProductPlain plain, AppCompatActivity activity, ProductCompareOperaListener optionListener) {
        ProductDetailHost productProvider = (ProductDetailHost) activity;
        if (ProductUrls.hasProductFav(MAppliction.getInstance(), plain.getProID())) {
            // 添加到对比
            long resultCode = ProductUrls.addFavProduct(MAppliction.getInstance(), plain.getProID(), plain.getName(),
                    plain.getPic(), plain.getSubcateID(), 1, System.currentTimeMillis() + "", plain.getPrice());
            // A result above 0 counts as success: the label becomes
            // price_product_detail_series_item_no_comparison (flag true), and the PK add click is
            // tracked if a tracker exists. -2 shows add_contrast_prompt. Any other value,
            // including 0 and -1, shows add_contrast_failed.
            if (resultCode > 0) {
                if (optionListener != null) {
                    optionListener.showCompareStatus(R.string.price_product_detail_series_item_no_comparison, true);
                }
                //PK
                if (productProvider != null) {
                    ProductDetailTracker detailTracker = productProvider.getStatisticsTracker();
                    if (detailTracker != null) detailTracker.trackPkAddClick();
                }
            } else if (resultCode == -2) {
                Toast.makeText(activity, MAppliction.getInstance().getString(R.string.add_contrast_prompt), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, MAppliction.getInstance().getString(R.string.add_contrast_failed), Toast.LENGTH_SHORT).show();
            }
        } else {
            // When hasProductFav is false, nothing is written. The label is reset to
            // summary_compare only if countFavBySubcate returns more than 0; otherwise it stays as
            // it is.
            if (ProductUrls.countFavBySubcate(MAppliction.getInstance(), plain.getProID()) > 0) {
                if (optionListener != null) {
                    optionListener.showCompareStatus(R.string.summary_compare, false);
                }
            }
        }
    }

    /**
     * Does nothing without a listener. hasProductFav runs on an IO thread. On the main thread,
     * true gives summary_compare (flag false) and false gives the no-comparison label (flag true).
     * Errors leave the label unchanged.
     */
    public static void toggleCompareAsync(final ProductPlain plain, final ProductCompareOperaListener optionListener) {
        if (optionListener != null) {
            Flowable.create(new FlowableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(ProductUrls.hasProductFav(MAppliction.getInstance(), plain.getProID()));
                        emitter.onComplete();
                    }
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        optionListener.showCompareStatus(R.string.summary_compare, false);
                    } else {
                        optionListener.showCompareStatus(R.string.price_product_detail_series_item_no_comparison, true);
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
