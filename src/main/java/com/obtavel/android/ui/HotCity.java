/*
 * Shows a city picker: a ListView with three header rows (a label, the located city, another
 * label) above every city read from AppDataRepository, plus a search box and a side letter bar for
 * jumping through the list. On create a background task loads the city map, and on success the
 * screen either locates the city over the network (when CityManager reports list id 0 or -1) or
 * shows the saved city name, and then fills the list. Picking a city either hands its name to the
 * static CityPickListener, or writes the name and ids to the "Settings" preferences and sets the
 * activity result before finishing. Search and letter-bar touches rebuild or scroll the same list,
 * and cityList is shared by the adapter and the letter lookup.
 */
package com.obtavel.android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.manager.CityManager;
import com.obtavel.android.model2.AccountInfo;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class HotCity extends ZHActivity implements OnItemClickListener,
        CityFastCharacterView.OnTouchingLetterChangedListener {
    public static final String KEY_TITLE = "key_title";
    public static final String COME_FROM = "come_from";
    /**
     * Static, so it must be set before the activity receives a tap. While it is non-null, list
     * taps go to it instead of being written to preferences. onDestroy clears it.
     */
    private static CityPickListener pickListener;
    private ListView cityListView;
    private TextView locationTextView;
    private EditText searchEditText;
    private Cursor searchCursor;
    private String currentCity;
    private TextView fastLetterHint;
    private List<AccountInfo> cityList;
    LayoutInflater inflater;
    /**
     * An empty Handler on the main thread, used only to post and cancel the delayed task that
     * hides the letter hint.
     */
    private Handler hideHandler = new Handler() {

    };
    class HideFastLetterTask implements Runnable {
        public void run() {
            fastLetterHint.setVisibility(View.GONE);
        }
    }

    private HideFastLetterTask hideFastLetterTask = new HideFastLetterTask();
    private CityFastCharacterView fastLetterView;
    private RelativeLayout rootLayout;
    private int comeFrom = 0;

    /**
     * Receives only the picked city's name, not its ids.
     */
    public interface CityPickListener {
        void onCityPicked(String result);
    }

    /**
     * Does the same as tapping list position 1: it looks up the located name and saves it if the
     * database has an exact match.
     */
    View.OnClickListener locationClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Cursor cursor = AppDataRepository.queryCityByExactName(HotCity.this, currentCity);
            if (cursor.moveToFirst()) {
                saveCityFromCursor(cursor);
                finish();
            } else {
                Toast.makeText(HotCity.this, "本城市尚未开通", Toast.LENGTH_SHORT)
                        .show();
            }
            // saveCityFromCursor may already have closed the cursor on a match, so it is closed
            // here only if still open.
            if (!cursor.isClosed())
                cursor.close();
        }
    };

    /**
     * The loaded map is only tested for null. Any of the three caught exceptions yields null, so
     * the list stays empty and the location row keeps its placeholder text.
     */
    class LoadCitiesTask extends
            AsyncTask<Void, Void, LinkedHashMap<String, LinkedHashMap<String, String>>> {
        protected LinkedHashMap<String, LinkedHashMap<String, String>> doInBackground(
                Void... params) {
            try {
                return AppDataRepository.loadCityMap(HotCity.this);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(
                LinkedHashMap<String, LinkedHashMap<String, String>> result) {
            super.onPostExecute(result);
            if (result != null) {
                // A list id of 0 or -1 means no usable saved city, so the city is located over the
                // network. Otherwise the name saved by saveCityChoice is shown.
                if (CityManager.getListId(HotCity.this) == 0
                        || CityManager.getListId(HotCity.this) == -1) {
                    locateCity();
                } else {
                    currentCity = getSavedCityName();
                    if (currentCity != null) {
                        locationTextView.setText(currentCity);
                    }
                }

                // Built after locating starts, not after it finishes, because locateCity is
                // asynchronous.
                cityList = loadCityList(AppDataRepository.getCityNameCursor(HotCity.this));
                cityListView.setAdapter(new CityListAdapter(cityList,
                        HotCity.this));
            }
        }
    }

    /**
     * Reads column 1 as the name, 2 as the sort key, 3, 4 and 5 as the city, list and province
     * ids. The ids are turned into strings, so the tap handler later parses them back with
     * Integer.valueOf.
     */
    private List<AccountInfo> loadCityList(Cursor cursor) {
        ArrayList<AccountInfo> list = new ArrayList<AccountInfo>();
        // A fresh cursor sits before the first row, so moveToNext lands on row one. An empty
        // cursor gives an empty list.
        if (cursor.moveToNext()) {
            do {
                String cityName = cursor.getString(1);
                int city_id = cursor.getInt(3);
                int list_id = cursor.getInt(4);
                int province_id = cursor.getInt(5);
                AccountInfo info = new AccountInfo(cityName, city_id + "",
                        list_id + "", province_id + "");
                info.setPhone(cursor.getString(2));
                list.add(info);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed())
            cursor.close();
        // Sorts by the column-2 value stored with setPhone, not by display name. Every value must
        // be non-null, or compareTo throws.
        Collections.sort(list, new CityNameComparator());
        return list;
    }

    /**
     * A raw Comparator, so each argument is cast to AccountInfo. Any other element type throws
     * ClassCastException.
     */
    public class CityNameComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            String lhs = ((AccountInfo) o1).getPhone();
            String rhs = ((AccountInfo) o2).getPhone();
            return lhs.compareTo(rhs);
        }
    }

    /**
     * Returns null when no city has been saved yet, and the caller then leaves the location row
     * unchanged.
     */
    private String getSavedCityName() {
        SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        return settings.getString("city_name", null);
    }

    private void addFastLetterView() {
        fastLetterView = new CityFastCharacterView(this);
        RelativeLayout.LayoutParams poCity = new
                RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        poCity.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        poCity.rightMargin = 5;
        rootLayout.addView(fastLetterView, poCity);

    }

    private void locateCity() {
        // The response arrives off the main thread and observeOn moves handling onto it, because
        // the callback touches views.
        NetContent.getStringRx("https://api.cityservice.example/api/v1/common.city.city.name")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject data = jsonObject.optJSONObject("data");
                        // An empty name stops processing here, so the row keeps its placeholder
                        // text and stays not clickable.
                        String city = data.optString("cityName");
                        if (TextUtils.isEmpty(city)) {
                            return;
                        }
                        currentCity = city;
                        if (currentCity != null) {
                            // Every 市 character is removed before display and lookup, so the
                            // exact-name query receives the shortened form.
                            currentCity = currentCity.replace("市", "");
                            locationTextView.setText(currentCity);
                            locationTextView.setClickable(true);
                        }
                        Cursor cursor = AppDataRepository.queryCityByExactName(HotCity.this, currentCity);
                        // On a match the choice is saved at once but the screen stays open. With
                        // no match nothing is stored.
                        if (cursor.moveToFirst()) {
                            saveCityFromCursor(cursor);
                        }
                        if (!cursor.isClosed())
                            cursor.close();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        locationTextView.setText("获取位置失败");
                    }
                });
    }

    /**
     * Reads columns by name, unlike loadCityList, which reads them by position. The cursor must
     * already sit on a row. A province id of "99" is replaced by the city id, and non-numeric ids
     * skip the save through the caught NumberFormatException.
     */
    private void saveCityFromCursor(Cursor cursor) {
        String city_name = cursor.getString(cursor
                .getColumnIndex("name_hanzi"));
        String str_city_id = cursor.getString(cursor
                .getColumnIndex("city_id"));
        String str_list_id = cursor.getString(cursor
                .getColumnIndex("list_id"));
        String str_province_id = cursor.getString(cursor
                .getColumnIndex("province_id"));
        if (str_province_id.equals("99"))
            str_province_id = str_city_id;
        try {
            saveCityChoice(city_name, Integer.valueOf(str_city_id),
                    Integer.valueOf(str_list_id),
                    Integer.valueOf(str_province_id));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Closes the cursor it was given, so callers must not read from it afterwards.
        if (!cursor.isClosed())
            cursor.close();
    }

    /**
     * commit writes synchronously, so the values are stored before finish runs. Setting
     * first_set_city to 0 marks that a city has now been chosen.
     */
    private void saveCityChoice(String city_name, int city_id, int list_id,
                                int province_id) {
        SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit();
        editor.putString("city_name", city_name);
        editor.putInt("city_id", city_id);
        editor.putInt("list_id", list_id);
        // Repeats the 99 rule for callers that pass ids straight from a list item, such as
        // onItemClick.
        if (province_id == 99)
            province_id = city_id;
        editor.putInt("province_id", province_id);
        editor.putInt("first_set_city", 0);
        editor.commit();
        Intent intent = getIntent();
        intent.putExtra("city_name", city_name);
        intent.putExtra("city_id", city_id);
        intent.putExtra("province_id", province_id);
        // The result code is comeFrom (default 0), and list_id is kept only in preferences, not in
        // the returned intent.
        setResult(comeFrom, intent);
    }

    /**
     * The watcher only calls this with non-empty text, so substring(0, 1) does not fail there.
     */
    private void searchCities(String key) {
        if (key != null) {
            String firstChar = key.substring(0, 1);
            // a single-byte first character is searched by letter, otherwise by name
            if (firstChar.length() == firstChar.getBytes().length) {
                // Only the first character is used. For example, "bj" is 1 char and 1 byte per
                // char, so the query runs with "b" alone.
                searchCursor = AppDataRepository.queryCityByPinyinPrefix(this, firstChar);
            } else {
                // A multi-byte first character searches with the whole key as a name prefix.
                searchCursor = AppDataRepository.queryCityByNamePrefix(this, key);
            }
            cityList = loadCityList(searchCursor);
            cityListView.setAdapter(new CityListAdapter(cityList, this));
        } else {
            cityList = loadCityList(AppDataRepository.getCityNameCursor(this));
            cityListView.setAdapter(new CityListAdapter(cityList, this));
        }
        // Reported on every keystroke that triggers a search.
        MineEvents.reportPersonalSetting(this, "城市列表页搜索");
    }

    TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Clearing the field runs no search, so the list keeps whatever the last search
            // showed.
            if (s.length() > 0) {
                searchCities(s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static void setPickListener(CityPickListener listener) {
        pickListener = listener;
    }

    /**
     * The three header views are added before LoadCitiesTask sets the adapter, which older
     * ListView versions require.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot);
        MAppliction.getInstance().attachSwipeBack(this);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (TextUtils.isEmpty(title))
            title = "设置";
        rootLayout = findViewById(R.id.hot_city_layout);
        cityListView = findViewById(R.id.hot_city);
        cityListView.setOnItemClickListener(this);

        inflater = LayoutInflater.from(this);

        searchEditText = findViewById(R.id.serach_city);
        fastLetterHint = findViewById(R.id.fastLetter);
        searchEditText.addTextChangedListener(searchWatcher);
        ((Button) ThemeHelper.initTitleBar(this, true, false, false,
                title, null, null)[0])
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Starts empty so positionForLetter returns 0 instead of failing before the task fills the
        // list.
        cityList = new ArrayList<AccountInfo>();

        // The list now has three header rows. Position 1 is the location row, and city rows start
        // at position 3.
        TextView hotHeaderView = new TextView(this);
        styleHeaderView(hotHeaderView, 18, "GPS定位", true);
        cityListView.addHeaderView(hotHeaderView);

        locationTextView = new TextView(this);
        styleHeaderView(locationTextView, 18, "正在定位...", false);
        cityListView.addHeaderView(locationTextView);
        locationTextView.setOnClickListener(locationClickListener);
        locationTextView.setClickable(false);;

        TextView allHeaderView = new TextView(this);
        styleHeaderView(allHeaderView, 18, "全部城市", true);
        cityListView.addHeaderView(allHeaderView);

        // Runs in the background and fills the list in onPostExecute on the main thread.
        new LoadCitiesTask().execute();
        fastLetterView = findViewById(R.id.fastcity);
        fastLetterView.setOnTouchingLetterChangedListener(this);
        if (getIntent() != null) {
            comeFrom = getIntent().getIntExtra(COME_FROM, 0);
            String explainTile = getIntent().getStringExtra("title");
            if(!TextUtils.isEmpty(explainTile)){
                // A non-empty "title" extra sets the title bar again, so its text replaces the
                // key_title text.
                ThemeHelper.initTitleBar(this, true, false, false, explainTile, null, null);
            }
        }
    }

    protected void onDestroy() {
        pickListener = null;
        super.onDestroy();
    }

    /**
     * Highlighted headers get dark text on a light grey background, and others get grey text only.
     * Padding is 20 dp horizontal and 5 dp vertical, and the size is in dip.
     */
    private void styleHeaderView(TextView tv, float textSize, String text,
                                 boolean hingLight) {
        if (hingLight) {
            tv.setTextColor(0xff333333);
            tv.setBackgroundColor(0xFFF4F4F4);
        } else {
            tv.setTextColor(0xFF777777);
        }
        tv.setPadding(DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(5.0F),
                DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(5.0F));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tv.setText(text);
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions 0 and 2 are label headers, so taps on them do nothing.
        if (position > 2) {
            // With headers, the ListView adapter is a wrapper that offsets positions, so position
            // 3 returns cities.get(0).
            Adapter adapter = parent.getAdapter();
            AccountInfo info = (AccountInfo) adapter
                    .getItem(position);
            // Passes getUserId as the name and parses getUserName, getToken and getAvatarUrl as
            // the city, list and province ids, matching the order loadCityList stored them in.
            if (pickListener == null) {
                saveCityChoice(info.getUserId(), Integer.valueOf(info
                                .getUserName()),
                        Integer.valueOf(info.getToken()), Integer.valueOf(info
                                .getAvatarUrl()));
            } else {
                pickListener.onCityPicked(info.getUserId());
            }
            MineEvents.reportPersonalSetting(this, "城市列表页当前城市选择");
            finish();
        } else if (position == 1) {
            // Looks up currentCity, which stays null if locating has not yet succeeded.
            Cursor cursor = AppDataRepository.queryCityByExactName(this, currentCity);
            if (cursor.moveToFirst()) {
                saveCityFromCursor(cursor);
                finish();
            } else {
                Toast.makeText(this, "本城市尚未开通", Toast.LENGTH_SHORT).show();
            }
            if (!cursor.isClosed())
                cursor.close();
        }
    }
    /**
     * Reports how long the page was shown, measured from opemTime. Any exception from reporting is
     * ignored so pausing continues.
     */
    protected void onPause() {
        super.onPause();
        try {
            MineEvents.reportMinePageView(this, MineEvents.buildPageDurationParams("城市列表页",
                    "设置页", System.currentTimeMillis() - opemTime));

        } catch (Exception e) {
        }

    }

    private void initData() {
    }

    /**
     * Wraps the list it is given without copying it. Each search or reload builds a new adapter
     * instead of changing this one.
     */
    class CityListAdapter extends BaseAdapter {
        private List<AccountInfo> cities;
        AccountInfo currentItem;
        Context context;

        public CityListAdapter(List<AccountInfo> cityList,
                               Context context2) {
            this.cities = cityList;
            this.context = context2;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item2, null);
            // currentItem holds only the row bound most recently.
            currentItem = (AccountInfo) getItem(position);
            TextView textView = (TextView) view
                    .findViewById(R.id.bbs_item_name);
            textView.setText(currentItem.getUserId());
            ImageView imageView = (ImageView) view
                    .findViewById(R.id.item_image);
            // The check mark is shown when the row's stored city id equals the current city id
            // from ThemeHelper. INVISIBLE keeps the row layout the same width.
            if (currentItem.getUserName()
                    .equals(ThemeHelper.getCityInfo(context).getCityId())) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }

            return view;
        }

    }

    /**
     * Returns the index into cityList, not the ListView position. It gives 0 for an empty list and
     * -1 when no city matches. Each sort key must be non-empty.
     */
    public int positionForLetter(String text) {
        if (cityList == null || cityList.size() == 0) {
            return 0;
        }
        String pingyin;
        for (int i = 0; i < cityList.size(); i++) {
            // Compares the uppercased first character of the sort key. For example, for keys
            // "beijing" and "chengdu", letter "C" returns 1.
            pingyin = cityList.get(i).getPhone().substring(0, 1).toUpperCase();
            if (pingyin.startsWith(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * "[0-9]*" also matches the empty string, so isNumeric("") is true.
     */
    protected boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Called on each letter touched in the side bar.
     */
    public void onTouchingLetterChanged(String s) {
        fastLetterHint.setText(s);
        // This entry jumps to the top of the list and returns before the hint is made visible.
        if (s.equals("定位")) {
            cityListView.setSelection(0);
            return;
        }
        // For example, index 1 becomes ListView position 4 once the three headers are added.
        int position = positionForLetter(s);
        if (position != -1) {
            // skip the three header views
            cityListView.setSelection(position + 3);
        }
        fastLetterHint.setVisibility(View.VISIBLE);
        // Cancelling the pending hide first means only the latest touch's 1500 ms timer hides the
        // hint.
        hideHandler.removeCallbacks(hideFastLetterTask);
        hideHandler.postDelayed(hideFastLetterTask, 1500);
    }
}
