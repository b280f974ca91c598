package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.ui.UpdateStateDialog;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 触发更新弹窗
 */
@PagePath(pagePath = "appStore.open")
public class AppUpdateProtocol implements WebProtocolStrategy {
    /**
     * Set by execute before any path that reaches updateVersionInfo, which reads it. Calling those
     * helpers before execute would pass a null context.
     */
    private Context context;

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        this.context = context;
        SharedPreferences sp = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // There are three outcomes. If the saved flag is true, the store opens. If it is false and
        // MAppliction.updateAvailable is true, UpdateStateDialog is shown. If both are false, the
        // store also opens, through checkUpdate.
        if (!sp.getBoolean("have_new_version", false)) {//appstore无更新
            if (MAppliction.updateAvailable) {//有更新
                Intent i = new Intent(context, UpdateStateDialog.class);
                context.startActivity(i);
            } else {
                checkUpdate();
                return;
            }
        } else {
            updateVersionInfo();
            return;
        }
    }

    @Override
    public String getPageName() {
        return "appStore.open";
    }

    private void checkUpdate() {
        updateVersionInfo();
    }

    /**
     * 判断相对应的App是否安装
     */
    private boolean isAvailable(Context context, String packageName) {
        //获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // Collects every installed package name, and a list lookup then decides the result. A null
        // package list gives false.
        List pName = new ArrayList<String>();
        //用于存储所有已安装程序的包名
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        //判断pName中是否有目标程序的包名，有TRUE，没有FALSE
        return pName.contains(packageName);
    }

    /**
     * 使用Uri来跳转应用
     */
    private void launchApp(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 跳转应用市场，根据不同的手机厂家跳转对应的应用市场
     *
     * @param context     context
     * @param packageName 需要更新的包名
     */
    private void launchAppDetail(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return;
        // Any exception from either branch, such as no activity handling the market link, ends in
        // the toast in the catch block.
        try {
            // Upper-casing makes the brand comparison independent of case, so a lower-case brand
            // value still matches.
            String brand = Build.BRAND.toUpperCase();
            Uri uri = Uri.parse("market://details?id=" + packageName);

            //华为
            String huawei = "com.huawei.appmarket";
            if (brand.equals("HUAWEI") && isAvailable(context, huawei)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(huawei)) {
                    intent.setPackage(huawei);
                }
                // NEW_TASK lets the store open even when the context is not an Activity. The
                // fallback in launchApp does not add this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                launchApp(context, uri);

            }
        } catch (Exception e) {
            //未安装应用商店
            Toast.makeText(context, "尚未安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    //跳转应用市场更新
    private void updateVersionInfo() {
        launchAppDetail(context, "com.obtavel.android");
    }
}
