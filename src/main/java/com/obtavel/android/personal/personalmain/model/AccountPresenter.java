/*
 * The view calls loadAccounts and checkRealName independently, and each runs one WalletApi request
 * on the io scheduler. The result reaches the AccountView on the main thread. A failed request
 * goes to onFail in both methods. A non-"0" error code is handled differently by each:
 * loadAccounts reports it as a failure, while checkRealName reports it as an unauthenticated
 * result.
 */
package com.obtavel.android.personal.personalmain.model;

import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.account.AccountInfo;
import com.obtavel.android.personal.walletv2.PersonalAuthInfoResult;
import com.obtavel.android.personal.walletv2.WalletApi;
import com.obtavel.android.ui.emailweibo.RealNameInfo;
import com.obtavel.android.util.net.ApiClient;

import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the collection accounts and the real-name state for the account management page, through
 * the wallet requests: the withdrawal page info carries the user's collection accounts, the id-card
 * request the real name (the user counts as authenticated when both name and id number are there,
 * as on the wallet home).
 */
public class AccountPresenter {

    public interface AccountView {
        void showRefreshStatus();

        void onFail();

        void onAccountInfo(AccountInfo accountInfo);

        void onRealNameResult(boolean isAuthentication, RealNameInfo realNameInfo);
    }

    private final AccountView view;
    /**
     * Created once per presenter from the shared ApiClient and reused by both requests.
     */
    private final WalletApi api = ApiClient.getInstance().create(WalletApi.class);

    public AccountPresenter(AccountView view) {
        this.view = view;
    }

    public void loadAccounts() {
        // The view learns that loading ended only through onAccountInfo or onFail, so each of
        // those callbacks must clear the refresh status.
        view.showRefreshStatus();
        api.getWithdrawalInfo(UserManager.getUserid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success needs error code "0" and non-null data; any other code or missing
                    // data calls onFail. Only the account list is copied into the new AccountInfo.
                    if ("0".equals(result.getErrcode()) && result.getData() != null) {
                        AccountInfo info = new AccountInfo();
                        info.setUserCollectionAccountList(result.getData().getUserCollectionAccountList());
                        view.onAccountInfo(info);
                    } else {
                        view.onFail();
                    }
                }, error -> view.onFail());
    }

    public void checkRealName() {
        api.getAuthState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-"0" error code counts as no auth data: the view still gets
                    // onRealNameResult, with an empty RealNameInfo and false, and not onFail.
                    PersonalAuthInfoResult auth = "0".equals(result.getErrcode()) ? result.getData() : null;
                    RealNameInfo info = new RealNameInfo();
                    if (auth != null) {
                        info.setName(auth.getName());
                        info.setIdNumber(auth.getIdNumber());
                    }
                    // Both fields must be non-empty. For example, a name with an empty id number
                    // reports false, but the partial info is still passed along.
                    view.onRealNameResult(!TextUtils.isEmpty(info.getName()) && !TextUtils.isEmpty(info.getIdNumber()), info);
                }, error -> view.onFail());
    }
}
