package searchroute;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.util.RouterUtil;

/**
 * Keys of the extras that the search pages hand each other, and the way to the search result
 * page ("/search/result"), which takes them in its "bundle" extra.
 */
public final class SearchIntentKeys {

    /** int: which search the page belongs to (content, product, equipment, question). */
    public static final String FROM_TYPE = "fromType";
    /** SearchKeyBean: the keyword searched, with its sub-category and manufacturer. */
    public static final String SEARCH_KEY = "searchKeyBean";
    /** String: the parameters a result list asks its endpoint with. */
    public static final String PARAM_DATA = "paramData";
    /** int: the page a product choice started from. */
    public static final String SOURCE_TYPE = "sourceType";
    /** String: the name of the category chosen. */
    public static final String CATE_NAME = "cateName";
    /** SearchKeyBean: the keyword a product choice searches. */
    public static final String KEY_BEAN = "keyBean";

    private SearchIntentKeys() {
    }

    /** Opens the search result page with these extras. */
    public static void start(Context context, Bundle bundle) {
        Bundle extras = new Bundle();
        extras.putBundle("bundle", bundle);
        RouterUtil.navigate("/search/result", extras);
    }
}
