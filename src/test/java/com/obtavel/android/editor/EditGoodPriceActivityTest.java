/*
 * Drives the goods price editor screen under Robolectric. open builds the activity from a bundle
 * holding goods info and a related product, in the shape the router passes them. The tests click
 * views, idle the main looper so posted work and LiveData updates run, and then read the latest
 * dialog, the view model's LiveData and the bound views. One test runs the view model alone, with
 * its request interface swapped for a recording proxy, to check that a failed picture upload ends
 * the publish before any request is made.
 */
package com.obtavel.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.csg.network.GoodsDiscernApi;
import com.obtavel.android.editor.bean.ActivityInfo;
import com.obtavel.android.editor.bean.GoodsSaleInfo;
import com.obtavel.android.editor.dialog.EditGoodPriceDialog;
import com.obtavel.android.editor.ui.EditGoodPriceActivity;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import io.reactivex.rxjava3.core.Flowable;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditGoodPriceActivityTest {

    /** Opens the editor with the extras that the link-recognition screen routes to /csg/edit/good/price. */
    private static EditGoodPriceActivity open() {
        // Only the product's name and subcategory id are set, and the name is what the related
        // product card must show.
        ProductPlain product = new ProductPlain();
        product.setName("Phone X");
        product.setSubcateID("57");
        Bundle bundle = new Bundle();
        bundle.putParcelable("goods", new CSGGoodsInfo());
        bundle.putParcelable("product", product);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGoodPriceActivity.class)
                .putExtra("bundle", bundle);
        // setup takes the activity through create, start and resume, so its views are bound before
        // any test reads them.
        return Robolectric.buildActivity(EditGoodPriceActivity.class, intent).setup().get();
    }

    @Test
    public void editorShowsTheRecognisedGoodsRelatedProduct() {
        EditGoodPriceActivity activity = open();

        assertEquals("Phone X", activity.binding.relatedProductLayout.productName.getText().toString());
    }

    @Test
    public void couponFormSavesOnlyWithNameAndLinkAndShowsTheCoupon() {
        EditGoodPriceActivity activity = open();
        activity.findViewById(R.id.add_sale_info).performClick();
        // Idling runs whatever the click posted, so the dialog is already showing when
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        EditGoodPriceDialog dialog = (EditGoodPriceDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("优惠券名称", dialog.binding.nameLabel.getText().toString());

        dialog.binding.nameInput.setText("100 off");
        // With a name but no link, the save is refused: the view model posts the empty-link toast
        // and the dialog stays open.
        dialog.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("优惠券链接不能为空", activity.viewModel.totastInfo.getValue());
        assertTrue(dialog.isShowing());

        dialog.binding.urlInput.setText("https://coupon.example/100");
        // Once both the name and the link are filled in, saving closes the dialog, stores the
        // coupon in saleInfo and shows its name on the sale info row.
        dialog.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("100 off", activity.viewModel.saleInfo.getValue().getName());
        assertEquals("100 off", ((TextView) activity.binding.saleInfoLayout.saleTypeName).getText().toString());
    }

    @Test
    public void clearingTheCouponFormKeepsTheActivity() {
        EditGoodPriceActivity activity = open();
        // An activity and a coupon are both set first, so the test can check that clearing the
        // coupon leaves the activity alone.
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.setName("Double 12");
        activity.viewModel.activityInfo.setValue(activityInfo);
        GoodsSaleInfo coupon = new GoodsSaleInfo();
        coupon.setName("100 off");
        activity.viewModel.saleInfo.setValue(coupon);

        // Editing an existing coupon opens the form already filled with that coupon's name.
        activity.findViewById(R.id.edit_sale_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditGoodPriceDialog dialog = (EditGoodPriceDialog) ShadowDialog.getLatestDialog();
        assertEquals("100 off", dialog.binding.nameInput.getText().toString());
        // Clear closes the form and sets saleInfo to null, while activityInfo keeps Double 12.
        dialog.binding.clearButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertNull(activity.viewModel.saleInfo.getValue());
        assertEquals("Double 12", activity.viewModel.activityInfo.getValue().getName());
    }

    @Test
    public void aPictureThatFailsToUploadStopsThePublish() throws Exception {
        // The view model is built directly, with no activity, so only its upload and submit logic
        // runs.
        EditGoodPriceViewModel viewModel = new EditGoodPriceViewModel();
        List<String> requests = new ArrayList<>();
        // iRequest is the request field declared on MVVMViewModel. Replacing it by reflection
        // keeps every GoodsDiscernApi call away from the network.
        Field request = MVVMViewModel.class.getDeclaredField("iRequest");
        request.setAccessible(true);
        // The proxy answers every API method with an errcode 0 body and records the method name,
        // so any request made after the upload shows up in requests.
        request.set(viewModel, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{GoodsDiscernApi.class},
                (proxy, method, args) -> {
                    requests.add(method.getName());
                    return Flowable.just("{\"errcode\":0}");
                }));
        LocalMedia picture = new LocalMedia();
        // The picture points at an empty temporary jpg file, and the test expects its upload to
        // fail.
        picture.setPath(File.createTempFile("pick", ".jpg").getPath());
        picture.setMimeType("image/jpeg");
        viewModel.picture.setValue(picture);

        viewModel.uploadAndSubmit();
        // The upload finishes off the main thread. The loop polls up to 100 times at 100 ms, about
        // ten seconds in all, and idles the main looper each time so the toast posted back can
        // arrive.
        for (int i = 0; i < 100 && viewModel.totastInfo.getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("图片上传失败", viewModel.totastInfo.getValue());
        // A further 300 ms wait and idle give any request sent after the failure time to reach the
        // proxy before requests is checked for being empty.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requests.isEmpty());
    }

    @Test
    public void editorShowsTheCountOfTheGoodsItWasHanded() {
        // The price is 100 and the goods count is 2, and only the count is checked.
        CSGGoodsInfo goods = new CSGGoodsInfo();
        goods.setGoodsPrice("100");
        goods.setGoodsNumber(2);
        // Between screens the goods travel as a parcel.
        Parcel parcel = Parcel.obtain();
        goods.writeToParcel(parcel, 0);
        // The position must be rewound to 0 before createFromParcel, or reading would start past
        // the data just written.
        parcel.setDataPosition(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("goods", CSGGoodsInfo.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGoodPriceActivity.class)
                .putExtra("bundle", bundle);
        EditGoodPriceActivity activity = Robolectric.buildActivity(EditGoodPriceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The second child of the price layout is the count text, and 2 must survive the parcel
        // round trip.
        TextView count = (TextView) activity.binding.bodyBinding.priceLayout.getChildAt(1);
        assertEquals("2", count.getText().toString());
    }
}
