/*
 * Models one linked-account row whose plain fields drive a set of MutableLiveData values a layout
 * can observe for visibility, colors, text and button enablement. setAccountStatus derives the
 * status badge and the action button's text, color, background and enabled flag from the status
 * code. setAccountName and setReasons derive visibility from their inputs. Because setAccountName
 * and the code-4 branch read accountStatus and accountType, setAccountType should run before
 * setAccountStatus, and setAccountStatus before setAccountName. Every setter that writes LiveData
 * uses setValue, which must be called on the main thread.
 */
package com.obtavel.android.personal.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

public class UserCreatorAccountAssociationItem {
    private String mediaIcon;
    private String mediaName;
    private String accountName;
    private int accountType;
    private int accountStatus;   //1未关联 2已关联 3审核中 4未通过
    private String reasons;

    /**
     * The initial values match a blank row: the button is enabled, the reasons, name and badge are
     * hidden, and the badge background is transparent.
     */
    public MutableLiveData<Boolean> enable = new MutableLiveData<>(true);

    public MutableLiveData<Integer> reasonsVisible = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> accountNameVisible = new MutableLiveData<>(View.GONE);

    /**
     * statusBack holds a color string for the observer to parse, while the TextColor fields hold
     * ints already parsed by Color.parseColor.
     */
    public MutableLiveData<String> statusBack = new MutableLiveData<>("#00000000");
    public MutableLiveData<Integer> statusTextColor = new MutableLiveData<>();
    public MutableLiveData<Integer> statusVisible = new MutableLiveData<>(View.GONE);
    public MutableLiveData<String> statusInfo = new MutableLiveData<>();

    public MutableLiveData<Drawable> associationBack = new MutableLiveData<>();
    public MutableLiveData<Integer> associationTextColor = new MutableLiveData<>();
    public MutableLiveData<String> associationText = new MutableLiveData<>();

    public UserCreatorAccountAssociationItem() {

    }

    public String getAccountName() {
        return accountName;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getMediaIcon() {
        return mediaIcon;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getReasons() {
        return reasons;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        // Visibility depends on the accountStatus set before this call. A non-empty name shows for
        // any status other than 1, so with the default status 0 it shows until setAccountStatus(1)
        // hides it.
        if (!TextUtils.isEmpty(accountName)) {
            if (accountStatus == 1) {
                accountNameVisible.setValue(View.GONE);
            } else {
                accountNameVisible.setValue(View.VISIBLE);
            }
        } else {
            accountNameVisible.setValue(View.GONE);
        }
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
        // Status 1 hides the badge and the name but leaves statusInfo, statusBack and
        // statusTextColor as they were; they are simply no longer shown.
        if (accountStatus == 1) {
            accountNameVisible.setValue(View.GONE);
            enable.setValue(true);
            statusVisible.setValue(View.GONE);
            associationTextColor.setValue(Color.parseColor("#0888F5"));
            associationText.setValue("立即关联");
            associationBack.setValue(MAppliction.getInstance().getResources().getDrawable(R.drawable.look_around_unfollow_back));
        } else {
            // Any code other than 1 shows the badge. A code outside 2 to 4 sets nothing else, so
            // the badge keeps whatever text and colors it held before.
            statusVisible.setValue(View.VISIBLE);
            if (accountStatus == 2) {
                statusInfo.setValue("已关联");

                statusBack.setValue("#eff8ff");
                statusTextColor.setValue(Color.parseColor("#ff5fabec"));

                associationText.setValue("解除关联");
                associationTextColor.setValue(Color.parseColor("#888888"));
                associationBack.setValue(MAppliction.getInstance().getResources().getDrawable(R.drawable.association_back_bian_hui));
                enable.setValue(true);
            } else if (accountStatus == 3) {
                // Status 3 is the only branch that disables the action button.
                enable.setValue(false);
                associationTextColor.setValue(Color.parseColor("#999999"));
                associationText.setValue("立即关联");
                associationBack.setValue(MAppliction.getInstance().getResources().getDrawable(R.drawable.association_back_hui));
                statusInfo.setValue("审核中");
                statusBack.setValue("#fff7e1");
                statusTextColor.setValue(Color.parseColor("#ffa58c3d"));
            } else if (accountStatus == 4) {
                enable.setValue(true);
                associationTextColor.setValue(Color.parseColor("#0888F5"));
                associationText.setValue("重新关联");
                associationBack.setValue(MAppliction.getInstance().getResources().getDrawable(R.drawable.look_around_unfollow_back));
                // This branch reads accountType, so an accountType of 2 set after this call leaves
                // the wrong label until setAccountStatus runs again.
                if (accountType == 2) {
                    statusInfo.setValue("关联失败");
                } else {
                    statusInfo.setValue("未通过");
                }
                statusBack.setValue("#fff1f1");
                statusTextColor.setValue(Color.parseColor("#ffef6262"));
            }
        }
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setMediaIcon(String mediaIcon) {
        this.mediaIcon = mediaIcon;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
        // TextUtils.isEmpty treats null and "" alike, so both hide the reasons view.
        if (!TextUtils.isEmpty(reasons)) {
            reasonsVisible.setValue(View.VISIBLE);
        } else {
            reasonsVisible.setValue(View.GONE);
        }
    }
}
