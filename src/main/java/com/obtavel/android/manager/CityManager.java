/*
 * Saves and reads the chosen city in the "Settings" preferences. saveCity writes the name and the
 * city, list and province ids, and copies the name into LocationInfo's current location.
 * saveCityFromCursor takes these values from a database row and then closes the cursor. The static
 * getters return -1 when nothing was saved. The singleton only caches a city address string, which
 * loadCityAddress reads back from preferences.
 */
package com.obtavel.android.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.obtavel.android.MAppliction;
import com.obtavel.android.post.location.LocationInfo;
import com.obtavel.android.side.been.LocationModel;

public class CityManager {
    /**
     * Cached copy that stays empty until loadCityAddress or setCityAddress runs; setCityAddress
     * does not write it back to preferences.
     */
    public String cityAddress = "";
    private Context context;

    /**
     * Returns the saved city_address, or an empty string when none was stored.
     */
    private static String readSavedCityAddress() {
        Context context = MAppliction.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("city_address", "");
    }

    public static int getCityId() {
        Context context = MAppliction.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt("city_id", -1);
    }

    public static CityManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns 0 for a null context and -1 when no list_id is stored; the argument is only
     * null-checked, and the value is read through the application instance.
     */
    public static int getListId(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sharedPreferences = MAppliction.getInstance().getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt("list_id", -1);
    }

    public static int getProvinceId() {
        Context context = MAppliction.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt("province_id", -1);
    }

    public static void saveCityAddress(String cityAddress) {
        Context context = MAppliction.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("city_address", cityAddress);
        editor.commit();
    }

    /**
     * Reads the cursor's current row, so the caller must position it first. A province id of "99"
     * is replaced by the city id: city_id "12" with province_id "99" saves province 12. An id that
     * is not a whole number stops the save with nothing written, but because that exception is
     * caught, the cursor is still closed.
     */
    public static void saveCityFromCursor(Cursor mCursor) {
        String name = mCursor.getString(mCursor
                .getColumnIndex("name_hanzi"));
        String city_id = mCursor.getString(mCursor
                .getColumnIndex("city_id"));
        String list_id = mCursor.getString(mCursor
                .getColumnIndex("list_id"));
        String province_id = mCursor.getString(mCursor
                .getColumnIndex("province_id"));
        if (province_id.equals("99")) {
            province_id = city_id;
        }
        try {
            saveCity(name, Integer.valueOf(city_id),
                    Integer.valueOf(list_id), Integer.valueOf(province_id));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (!mCursor.isClosed()) {
            mCursor.close();
        }
    }

    /**
     * All four values go into one editor that is committed only after LocationInfo is updated, so
     * the preferences change in a single write.
     */
    public static void saveCity(String city_name, int city_id,
                                int city_list_id, int province_id) {
        Context context = MAppliction.getInstance();
        SharedPreferences shareInfo = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareInfo.edit();
        editor.putString("city_name", city_name);
        editor.putInt("city_id", city_id);
        editor.putInt("list_id", city_list_id);
        editor.putInt("province_id", province_id);
        // Keeps the in-memory location name in step with the saved one; when there is no location
        // yet, a new model holding only the name is installed.
        LocationModel loc = LocationInfo.getInstance().getLocation();
        if (loc != null) {
            loc.setCityName(city_name);
        } else {
            loc = new LocationModel();
            loc.setCityName(city_name);
            LocationInfo.getInstance().setLocation(loc);
        }
        LocationInfo.getInstance().setProvinceId(city_id + "");
        LocationInfo.getInstance().setCityId(province_id + "");

        editor.commit();
    }

    public String getCityAddress() {
        return cityAddress;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void loadCityAddress() {
        cityAddress = readSavedCityAddress();
    }

    public void setCityAddress(String cityAddress) {
        this.cityAddress = cityAddress;
    }

    private CityManager() {
    }

    private static class InstanceHolder {
        /**
         * Built on the first getInstance call, when the holder class is initialized; class
         * initialization makes that creation thread-safe.
         */
        private final static CityManager instance = new CityManager();
    }
}
