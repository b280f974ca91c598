/*
 * Shows a fixed-size dialog-like screen of up to three medal slots, built from a serializable list
 * of UserIdentity passed in the launching intent. Only verified identities with a role from 1 to 3
 * and a known role name fill a slot, where the role selects the slot and the name selects the icon
 * and label. Tapping the click area opens the medal web page and closes the screen, and tapping
 * close only closes it.
 */
package com.obtavel.android.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.model2.UserIdentity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;

public class MedalActivity extends Activity implements View.OnClickListener {

	private View rootLayout;

	private TextView medal1View;

	private TextView medal2View;

	private TextView medal3View;

	private View closeView;

	private View clickArea;

	/**
	 * Filled from EXTRA_MEDALS in readMedalsFromIntent; it stays null when the extra is missing.
	 */
	private ArrayList<UserIdentity> medals;

	// 传入徽章列表
	public static final String EXTRA_MEDALS = "key_medals";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_medal_layout);

		readMedalsFromIntent();

		showMedals();

		bindListeners();
	}

	/**
	 * @Description:  显示徽章
	 * @return:void
	 */
	private void showMedals() {
		rootLayout = findViewById(R.id.root_layout);
		closeView = findViewById(R.id.close);
		clickArea = findViewById(R.id.click);

		medal1View = findViewById(R.id.medal_1);
		medal2View = findViewById(R.id.medal_2);
		medal3View = findViewById(R.id.medal_3);

		// The root is forced to 300 by 247.5 dp whatever the layout says, and this happens before
		// the empty-list check so that an empty screen keeps the same size.
		int rootWidth = DensityUtils.dpToPx(300);
		int rootHeight = DensityUtils.dpToPx(247.5f);
		ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
		params.width = rootWidth;
		params.height = rootHeight;
		rootLayout.setLayoutParams(params);

		if (medals == null || medals.isEmpty()) {
			return;
		}

		boolean isVerified;
		for (UserIdentity identity : medals) {
			if (identity == null) {
				continue;
			}
			isVerified = identity.isVerified();

			int roleId = identity.getRole();

			String roleName = identity.getRoleName();
			// Unverified identities and roles outside 1 to 3 are skipped; for example role 4 or 0
			// never fills a slot.
			if (!isVerified || roleId <= 0 || roleId >= 4) {
				continue;
			}

			int iconId = 0;

			String medalName = "";

			// Any role name other than the three listed leaves iconId at 0, so the check below
			// skips that entry.
			if (roleName.equals("signman")) {

				iconId = R.drawable.icon_medal_signman;

				medalName = "签到侠";
			} else if (roleName.equals("driver")) {

				iconId = R.drawable.icon_medal_driver;

				medalName = "老司机";
			} else if (roleName.equals("boss")) {

				iconId = R.drawable.icon_medal_boss;

				medalName = "大拿";
			}

			if (roleId <= 0) {
				continue;
			}

			// The role number picks the slot; if two identities share a role, the later one
			// overwrites the earlier text and icon.
			TextView medalView = null;
			if (roleId == 1) {

				medalView = medal1View;
			} else if (roleId == 2) {

				medalView = medal2View;
			} else if (roleId == 3) {

				medalView = medal3View;
			}

			if (medalView != null && iconId != 0 && !TextUtils.isEmpty(medalName)) {
				medalView.setText(medalName);

				// The icon goes in the top drawable position, above the medal name.
				medalView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);

				medalView.setVisibility(View.VISIBLE);
			}
		}
	}

	@SuppressWarnings({ "unchecked", "unused", "null" })
	private void readMedalsFromIntent() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_MEDALS)) {

			// The cast assumes the extra was stored as an ArrayList of UserIdentity.
			medals = (ArrayList<UserIdentity>) intent.getSerializableExtra(EXTRA_MEDALS);
		}
	}

	private void bindListeners() {
		closeView.setOnClickListener(this);
		clickArea.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.click:

			// The web page is started before finish, so it opens on top as this screen closes.
			openMedalWebPage();

			finish();
			break;

		case R.id.close:

			finish();
			break;
		}
	}

	private void openMedalWebPage() {
		Intent intent = new Intent(MedalActivity.this, MyWebActivity.class);

		String url = "http://direct.wap.portal.example/bbs/myMedal.php?&v=2.0&vs=502";

		intent.putExtra("url", url);
		intent.putExtra("textLength", 20);
		startActivity(intent);
	}
}
