/*
 * Supplies the fragment for each page of a product detail pager. PageIndexCursorView provides the
 * page count and the tab title at each position. Each title is matched against the
 * product_info_tag_data string array to choose a fragment type, and that fragment is built from
 * the product's IDs or name. Every fragment created is recorded in a map under its tab name, and
 * the last one created is kept as the current fragment.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.PriceBbsFragment;
import com.obtavel.android.checkprice.ui.PriceEvaluateFragment;
import com.obtavel.android.checkprice.ui.PriceInterlocutionFragment;
import com.obtavel.android.checkprice.ui.PriceReviewFragment;
import com.obtavel.android.checkprice.ui.PriceSecondHandFragment;
import com.obtavel.android.checkprice.ui.PriceSeriesFragment;
import com.obtavel.android.checkprice.ui.PriceSingleFragment;
import com.obtavel.android.checkprice.ui.SummaryFragment;
import com.obtavel.android.price.view.PageIndexCursorView;

import java.util.HashMap;

public class ProductDetailsAdapter extends FragmentPagerAdapter {
	private Context mContext;
	private HashMap<String, Fragment> mFragments;
	private PageIndexCursorView mPageIndexCursorView;
	private String[] mAllNaviBarData = null;
	private Fragment mCurrtentFragment;
	private boolean isMoreProduct;
	private ProductPlain mExtraProduct = null;

	public ProductDetailsAdapter(Context context, FragmentManager fm,
			PageIndexCursorView pageIndexCursorView, boolean isMoreProduct,
			ProductPlain extraProduct) {
		super(fm);
		this.mPageIndexCursorView = pageIndexCursorView;
		this.mContext = context;
		this.isMoreProduct = isMoreProduct;
		this.mExtraProduct = extraProduct;
		// getItem reads indexes 0 through 6 of this array in order, stopping at the first match. A
		// title that matches none of them reads all seven, so the array must hold at least seven
		// entries.
		mAllNaviBarData = context.getResources().getStringArray(
				R.array.product_info_tag_data);// 头标数组
		mFragments = new HashMap<String, Fragment>();

	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Only delegates to FragmentPagerAdapter, which reuses a fragment it has already added for
		// this position and otherwise calls getItem.
		return super.instantiateItem(container, position);
	}

	@Override
	public Fragment getItem(int position) {
		// The title comes from the cursor view at this position, so the page order follows the
		// cursor view rather than the array order.
		String tabName = mPageIndexCursorView.getCurrSelectedText(position);// 当前item
		Fragment mFragment = null;
		if (!TextUtils.isEmpty(tabName) && mAllNaviBarData != null) {
			// Matching uses contains, so a tab name only needs to be a substring of an array
			// entry. When a name fits several entries, the lowest index wins. Empty names skip
			// matching entirely and return null.
			if (mAllNaviBarData[0].contains(tabName)) {
				mFragment = new SummaryFragment();
				Bundle bundle = new Bundle();
				bundle.putBoolean("isMoreProduct", isMoreProduct);
				bundle.putParcelable("extraProduct", mExtraProduct);
				mFragment.setArguments(bundle);
			} else if (mAllNaviBarData[1].contains(tabName)) {
				// The same tab builds a series fragment or a single-product fragment, depending on
				// the isMoreProduct flag passed to the constructor.
				if (isMoreProduct) {
					mFragment = PriceSeriesFragment.newInstance(mExtraProduct
							.getProID());
				} else {
					mFragment = PriceSingleFragment.newInstance(mExtraProduct
							.getProID());
				}
			} else if (mAllNaviBarData[2].contains(tabName)) {
				mFragment = PriceReviewFragment.newInstance(
						mExtraProduct.getProID(), mExtraProduct.getSubcateID());

			} else if (mAllNaviBarData[3].contains(tabName)) {
				mFragment = PriceEvaluateFragment.newInstance(
						mExtraProduct.getProID(), mExtraProduct.getSubcateID(),
						mExtraProduct.getSeriesID());
			} else if (mAllNaviBarData[4].contains(tabName)) {
				mFragment = PriceInterlocutionFragment.newInstance(
						mExtraProduct.getProID(), mExtraProduct.getName());
			} else if (mAllNaviBarData[5].contains(tabName)) {
				mFragment = new PriceSecondHandFragment(
						mExtraProduct.getProID());
			} else if (mAllNaviBarData[6].contains(tabName)) {
				mFragment = new PriceBbsFragment(mExtraProduct);
			}
			// The map is keyed by tab name, so building the same tab again replaces the earlier
			// entry.
			if (mFragment != null) {
				mFragments.put(tabName, mFragment);
			}
		}
		// This is the fragment most recently built by getItem, and it is null when no title
		// matched. It is not necessarily the page currently on screen.
		mCurrtentFragment = mFragment;
		return mFragment;

	}

	@Override
	public int getCount() {
		// The page count comes from the cursor view, so it stays consistent with the titles that
		// getItem reads.
		return mPageIndexCursorView.getPageSize();
	}

	/**
	 * Returns the live map rather than a copy, so changes made by callers affect the adapter's
	 * record.
	 */
	public HashMap<String, Fragment> getmFragments() {
		return mFragments;
	}

	public Fragment getCurrtenFragment() {

		return mCurrtentFragment;
	}
}
