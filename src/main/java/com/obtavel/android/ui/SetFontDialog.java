/*
 * Lists four font sizes from largest to smallest and marks the one saved under "web_text_size" in
 * the "Settings" preferences. On a tap it stores the new size, records an analytics event for that
 * row and finishes with result code 101. PersonalitySettingsActivity uses that code to refresh its
 * label.
 */
package com.obtavel.android.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;

public class SetFontDialog extends Activity {
    private LayoutInflater inflater;
    private TextView titleView = null;
    private TextView nameView;
    private ListView listView;
    private ImageView tagView;
    private RelativeLayout itemView;
    /**
     * Row order is the reverse of the stored value: position p stores 4 - p, so 超大 is 4 and 小 is
     * 1.
     */
    private String[] sizeNames = {"超大", "大", "中", "小"};
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    /**
     * Read once in onCreate, and the check mark is drawn from this copy rather than from the
     * preference.
     */
    private int currentSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_font_size);
        inflater = LayoutInflater.from(SetFontDialog.this);
        settings = getSharedPreferences("Settings",
                MODE_PRIVATE);
        listView = findViewById(R.id.lv_font_size);
        // Defaults to 2, the same default PersonalitySettingsActivity uses, which marks the third
        // row (中).
        currentSize = settings.getInt("web_text_size", 2);
        titleView = findViewById(R.id.tvTitle);
        titleView.setText(getApplicationContext().getResources().getString(R.string.font_size));
        listView.setAdapter(new FontSizeAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                editor = settings.edit();
                // Tapping row 1 (大) stores 3. commit writes synchronously, so the value is saved
                // before the caller rereads it after finish.
                editor.putInt("web_text_size", 4 - position);
                editor.commit();
                // Each of the four rows sends its own event id.
                if (position==0)
                    MobclickAgent.onEvent(SetFontDialog.this, "967");
                else if (position==1)
                    MobclickAgent.onEvent(SetFontDialog.this, "966");
                else if (position==2)
                    MobclickAgent.onEvent(SetFontDialog.this, "965");
                else if (position==3)
                    MobclickAgent.onEvent(SetFontDialog.this, "964");

                setResult(101);
                finish();
            }
        });

    }

    /**
     * An inner class, so it can read sizeNames, currentSize and the activity's inflater.
     */
    public class FontSizeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return sizeNames.length;
        }

        @Override
        public Object getItem(int position) {
            return sizeNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call rather than reusing convertView, and the
            // nameView, tagView and itemView fields hold only the last row built.
            itemView = (RelativeLayout) inflater.inflate(
                    R.layout.setting_dialog_item, null);
            nameView = itemView.findViewById(R.id.name);
            tagView = itemView.findViewById(R.id.item_tag);
            tagView.setBackgroundResource(R.drawable.bbs_post_image_confirm_select);
            nameView.setText(sizeNames[position]);
            nameView.setTextColor(Color.parseColor("#000000"));

            // With currentSize 2, only position 2 matches (4 - 2 = 2), so only 中 shows the mark.
            // INVISIBLE keeps the mark's space on the other rows.
            if (currentSize == (4 - position)) {
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.INVISIBLE);
            }
            return itemView;
        }
    }
}
