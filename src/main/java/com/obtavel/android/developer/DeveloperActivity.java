/*
 * Screen of developer switches and test shortcuts. onCreate opens the "Settings" preferences,
 * fills the jump-type list, loads each switch from SettingsFlags or MmkvStore, then binds
 * listeners. Most switch changes are written both to the preferences and to the SettingsFlags
 * singleton, while the yuming and ad-cover switches flip integers in MmkvStore. A spinner picks a
 * jump type and the jump button opens the matching page through NewsNavigator or
 * BBSReplyListActivity. A login panel is hidden once a matching account and password have been
 * entered, or when the Wi-Fi address starts with one of the listed prefixes.
 */
package com.obtavel.android.developer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.util.ClipboardUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.ArrayList;

public class DeveloperActivity extends ZHActivity implements CompoundButton.OnCheckedChangeListener {
    // 是否保存日志到本地
    public static final String SAVE_LOG_KEY = "save_log_to_local";
    //跳转类型索引的key
    public static final String JUMP_TYPE_KEY = "jump_type";
    //跳转类型ID的key
    public static final String JUMP_TYPE_ID_KEY = "jump_type_id";
    //webview debug是否打开
    public static final String WEBVIEW_DEBUG_KEY = "webview_debug_on_off";
    //是否打开开发者模式
    public static final String DEVELOPER_KEY = "developer";
    //webview 缓存
    public static final String WEBVIEW_CACHE_KEY = "webview_cache";

    // 包版测试
    public static final String BAO_BAN_TEST_KEY = "bao_ban_ceshi";

    // 复制URL
    public static final String COPY_URL_KEY = "copy_url";

    // 显示登录
    public static final String SHOW_LOGIN_KEY = "show_login";

    // 显示资讯列表URL
    public static final String SHOW_NEWS_LIST_URL_KEY = "show_news_list_url";

    /**
     * Every switch is routed to onCheckedChanged, which branches on the view id.
     */
    private ToggleButton developerOffSwitch;
    private ToggleButton webviewDebugSwitch;
    private ToggleButton webviewCacheSwitch;
    private ToggleButton baobanSwitch,copyUrlSwitch;
    private ToggleButton saveLogSwitch;
    private ToggleButton yumingSwitch;
    private ToggleButton showNewGetUrlSwitch;
    private ToggleButton testAdCoverSwitch;


    private Spinner newsTypeSpinner;
    private EditText newsDocIdEdit;
    private EditText accountEdit;
    private EditText passwordEdit;

    //跳转类型的值
    private int jumpType = 0;

    //保存跳转类型中各项的值
    private ArrayList<DeveloperItem> jumpTypes = new ArrayList<DeveloperItem>();

    private LinearLayout loginLayout;
    private LinearLayout bbsLayout;
    private EditText bbsIdEdit;
    private EditText boardIdEdit;
    private EditText bookIdEdit;

