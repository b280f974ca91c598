/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.obtavel.android.personal.wallet.wallet_apply.d;

public class EmptyWalletState {
}
