/*
 * Builds the addresses of the withdrawal endpoints. The account and confirmation paths are fixed;
 * the other templates take a user id, plus a withdrawal id for the detail URL, and end with the
 * app version code. Each getter fills its template with String.format and appends the suffix from
 * RequestSigner.
 */
package com.obtavel.android.wallet.withdraw.api;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.network.sign.RequestSigner;

public class WithdrawApi {
    public final static String BASE_URL = "https://api.example";

    public final static String ACCOUNT_URL = BASE_URL + "/CashBack/UserWithdrawalAccount/V1";
    public final static String CONFIRM_URL = BASE_URL + "/CashBack/ConfirmWithdrawal/V1";

    /**
     * The version code is read from DeviceInfo once, when this class is first loaded; %s takes the
     * user id.
     */
    public final static String OPERATION_URL = BASE_URL + "/CashBack/WithdrawOperation/V1?ci=and642&uid=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;
    public final static String RECORD_URL = BASE_URL + "/CashBack/WithdrawRecord/V1?ci=and642&uid=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;
    public final static String DETAIL_URL = BASE_URL + "/CashBack/WithdrawDetail/V1?ci=and642&uid=%s&cashId=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;
    public final static String QA_URL = BASE_URL + "/CashBack/QA/V1?ci=and642&vs=and" + DeviceInfo.getInstance().appVersionCode;

    /**
     * The arguments fill the template in order, user id first and then cash id; a null argument is
     * formatted as the text "null".
     */
    public static String getDetailUrl(String uid, String cashId) {
        return String.format(DETAIL_URL, uid, cashId) + RequestSigner.getUrlSuffix();
    }

    public static String getOperationUrl(String uid) {
        return String.format(OPERATION_URL, uid) + RequestSigner.getUrlSuffix();
    }

    public static String getRecordUrl(String uid) {
        return String.format(RECORD_URL, uid) + RequestSigner.getUrlSuffix();
    }
}