    /**
     * One editor, opened in onCreate, is shared by every handler; each put is followed by commit,
     * which writes synchronously.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;


    /**
     * Switch states are set here before bindListeners attaches any listener, so loading them
     * writes nothing back to the preferences or stores.
     */
    private void initViews() {
        baobanSwitch = findViewById(R.id.baoban_on_off);
        baobanSwitch.setChecked(SettingsFlags.getInstance().isTestMode());
        yumingSwitch = findViewById(R.id.yuming_on_off);
        testAdCoverSwitch = findViewById(R.id.test_ad_cover);
        testAdCoverSwitch.setChecked(MmkvStore.getInt("cover_ad_test")==1);
        Logger.logError("aaaaaaaaaa","==============env  " + MmkvStore.getInt("Env_type"));

        // The switch shows whether Env_type is 2; onCheckedChanged flips that stored value between
        // 2 and 0.
        yumingSwitch.setChecked(MmkvStore.getInt("Env_type")==2);
        copyUrlSwitch = findViewById(R.id.copy_url);
        copyUrlSwitch.setChecked(SettingsFlags.getInstance().isCopyUrl());
        newsTypeSpinner = findViewById(R.id.news_type);
        newsDocIdEdit = findViewById(R.id.news_docid);

        accountEdit = findViewById(R.id.account);
        passwordEdit = findViewById(R.id.password);

        loginLayout = findViewById(R.id.login_layout);
        bbsLayout = findViewById(R.id.bbs_layout);

        bbsIdEdit = findViewById(R.id.bbs_id);
        boardIdEdit = findViewById(R.id.board_id);
        bookIdEdit = findViewById(R.id.book_id);

        developerOffSwitch = findViewById(R.id.developer_off);
        developerOffSwitch.setChecked(SettingsFlags.getInstance().isDeveloperMode());

        webviewDebugSwitch = findViewById(R.id.webview_debug_on_off);
        webviewDebugSwitch.setChecked(SettingsFlags.getInstance().isWebviewDebugOnOff());

        webviewCacheSwitch = findViewById(R.id.webview_cache_on_off);
        webviewCacheSwitch.setChecked(SettingsFlags.getInstance().isWebviewCache());

        showNewGetUrlSwitch = findViewById(R.id.show_new_get_url);
        showNewGetUrlSwitch.setChecked(SettingsFlags.getInstance().isShowNewsListUrl());

        // The panel stays visible only while SHOW_LOGIN_KEY is still true (its default) and the
        // Wi-Fi address is outside the listed prefixes.
        if (!preferences.getBoolean(SHOW_LOGIN_KEY, true) || isInternalNetwork()) {
            loginLayout.setVisibility(View.GONE);
        }

        saveLogSwitch = findViewById(R.id.save_log);
        saveLogSwitch.setChecked(SettingsFlags.getInstance().isSaveLogToLocal());

        DeveloperTypeAdapter developerTypeAdapter = new DeveloperTypeAdapter(this, jumpTypes);
        newsTypeSpinner.setAdapter(developerTypeAdapter);
        // The saved value is a list position, not a type code; with the current list, position 9
        // holds type 10, so reordering fillJumpTypes changes which type a saved position selects.
        newsTypeSpinner.setSelection(preferences.getInt(JUMP_TYPE_KEY, 0));
        // Android also fires this once for the initial selection after layout. The saved position
        // is selected above, so that first call reports it.
        newsTypeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //保存跳转类型
                jumpType = jumpTypes.get(position).getType();
                // Type 10 needs three extra ids, so only then is the bbs field group shown.
                if (jumpType ==10){
                    bbsLayout.setVisibility(View.VISIBLE);
                } else {
                    bbsLayout.setVisibility(View.GONE);
                }

                // The position is stored, matching how setSelection restores it above;
                // SettingsFlags also receives the position, not the type code.
                editor.putInt(JUMP_TYPE_KEY, position);
                editor.commit();
                SettingsFlags.getInstance().setJumpType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        newsDocIdEdit.setText(SettingsFlags.getInstance().getJumpTypeId());

        TextView phoneImeiText = findViewById(R.id.phone_imei);
        phoneImeiText.setText(DeviceInfo.getInstance().imei);
        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copyToClipboard(
                        DeviceInfo.getInstance().imei);

                ToastUtils.showLongToastText(DeveloperActivity.this, "复制成功");
            }
        });

    }

    /**
     * Click handlers read jumpType and the edit fields at click time, so they use whatever the
     * spinner and the user last set.
     */
    private void bindListeners() {
        developerOffSwitch.setOnCheckedChangeListener(this);
        webviewCacheSwitch.setOnCheckedChangeListener(this);
        baobanSwitch.setOnCheckedChangeListener(this);
        copyUrlSwitch.setOnCheckedChangeListener(this);
        showNewGetUrlSwitch.setOnCheckedChangeListener(this);
        saveLogSwitch.setOnCheckedChangeListener(this);
        webviewDebugSwitch.setOnCheckedChangeListener(this);
        yumingSwitch.setOnCheckedChangeListener(this);
        testAdCoverSwitch.setOnCheckedChangeListener(this);

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = accountEdit.getText().toString();
                String password = passwordEdit.getText().toString();

                // Both fields must match the fixed values exactly; success hides the panel and
                // stores SHOW_LOGIN_KEY as false, so initViews keeps the panel hidden on later
                // visits.
                if (!TextUtils.isEmpty(account) && account.equals("newsportal") && !TextUtils.isEmpty(password) && password.equals("123456")) {
                    loginLayout.setVisibility(View.GONE);
                    editor.putBoolean(SHOW_LOGIN_KEY, false);
                    editor.commit();
                } else {
                    Toast.makeText(DeveloperActivity.this, "帐号或密码错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.news_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String docId = newsDocIdEdit.getText().toString();
                // An empty id is allowed only for type 10, which takes its ids from the bbs fields
                // instead.
                if (TextUtils.isEmpty(docId) && jumpType!=10) {
                    return;
                }

                //保存跳转类型的id
                SettingsFlags.getInstance().setJumpTypeId(docId);

                // The id is saved before the type-specific checks, so it is kept even when the
                // type-10 check below returns early.
                editor.putString(JUMP_TYPE_ID_KEY, docId);
                editor.commit();

                // Type 27 bypasses NewsNavigator and opens the reply list directly, passing the
                // entered id as the extra.
                if (jumpType == 27){
                    Intent intent = new Intent(DeveloperActivity.this, BBSReplyListActivity.class);
                    intent.putExtra("key_ask_id", docId);
                    startActivity(intent);
                }else {
                    //按跳转类型打开页面
                    NewsItem newsItem = new NewsItem();
                    // NewsNavigator receives the jump type in the comment-count field and the ids
                    // in the fields set below, not in dedicated fields.
                    newsItem.setCommentCount(jumpType);
                    if (jumpType ==10){
                        String bbsId = bbsIdEdit.getText().toString();
                        String boardId = boardIdEdit.getText().toString();
                        String bookId = bookIdEdit.getText().toString();
                        // All three bbs ids are required; if any is empty, nothing opens.
                        if (TextUtils.isEmpty(boardId) || TextUtils.isEmpty(bbsId) || TextUtils.isEmpty(bookId)){
                            return;
                        }
                    newsItem.setPlayUrl(bbsId);
                    newsItem.setThumbnailSmall(boardId);
                    newsItem.setChannelName(bookId);
                    }else {
                        newsItem.setAuthor(docId);
                    }
                    NewsNavigator.openArticle(DeveloperActivity.this, newsItem);
                }
            }
        });
        findViewById(R.id.clear_cache).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //处理点击事件
                MyWebActivity.open(DeveloperActivity.this, "https://m.newsportal.example/clearCache/");
            }
        });

    }

    /**
     * 填充跳转到展示页面类型的列表
     */
    private void fillJumpTypes() {
        // The order sets spinner positions, and type codes skip values (there is no 8), so
        // position and type differ from position 8 on: position 8 holds type 9.
        jumpTypes.add(new DeveloperItem("普通文章", 0));
        jumpTypes.add(new DeveloperItem("最新", 1));
        jumpTypes.add(new DeveloperItem("专题", 2));
        jumpTypes.add(new DeveloperItem("精华", 3));
        jumpTypes.add(new DeveloperItem("普通文章内含视频", 4));
        jumpTypes.add(new DeveloperItem("直播", 5));
        jumpTypes.add(new DeveloperItem("图赏", 6));
        jumpTypes.add(new DeveloperItem("PK", 7));
        jumpTypes.add(new DeveloperItem("独立视频", 9));
        jumpTypes.add(new DeveloperItem("热帖", 10));
        jumpTypes.add(new DeveloperItem("投票", 11));
        jumpTypes.add(new DeveloperItem("话题文章", 21));
        jumpTypes.add(new DeveloperItem("图说", 23));
        jumpTypes.add(new DeveloperItem("音频", 25));
        jumpTypes.add(new DeveloperItem("游戏频道新增Z玩主", 26));
        jumpTypes.add(new DeveloperItem("问答", 27));
        jumpTypes.add(new DeveloperItem("产品库", 28));

        jumpTypes.add(new DeveloperItem("攒机单", 30));

        jumpTypes.add(new DeveloperItem("包版标题标记不跳转文章", 99));
    }

    /**
     * 判断是否是内网。根据IP地址。是内网则不需要输入账户密码登录开发者模式
     *
     * @return true：内网；false：外网
     */
    private boolean isInternalNetwork() {
        // 获取wifi服务
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        // The int holds the address low byte first, so its lowest byte is the first octet:
        // 0x0100000A gives 10.0.0.1.
        String ip = (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);

        // Only a prefix match on the dotted string returns true; any other address returns false.
        if (!TextUtils.isEmpty(ip) &&
                (ip.startsWith("10.19.")
                        || ip.startsWith("10.15.")
                        || ip.startsWith("10.21.")
                        || ip.startsWith("10.22.")
                        || ip.startsWith("203.0.113."))) {
            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch re-sets its button to isChecked; the state already equals that value, so
        // CompoundButton does not notify again and no loop occurs.
        switch (buttonView.getId()) {
            case R.id.developer_off:
                developerOffSwitch.setChecked(isChecked);
                // Turning developer mode off only calls resetSettings and writes nothing to the
                // preferences here; turning it on stores DEVELOPER_KEY as true and updates
                // SettingsFlags.
                if (!isChecked) {
                    SettingsFlags.getInstance().resetSettings();
                } else {
                    editor.putBoolean(DEVELOPER_KEY, isChecked);
                    SettingsFlags.getInstance().setDeveloperMode(isChecked);
                    editor.commit();
                }
                break;

            case R.id.save_log:
                saveLogSwitch.setChecked(isChecked);
                // Each boolean branch writes the same value to the preferences and to
                // SettingsFlags, so both agree after the commit.
                editor.putBoolean(SAVE_LOG_KEY, isChecked);
                SettingsFlags.getInstance().setSaveLogToLocal(isChecked);
                editor.commit();
                break;

            case R.id.webview_debug_on_off:
                webviewDebugSwitch.setChecked(isChecked);
                editor.putBoolean(WEBVIEW_DEBUG_KEY, isChecked);
                SettingsFlags.getInstance().setWebviewDebugOnOff(isChecked);
                editor.commit();
                break;

            case R.id.webview_cache_on_off:
                webviewCacheSwitch.setChecked(isChecked);
                editor.putBoolean(WEBVIEW_CACHE_KEY, isChecked);
                SettingsFlags.getInstance().setWebviewCache(isChecked);
                editor.commit();
                break;

            case R.id.copy_url:
                copyUrlSwitch.setChecked(isChecked);
                editor.putBoolean(COPY_URL_KEY, isChecked);
                SettingsFlags.getInstance().setCopyUrl(isChecked);
                editor.commit();
                break;

            case R.id.show_new_get_url:
                showNewGetUrlSwitch.setChecked(isChecked);
                editor.putBoolean(SHOW_NEWS_LIST_URL_KEY, isChecked);
                SettingsFlags.getInstance().setShowNewsListUrl(isChecked);
                editor.commit();
                break;

            case R.id.baoban_on_off:
                baobanSwitch.setChecked(isChecked);
                editor.putBoolean(BAO_BAN_TEST_KEY, isChecked);
                SettingsFlags.getInstance().setTestMode(isChecked);
                editor.commit();
                break;

            case R.id.yuming_on_off:
                yumingSwitch.setChecked(isChecked);
                // This branch and test_ad_cover flip the stored integer instead of using
                // isChecked; switch and store agree only because initViews loaded the switch from
                // the same key. Env_type goes from 2 to 0, and from any other value to 2.
                if(MmkvStore.getInt("Env_type")==2){
                    MmkvStore.putValue("Env_type",0);
                }else{
                    MmkvStore.putValue("Env_type",2);
                }
                break;

            case R.id.test_ad_cover:
                testAdCoverSwitch.setChecked(isChecked);
                // Same flip for cover_ad_test: 1 becomes 0, and any other value becomes 1.
                if(MmkvStore.getInt("cover_ad_test")==1){
                    MmkvStore.putValue("cover_ad_test",0);
                }else{
                    MmkvStore.putValue("cover_ad_test",1);
                }
                break;
        }

    }

    /**
     * Order matters: initViews and every listener need preferences and editor, and jumpTypes must
     * be filled before initViews builds the spinner adapter over it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developer_activity_layout);
        preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        editor = preferences.edit();
        fillJumpTypes();
        initViews();
        bindListeners();
    }
}
