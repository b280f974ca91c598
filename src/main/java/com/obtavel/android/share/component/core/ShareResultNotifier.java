/*
 * Shows a toast describing a share result; system shares get no toast, and a null result is logged
 * and ignored.
 */
package com.obtavel.android.share.component.core;

import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.ToastUtils;

public class ShareResultNotifier {
    public static void showShareResult(ShareResult result) {
        try {
            ShareChecks.checkNotNull(result);
            // Successful copy types say the text was copied to the clipboard; any other result,
            // including CANCEL, shows success or failure text depending only on whether it is
            // SUCCESS.
            if (result == ShareResult.SUCCESS
                    && (
                        result.getShareType() == ShareType.COPY_URL
                     || result.getShareType() == ShareType.COPY_WORD_COMMAND
                    )){
                ToastUtils.showToastText(MAppliction.getInstance(), "已复制到剪切板", Toast.LENGTH_SHORT);
            } else if(result.getShareType() != ShareType.SYS_SHARE) {
                    ToastUtils.showToastText(
                            MAppliction.getInstance(),
                            "分享" + (result == ShareResult.SUCCESS ? "成功" : "失败"),
                            Toast.LENGTH_SHORT
                    );
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }
}
