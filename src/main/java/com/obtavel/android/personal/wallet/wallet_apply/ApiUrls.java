/*
 * Holds the cashback endpoint templates. String.format fills the %s slots in argument order, and
 * APPLY_ORDER_URL has no slots.
 */
package com.obtavel.android.personal.wallet.wallet_apply;

public class ApiUrls {

    public static final String WALLET_INDEX_URL = "https://apicloud.example/CashBack/WalletIndex/V2?uid=%s&ci=%s&date=%s";

    public static final String APPLY_LIST_URL = "https://apicloud.example/CashBack/ApplyList/V2?uid=%s&ci=%s";

    public static final String MY_APPLICATION_URL = "https://apicloud.example/CashBack/MyApplication/V2?uid=%s&ci=%s&transType=%s";

    public static final String APPLY_ORDER_URL = "https://apicloud.example/CashBack/ApplyOrder/V2";

    /**
     * A fixed transType value. OrderStatus codes fill the same query slot in the my-application
     * URL.
     */
    public static final String TRANS_TYPE = "2";
}
