package com.obtavel.android.equip;

/**
 * Request codes of the pages that the equipment list pages start for a result.
 */
public final class EquipRequestCodes {

    /** The equipment search result page, started from the equipment search page. */
    public static final int SEARCH_RESULT_REQUEST_CODE = 1001;

    private EquipRequestCodes() {
    }
}
