/*
 * Binds a list of settings rows, each inflated from the layout id its entity carries, and fills
 * whichever of the standard widgets that layout contains. Text rows come from the entity, while
 * four toggle rows at fixed positions and the update button take their state from the private
 * "Settings" preferences file opened in the constructor. getItemViewType and getViewTypeCount give
 * every position its own view type, so a recycled view always comes from the same row's layout.
 * The update button opens UpdateDialog with the stored update details.
 */
package com.obtavel.android.custom_adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.entity.SettingsEntity;
import com.obtavel.android.ui.UpdateDialog;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class SettingsAdapter extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflate;
	protected SharedPreferences spf;
	protected SharedPreferences.Editor editor;
	protected ArrayList<SettingsEntity> list;
	private RelativeLayout buttonUpdate;
	/**
	 * These hold the widgets of whichever row getView bound last, since every call overwrites
	 * them.
	 */
	private CheckBox checkBox;
	private CheckBox checkBox2;
	private boolean flag = false;

	public SettingsAdapter(Context context, ArrayList<SettingsEntity> list) {
		this.context = context;
		this.list = list;
		inflate = LayoutInflater.from(context);
		// The context is cast to Activity here, so passing any other kind of Context throws
		// ClassCastException.
		spf = ((Activity) context)
				.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		editor = spf.edit();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * One type per position, paired with getViewTypeCount returning list.size(), keeps a
	 * convertView handed back from being reused for a row with a different layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SettingsEntity s = list.get(position);
		if (convertView == null) {
			// Layouts differ per row, so each findViewById below may return null and every widget
			// block checks for that first.
			convertView = inflate.inflate(s.getLayOutId(), null);
		}

		TextView bigword = convertView.findViewById(R.id.bigword);//一级标题
		// A null text hides the widget instead of showing an empty line.
		if (bigword != null) {
			if (s.getFirstRow() != null) {
				bigword.setText(s.getFirstRow());
			} else {
				bigword.setVisibility(View.GONE);
			}
		}

		TextView smallword = (TextView) convertView
				.findViewById(R.id.smallword);//二级标题
		if (smallword != null) {
			if (s.getSecondRow() != null) {
				smallword.setText(s.getSecondRow());
			} else {
				smallword.setVisibility(View.GONE);
			}
		}

		TextView thirdWord = (TextView) convertView
				.findViewById(R.id.thirdword);//第三列
		if (thirdWord != null) {
			if (s.getThirdRow() != null) {
				thirdWord.setText(s.getThirdRow());
			} else {
				thirdWord.setVisibility(View.GONE);
			}
		}
		LinearLayout setItemView = (LinearLayout) convertView
				.findViewById(R.id.ll_list_item);
		// Only the final row is tinted; with 13 entries that is position 12.
		if (setItemView != null && position == list.size() - 1) {
			setItemView.setBackgroundColor(context.getResources().getColor(
					R.color.lightgray));
		}

		TextView forthWord = (TextView) convertView
				.findViewById(R.id.forthword);
		if (forthWord != null) {
			if (s.getForthRow() != null) {
				forthWord.setText(s.getForthRow());
			} else {
				forthWord.setVisibility(View.GONE);
			}
		}
		checkBox2 = (CheckBox) convertView
				.findViewById(R.id.cb_setting_item2);
		if (checkBox2 != null) {
			// Zero leaves the second box unchecked; any other value checks it.
			if (s.getOn_off2() == 0) {
				checkBox2.setChecked(false);
			} else {
				checkBox2.setChecked(true);
			}
			checkBox2
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
						}
					});
		}

		checkBox = (CheckBox) convertView
				.findViewById(R.id.cb_setting_item);
		if (checkBox != null) {
			// flag turns true when this row also has the second checkbox, and it stays true for
			// rows bound afterwards.
			if ((checkBox2 = (CheckBox) convertView.findViewById(R.id.cb_setting_item2)) != null)
				flag = true;
			// Zero selects arc_dialog_on and any other value arc_dialog_off; positions 6, 8, 11
			// and 12 then replace this from preferences.
			if (s.isOn_off() == 0) {
				checkBox.setButtonDrawable(R.drawable.arc_dialog_on);
			} else {
				checkBox.setButtonDrawable(R.drawable.arc_dialog_off);
			}
			// The row cannot be toggled by tapping, and "photoshow_on_off" defaults to 0, so a
			// missing key shows the off drawable.
			if (position == 8) {
				checkBox.setClickable(false);
				int photo_off = spf.getInt("photoshow_on_off", 0);
				if (photo_off == 0) {
					checkBox.setButtonDrawable(R.drawable.arc_dialog_off);
					smallword.setTextColor(Color.BLACK);
				} else {
					checkBox.setButtonDrawable(R.drawable.arc_dialog_on);
					smallword.setTextColor(Color.BLACK);
				}
			}
			if (position == 6) {
				checkBox.setClickable(false);
				// Unlike position 8 the default is 1, so a missing "gesture_off" key shows the on
				// drawable.
				int push = spf.getInt("gesture_off", 1);
				if (push == 0) {
					checkBox.setButtonDrawable(R.drawable.arc_dialog_off);
				} else {
					checkBox.setButtonDrawable(R.drawable.arc_dialog_on);
				}
			}
			if (position == 11) {
				checkBox.setClickable(false);
				// A missing "push_on_off" key also defaults to 1 and shows on.
				int push = spf.getInt("push_on_off", 1);
				if (push == 0) {
					checkBox.setButtonDrawable(R.drawable.arc_dialog_off);
				} else {
					checkBox.setButtonDrawable(R.drawable.arc_dialog_on);
				}
			}
			if (position == 12) {
				checkBox.setClickable(false);
				// A missing "night_push_on_off" key defaults to 0 and shows off.
				int push = spf.getInt("night_push_on_off", 0);
				if (push == 0) {
					checkBox.setButtonDrawable(R.drawable.arc_dialog_off);
				} else {
					checkBox.setButtonDrawable(R.drawable.arc_dialog_on);
				}
			}
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The listener only prints the position; none of its branches changes
					// preferences or drawables.
					System.out.println(position);
					if (position == 8) {
						
					} else if (position == 11) {
						
					} else if (position == 12) {
						

					}

				}
			});
		}
		buttonUpdate = (RelativeLayout) convertView
				.findViewById(R.id.rl_update_button);
		if (buttonUpdate != null) {
			// The update row appears only while "have_new_version" is stored as true; otherwise it
			// is hidden.
			boolean hasNewVersion = spf.getBoolean("have_new_version", false);
			if (hasNewVersion) {
				buttonUpdate.setVisibility(View.VISIBLE);
				Button doUpdate = (Button) convertView
						.findViewById(R.id.bt_has_update);
				doUpdate.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTrace.onClickEvent(v);
						// Each extra is read from preferences at click time, so missing strings
						// arrive as "" and a missing version as 0.
						Intent intent = new Intent(context, UpdateDialog.class);
						intent.putExtra("update_url",
								spf.getString("update_url", ""));
						intent.putExtra("update_content",
								spf.getString("update_content", ""));
						intent.putExtra("update_ver_name",
								spf.getString("update_ver_name", ""));
						intent.putExtra("update_title",
								spf.getString("update_title", ""));
						intent.putExtra("update_version",
								spf.getInt("update_version", 0));
						context.startActivity(intent);
					}
				});
			} else {
				buttonUpdate.setVisibility(View.GONE);
			}

		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return list.size();
	}

	/**
	 * Every row reports itself enabled, and isEmpty returns false even when the list has no
	 * entries.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	/** 是否该项可点击 */
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
