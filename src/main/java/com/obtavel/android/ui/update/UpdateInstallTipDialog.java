/*
 * An Activity shown as a dialog when the update package is already on disk, offering to install it
 * now or later. onCreate sizes the window to 90% of AppPaths.counter, reads the UpdateTipRecord
 * from the "info" extra, and fills the message and cancel label from it. Install builds the
 * zolapk_<version>.apk path under saveDir and hands it to the package installer. On Android 8.0
 * and later, if install permission is missing, it opens the unknown-sources settings instead.
 * Later records the tip and closes.
 */
package com.obtavel.android.ui.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.util.image.AppPaths;

import java.io.File;

/**
 * 已下载安装包，弹出提示安装页
 */

public class UpdateInstallTipDialog extends AppCompatActivity implements View.OnClickListener {
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvInstall;
    private View bgView;

    UpdateTipRecord updateInfo;

    /**
     * Must match the directory UpdateChecker downloads into; initSaveDir sets it before any click
     * can read it.
     */
    String saveDir;

    private void initViews() {

        tvContent = findViewById(R.id.update_content);
        tvCancel = findViewById(R.id.bt_cancel);
        tvInstall = findViewById(R.id.bt_install);
        bgView = findViewById(R.id.bg);

        tvCancel.setOnClickListener(this);
        tvInstall.setOnClickListener(this);

        ViewGroup.LayoutParams lp = bgView.getLayoutParams();
        // Width is 90% of AppPaths.counter and height keeps a fixed ratio. For example, counter
        // 1000 gives 900 by 293, since 900 × 0.3266… truncates to 293.
        int width = (int) (AppPaths.counter * 0.90f);
        int hight = (int) (width * 0.326666666f);
        lp.width = width;
        lp.height = hight;
        bgView.setLayoutParams(lp);
    }

    private void loadUpdateInfo() {
        updateInfo = (UpdateTipRecord) getIntent().getSerializableExtra("info");
    }

    /**
     * Always returns null; its effect is the saveDir assignment.
     */
    private String initSaveDir() {
        saveDir = CommonUtil.getExternalStoragePath() + "/zolapp/";
        return null;
    }

    /**
     * 安卓8.0
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * On N and later, the intent carries the read-grant flag. On O and later, if
     * canRequestPackageInstalls is false, a toast is shown, the settings screen opens and no
     * install starts. The intent is started only if some activity resolves it, and any Throwable
     * shows a retry toast instead.
     */
    private void installApk(File universeFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //设置intent的data和Type属性
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = Uri.fromFile(universeFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        ToastUtil.showToast("请打开安装未知应用的许可！", Toast.LENGTH_LONG);
                        openUnknownSourceSettings(this);
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(universeFile), "application/vnd.android.package-archive");
                // setFlags replaces every flag, so this branch carries only NEW_TASK and not the
                // read grant.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                startActivity(intent);
            }
        } catch (Throwable e) {
            ToastUtil.showToast("安装失败，请稍后重试", Toast.LENGTH_LONG);

        }
    }

    @Override
    public void onClick(View view) {
        // Cancel logs an analytics event, calls recordTip on the record received in the intent,
        // then closes.
        if (view == tvCancel) {
            MobclickAgent.onEvent(getApplication(), "shengji_later");
            // 稍等
            updateInfo.recordTip();
            finish();
        } else if (view == tvInstall) {
            //  安装
            MobclickAgent.onEvent(getApplication(), "shengji_install");
            String path = saveDir + "zolapk" + "_" + updateInfo.version + ".apk";


            File apkFile = new File(path);

            installApk(apkFile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the views exist, so the install path is ready by the first click.
        initSaveDir();
        setContentView(R.layout.update_install_tip);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        int mwidth = (int) (AppPaths.counter * 0.9);
        p.width = mwidth;
        getWindow().setAttributes(p);   //设置生效
        loadUpdateInfo();
        initViews();
        // The message is set only when one is present; otherwise the layout's own text stays.
        if (tvContent != null && updateInfo != null && !TextUtils.isEmpty(updateInfo.message)) {
            tvContent.setText(updateInfo.message);
        }
        // A tips value of 2 switches the cancel label to the not_reminding string; other values
        // keep the layout's label.
        if (updateInfo != null && updateInfo.tips == 2) {
            tvCancel.setText(R.string.not_reminding);
        }
    }
}
