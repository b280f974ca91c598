package com.obtavel.android.util.net.converter;

import com.obtavel.android.util.net.gson.GsonUtil;

/**
 * Objects to JSON text and back, through the shared Gson of GsonUtil.
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static String toJson(Object object) {
        return GsonUtil.toJson(object);
    }

    /** The same conversions, under the name the item caches use. */
    public static final class ItemJsonUtil {

        private ItemJsonUtil() {
        }

        public static String toJson(Object object) {
            return GsonUtil.toJson(object);
        }

        public static <T> T fromJson(String json, Class<T> type) {
            return GsonUtil.fromJson(json, type);
        }
    }
}
