/*
 * Offers two picture qualities in the same list layout the font dialog uses. It marks the one
 * saved under "pic_size" in the "Settings" preferences, and on a tap stores the choice and
 * finishes with result code 103.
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

import com.obtavel.android.R;

public class SetPicSizeDialog extends Activity {
    private LayoutInflater inflater;
    private TextView titleView = null;
    private TextView nameView;
    private ListView listView;
    private ImageView tagView;
    private RelativeLayout itemView;
    /**
     * Row p stores p + 1, so high quality is 1 and low quality is 2.
     */
    private String[] qualityNames = {"高品质", "低品质"};
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    /**
     * Read once in onCreate, and the adapter marks rows from this copy.
     */
    private int currentQuality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_font_size);
        inflater = LayoutInflater.from(SetPicSizeDialog.this);
        settings = getSharedPreferences("Settings",
                MODE_PRIVATE);
        listView = findViewById(R.id.lv_font_size);
        // Defaults to 1, so with nothing saved the first row (高品质) is marked.
        currentQuality = settings.getInt("pic_size", 1);
        titleView = findViewById(R.id.tvTitle);
        titleView.setText(getApplicationContext().getResources().getString(R.string.setting_pic_quality));
        listView.setAdapter(new PicQualityAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                editor = settings.edit();
                // commit writes synchronously, so the value is saved before the activity finishes.
                editor.putInt("pic_size", position + 1);
                editor.commit();
                // The caller learns only that a choice was made and must read the chosen value
                // back from the preferences.
                setResult(103);
                finish();
            }
        });
    }

    /**
     * Reads qualityNames, currentQuality and the inflater from the enclosing activity.
     */
    public class PicQualityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return qualityNames.length;
        }

        @Override
        public Object getItem(int position) {
            return qualityNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row rather than reusing convertView, and the shared view
            // fields end up pointing at the last row built.
            itemView = (RelativeLayout) inflater.inflate(
                    R.layout.setting_dialog_item, null);
            nameView = itemView.findViewById(R.id.name);
            tagView = itemView.findViewById(R.id.item_tag);
            tagView.setBackgroundResource(R.drawable.bbs_post_image_confirm_select);
            nameView.setText(qualityNames[position]);
            nameView.setTextColor(Color.parseColor("#000000"));

            // With currentQuality 2, only position 1 satisfies 1 + 1 = 2, so only the low-quality
            // row is marked. Other rows keep the mark's space but hide it.
            if (currentQuality == (position + 1)) {
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.INVISIBLE);
            }
            return itemView;
        }
    }
}
