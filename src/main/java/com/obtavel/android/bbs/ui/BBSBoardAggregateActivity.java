/*
 * Runs a forum board page with a header (board name, image, follower and post counts, follow
 * button), up to two pinned posts, and a tab strip over a ViewPager of post-list fragments. Board
 * info from the launching intent goes to every fragment. The fragments report back through the
 * static BoardListener: board details fill the header and start the share-data request, and the
 * pinned list builds the pinned rows and sets how far the tabs sit down the page. The collapse
 * percent reported by the content layout fades the header and moves the title.
 */
package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.bbs.ui.view.BBSBaseFragmentActivity;
import com.obtavel.android.bbs.ui.view.BBSComtentLayout;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.bbs.BbsEvents;
import com.obtavel.android.statistics.bbs.ForumListEvents;
import com.obtavel.android.util.FragmentManagerPagerAdapter;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.json.JsonException;
import app.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BBSBoardAggregateActivity extends BBSBaseFragmentActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    /**
     * Intent key for the BBSTopItem parcelable that handleIntent reads into boardInfo; each
     * fragment made by TopicPagerAdapter is created with that value.
     */
    public static final String BBS_INFO_EXTRA = "bbs_info";

    /**
     * Keeps pages up to two positions away from the current one alive, so switching between nearby
     * tabs does not rebuild their fragments.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 2;

    // header
    private TextView returnButton;
    private TextView shareButton;
    private RelativeLayout topicLayout;
    private ImageView topicImage;
    private TextView topicName;
    private RelativeLayout tagLayout;
    private TextView followCountText;
    private TextView dividerText;
    private TextView postCountText;
    private Button followButton;

    private LinearLayout topPostContainer;

    /**
     * topItem stays null until a fragment calls onBoardInfo, and the follow, new-post and
     * share-data paths do nothing while it is null. boardInfo is whatever the intent carried and
     * may be null.
     */
    private BBSTopItem topItem, boardInfo;

    private TopicPagerAdapter pagerAdapter;
    /**
     * Filled by getItem, keyed by page position; a page whose fragment is rebuilt overwrites its
     * earlier entry.
     */
    private HashMap<Integer, BBSPostListFragment> fragmentCache;
    private String[] boardTitles;
    private ViewPager viewPager;
    private CommonTabLayout tabLayout;
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    /**
     * Set asynchronously by loadShareConstructor; until it arrives, shareBoard only shows a toast.
     */
    private ShareConstructor shareConstructor;

    /**
     * Set by onNewIntent when "update_ui" is true. It makes showTopPosts rebuild rows it would
     * otherwise keep, and makes updateTabPosition expand the content; updateTabPosition then
     * clears it, so it acts once.
     */
    private boolean needRefresh = false;

    /** 顶置帖子 **/
    private List topPosts;

    /**
     * Title top margin in pixels at percent 0 of the collapse animation (16.5dp converted by
     * dpToPx).
     */
    private float titleOffset;

    /**
     * Title top margin from the layout XML, reached at percent 1; captured in initViews before
     * anything changes it.
     */
    private float titleBaseMargin;

    private RelativeLayout.LayoutParams titleLayoutParams;

    /**
     * No callbacks are posted in the code shown; onDestroy clears any pending ones.
     */
    private Handler handler = new Handler();

    private void shareBoard() {
        MobclickAgent.onEvent(this, "hudong_luntan_juhe", "hudong_luntan_juhe_share");
        // Equivalent to "no constructor yet, or one without a normal model"; either way the share
        // sheet is not opened.
        if(shareConstructor == null || (shareConstructor != null && shareConstructor.getNormalModel() == null)){
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        
        ShareLauncher.create(this).setShareConfig(shareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {

                    @Override
                    public void share(ShareResult result) {
                        if(BBSBoardAggregateActivity.this != null){
                            ShareResultNotifier.showShareResult(result);
                        }
                    }

                    @Override
                    public void start(ShareType shareType) {
                    }
                })
                .shareNormal();
    }

    /**
     * Asks the server for share data only when all five ids on topItem are non-empty. Otherwise
     * shareConstructor keeps its earlier value (null on first load). The result lands in the
     * callback, so a tap on share before it returns gets the toast.
     */
    private void loadShareConstructor() {
        if(topItem == null){
            return;
        }
        
        String bbsId = topItem.getBbs();
        String boardId = topItem.getBoardId();
        String pinpaiId = topItem.getPinpaiId();
        String productId = topItem.getProductId();
        String subId = topItem.getSubId();
        if(TextUtils.isEmpty(bbsId) || TextUtils.isEmpty(boardId) || TextUtils.isEmpty(pinpaiId)
                || TextUtils.isEmpty(productId) || TextUtils.isEmpty(subId)){
            return;
        }
        
        ShareRequestHelper.requestManuProductShare(bbsId, boardId, pinpaiId, productId, subId,
                new ShareRequestHelper.ShareCallback<Activity>(this) {

                    @Override
                    protected void onShareLoaded(ShareConstructor result) {
                        shareConstructor = result;
                    }
                });
    }

    /**
     * Fills the header from the board details. Counts above 10000 are shown in units of 万 with one
     * decimal: "123456" gives round(123.456) = 123, then 12.3, then "关注12.3万". Exactly 10000
     * prints "关注10000". A count that is not a number prints 0.
     */
    private void bindTopItem(BBSTopItem item) {
        // title
        topicName.setText(item.getName());
        // background
        if (!TextUtils.isEmpty(item.getBgColor())) {
            // Color.parseColor throws on a malformed string; the catch leaves both the header and
            // the status bar at their previous colors.
            try {
                topicLayout.setBackgroundColor(Color.parseColor(item.getBgColor()));
                setStatusBarColor(Color.parseColor(item.getBgColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int num = 0;
        try {
            num = Integer.parseInt(item.getFollowCount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (num > 10000) {
            num = Math.round(num / 1000f);
            StringBuffer sb = new StringBuffer();
            sb.append("关注");
            sb.append(num / 10f);
            sb.append("万");
            followCountText.setText(sb.toString());
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("关注");
            sb.append(num);
            followCountText.setText(sb.toString());
        }

        // Post count uses the same rule as the follower count, with the "帖子" prefix.
        int nnum = 0;
        try {
            nnum = Integer.parseInt(item.getPostCount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (nnum > 10000) {
            nnum = Math.round(nnum / 1000f);
            StringBuffer sb = new StringBuffer();
            sb.append("帖子");
            sb.append(nnum / 10f);
            sb.append("万");
            postCountText.setText(sb.toString());
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("帖子");
            sb.append(nnum);
            postCountText.setText(sb.toString());
        }

        // image
        Glide.with(this)
                .load(item.getImageUrl())
                .error(R.drawable.bbs_board_phone_group_icon).into(topicImage);
        // btn
        if (item.isFollowed()) {
            // A followed board shows the cancel-follow background, otherwise the follow
            // background; toggleFollow keeps this in step after each successful call.
            followButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.button_bbs_cancel_follow));
        } else {
            followButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.button_bbs_follow));
        }
    }

    /**
     * Opens the post composer for this board with all five ids from topItem. It is reached
     * directly when already logged in, or from onActivityResult after a login for request 3594.
     */
    private void openNewPost() {
        if (topItem != null) {

            Intent it = new Intent(BBSBoardAggregateActivity.this, BBSSendOrReplyActivity.class);
            it.putExtra("bbs", topItem.getBbs());
            it.putExtra("boardId", topItem.getBoardId());
            it.putExtra("productId", topItem.getProductId());
            it.putExtra("pinpaiId", topItem.getPinpaiId());
            it.putExtra("subid", topItem.getSubId());
            it.putExtra("mode", true);
            startActivity(it);
            
            MobclickAgent.onEvent(this, "hudong_luntan_tiezi",
                    "hudong_luntan_tiezi_fatie");
            // The event's time comes from lastActiveTime, a member of the base activity.
            ZolEventReporter.sendFromToEvent(ForumListEvents.forumListFromEvent("post_post").setTime(lastActiveTime).build(),
                            BbsEvents.bbsToEvent("post_post", "post_post"));
        }
    }

    /**
     * titleLayoutParams is kept as the live params object of the title, and updateTitleMargin
     * mutates it later. That is why titleBaseMargin must be read here, before any collapse
     * callback runs.
     */
    private void initViews() {
        topPostContainer = findViewById(R.id.ll_top_post_container);
        returnButton = findViewById(R.id.bt_return);
        shareButton = findViewById(R.id.bt_share);
        topicLayout = findViewById(R.id.bbs_topic_layout);
        topicImage = findViewById(R.id.iv_topic_img);
        topicName = findViewById(R.id.tv_topic_name);
        tagLayout = findViewById(R.id.rl_bm_tvs);
        followCountText = findViewById(R.id.tv_topic_number);
        dividerText = findViewById(R.id.tv_diviver);
        postCountText = findViewById(R.id.tv_post_count);
        followButton = findViewById(R.id.bt_follow);
        titleLayoutParams = (RelativeLayout.LayoutParams) topicName.getLayoutParams();
        titleOffset = dpToPx(16.5f);
        titleBaseMargin = titleLayoutParams.topMargin;
    }

    /**
     * The same attend URL is sent whether or not the board is followed, and the local flag flips
     * only when the reply has success == 1. The login check uses request code 6, which
     * onActivityResult uses to retry after login.
     */
    private void toggleFollow() {

        if (!LoginHelper.ensureLoginForResult(this, 6)) {
            return;
        }
        if (topItem == null) {
            return;
        }
        // Blocks repeat taps while the request is in flight; both the success and error listeners
        // re-enable the button.
        followButton.setEnabled(false);
        NetContent.getStringWithPv(
                BbsDataHelper.buildAttendBoardUrl(UserInfoStore.getSsid(), topItem.getBbs(),
                        topItem.getBoardId(), topItem.getPinpaiId(), topItem.getProductId(), topItem.getSubId()),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String obj) {
                        followButton.setEnabled(true);
                        try {
                            JsonObject json = new JsonObject(obj);
                            String erroCode = json.optString("errorCode");
                            int isSuccess = json.optInt("success");
                            // Any reply whose success value is not 1, or whose body cannot be
                            // parsed, leaves the flag and the button unchanged.
                            if (isSuccess == 1) {
                                if (topItem.isFollowed()) {
                                    topItem.setFollowed(false);
                                    followButton.setBackgroundResource(R.drawable.button_bbs_follow);
                                    MobclickAgent.onEvent(BBSBoardAggregateActivity.this,"hudong_luntan_juhe","hudong_luntan_juhe_qxguanzhu");
                                } else {
                                    followButton
                                            .setBackgroundResource(R.drawable.button_bbs_cancel_follow);
                                    topItem.setFollowed(true);
                                    MobclickAgent.onEvent(BBSBoardAggregateActivity.this,"hudong_luntan_juhe","hudong_luntan_juhe_guanzhu");
                                }
                            }
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        followButton.setEnabled(true);
                    }

                });
    }

    /**
     * Returns null until initView assigns contentLayout.
     */
    public BBSComtentLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * Opens the post detail screen; the intent extras carry the board id, book id, posted time and
     * bbs name of the tapped post.
     */
    public void openPostDetail(BBSPostItem post) {

        Intent mIntent = new Intent(this, BBSContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", post.getTitle());
        bundle.putString("newBoardId", post.getBoardId());
        bundle.putString("newBookId", post.getBookId());
        bundle.putString("bbsId", post.getBbsId());
        bundle.putString("fromType", "new");
        mIntent.putExtra("boardid", post.getBoardId());
        mIntent.putExtra("bookid", post.getBookId());
        mIntent.putExtra("wdate", post.getPosted_time());
        mIntent.putExtra("bbs", post.getBbsName());

        startActivity(mIntent);
        MobclickAgent.onEvent(this, "hudong_luntan_tiezi", "hudong_luntan_tiezi_zhiding");
    }

    /**
     * Interpolates the title margin linearly. With density 2, titleOffset = 33 and a base of 60,
     * percent 0.5 gives 33 + 27 × 0.5 = 46.5, cast to 46.
     */
    public void updateTitleMargin(float percent) {

        titleLayoutParams.topMargin = (int) (titleOffset + (titleBaseMargin - titleOffset) * percent);

        topicName.setLayoutParams(titleLayoutParams);
    }

    RelativeLayout titleLayout;
    BBSComtentLayout contentLayout;

    /**
     * Builds a fresh adapter each time and resets the tab strip from tabItems, so beforeInitView
     * must have filled tabItems first. Tab taps move the pager here, and onPageSelected moves the
     * tab strip back the other way.
     */
    public void setupPager() {
        pagerAdapter = new TopicPagerAdapter();
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Passes the flag straight to the content layout; requires initView to have run.
     */
    public void setContentEnabled(boolean isCanScoll) {
        contentLayout.setEnable(isCanScoll);
    }

    /**
     * Called again by onNewIntent, so a later intent replaces boardInfo for fragments created
     * afterwards.
     */
    @Override
    protected void handleIntent(Intent intent) {
        boardInfo = intent.getParcelableExtra(BBS_INFO_EXTRA);
    }

    /**
     * Hooks the header buttons to onClick; the new-post button is hooked in initView instead.
     */
    @Override
    protected void afterLoadData() {
        followButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        followButton.setOnClickListener(this);

    }

    /**
     * Creates one tab entry per title in the interaction_group array. The same array length is the
     * adapter's page count, so tabs and pages stay matched.
     */
    @Override
    protected void beforeInitView() {
        boardTitles = getResources().getStringArray(R.array.interaction_group);

        fragmentCache = new HashMap<Integer, BBSPostListFragment>();
        for (int m = 0; m < boardTitles.length; m++) {
            tabItems.add(new TabEntity(boardTitles[m], -1, -1));
        }
    }

    /**
     * Sets a default status bar color, which bindTopItem replaces when the board has a valid
     * background color. The board listener is static on BBSPostListFragment, so this activity
     * replaces any listener set earlier.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.bbs_board_main_activity);

        viewPager = findViewById(R.id.bbs_board_view_pager);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        findViewById(R.id.editing_post).setOnClickListener(this);
        tabLayout = findViewById(R.id.bbs_board_tabs);
        setupPager();

        initViews();
        setStatusBarColor(Color.parseColor("#39A4FF"));
        BBSPostListFragment.setBoardListener(new BBSPostListFragment.BoardListener() {
            @Override
            public void onBoardInfo(BBSTopItem item) {
                topItem = item;
                bindTopItem(topItem);
                loadShareConstructor();
            }

            @Override
            public void onTopPostList(ArrayList data) {
                // With no pinned posts, the rows are cleared and the tabs sit just below the bare
                // header (165dp).
                if (data == null || data.size() < 1) {
                    if (topPostContainer != null) {
                        topPostContainer.removeAllViews();
                    }
                    updateTabPosition(false);
                    contentLayout.setView(tabLayout);
                } else {
                    showTopPosts(data);
                }
            }
        });
        titleLayout = findViewById(R.id.rl_title_layout);
        contentLayout = findViewById(R.id.root_frame);
        // The percent is used directly as an alpha, so it is expected in 0..1; the same value
        // drives the title margin.
        contentLayout.setOnPosChangeListener(new BBSComtentLayout.OnPosChangeListener() {
            @Override
            public void onPosChanged(float percent) {
                topicImage.setAlpha(percent);
                tagLayout.setAlpha(percent);
                updateTitleMargin(percent);
            }
        });
    }
    
    @Override
    protected void loadData(){
        
    }

    /**
     * Both request codes match the ensureLoginForResult calls in onClick and toggleFollow; the
     * action is retried only if the login actually succeeded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3594:
                if (LoginHelper.isLoggedIn()) {
                    openNewPost();
                }
                break;
            case 6:
                if (LoginHelper.isLoggedIn()) {
                    toggleFollow();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // toggleFollow runs its own login check, and the event is reported even when that
            // check fails.
            case R.id.bt_follow:
                toggleFollow();
                trackPageEvent("follow", "click", "pagefunction");
                break;
            case R.id.bt_return:
                finish();
                break;
            case R.id.editing_post:
                if (LoginHelper.ensureLoginForResult(this, 3594)) {
                    openNewPost();
                }
                break;
            case R.id.bt_share:
                shareBoard();
                trackPageEvent("share", "click", "pagefunction");
                break;
            default:
                break;
        }

    }

    /**
     * Clearing the static listener stops fragments from calling back into a destroyed activity and
     * stops the static field from holding on to it.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        BBSPostListFragment.setBoardListener(null);
        super.onDestroy();
    }

    /**
     * setIntent makes getIntent return the new intent. With "update_ui" the pager is rebuilt with
     * the new boardInfo, and the next pinned list replaces the rows and expands the content.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);

        if (intent.getBooleanExtra("update_ui", false)) {
            needRefresh = true;
            setupPager();
        } else {
            needRefresh = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Position 0 reports recent replies, 1 recent posts, and any higher position quality posts;
     * the tab strip is kept on the same position as the pager.
     */
    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
        String everyTabName;
        String fromName;
        if (position == 0) {
            everyTabName = "hudong_luntan_juhe_zuijin";
            fromName = "recent_reply";
        } else if (position == 1) {
            everyTabName = "hudong_luntan_juhe_zuixin";
            fromName = "recent_post";
        } else {
            everyTabName = "hudong_luntan_juhe_jinghua";
            fromName = "quality_post";
        }

        ZolEventReporter.sendFromEvent(
                ForumListEvents.forumListFromEvent("tab_change").setTime(lastActiveTime).setFromName(fromName).setFromType("pagefunction").build());
        MobclickAgent.onEvent(this, "hudong_luntan_juhe", everyTabName);
    }

    /**
     * Makes the fragment for each tab from boardInfo and the page index. Page 1 comes from
     * BbsBoardFragment.newInstance2, and every other page from BBSPostListFragment.newInstance.
     */
    class TopicPagerAdapter extends FragmentManagerPagerAdapter {

        public TopicPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int index) {
            BBSPostListFragment postListFragment;

            if (index == 1) {
                postListFragment = BbsBoardFragment.newInstance2(boardInfo, index);
            } else {
                postListFragment = BBSPostListFragment.newInstance(boardInfo, index);
            }
            if (postListFragment != null) {
                fragmentCache.put(index, postListFragment);
            }
            return postListFragment;
        }

        @Override
        public int getCount() {
            if (boardTitles == null) {
                return 0;
            }
            return boardTitles.length;
        }

    };

    /**
     * Sends a forum-list event stamped with lastActiveTime, the given origin and origin type.
     */
    public void trackPageEvent(String action, String from, String fromType) {
        ZolEventReporter.sendFromEvent(ForumListEvents.forumListFromEvent(action)
                .setTime(lastActiveTime).setFrom(from).setFromType(fromType).build());
    }

    /**
     * Runs on every pause, not only when the page closes, so the "back" event also fires when
     * another screen covers this one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        trackPageEvent("back", "click", "close");
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * If rows are already shown and no refresh is pending, it only re-points the content layout at
     * the tabs and keeps the old rows. Otherwise it rebuilds at most two rows, adds a divider
     * after the first, adds a 7dp gap view, and repositions the tabs. data must be non-null here;
     * the listener only calls it with a non-empty list.
     */
    public synchronized void showTopPosts(ArrayList data) {

        if (data != null && !needRefresh && topPostContainer.getChildCount() > 0) {
            contentLayout.setView(tabLayout);
            return;
        }

        if (topPostContainer.getChildCount() > 0) {
            topPostContainer.removeAllViews();
        }

        topPosts = data;

        // 限制顶置帖子显示的数量
        if (data.size() > 2) {
            // subList is a view of the first two elements of data; the loop below still reads from
            // data, and for indexes 0 and 1 both give the same post.
            topPosts = data.subList(0, 2);
        }

        for (int i = 0; i < topPosts.size(); i++) {
            LayoutInflater minFlater = getLayoutInflater();
            View view = minFlater.inflate(R.layout.bbs_top_post_item, null);
            TextView tv = view.findViewById(R.id.tv_post_title);
            BBSPostItem post = (BBSPostItem) data.get(i);
            if (post != null) {
                tv.setText(post.getTitle());
            }
            // The tag carries the post back to topPostClickListener.
            view.setTag(post);
            view.setOnClickListener(topPostClickListener);
            topPostContainer.addView(view);
            // Only one divider is added, after the first row, so two posts give row, divider, row
            // and one post gives row, divider.
            if (i == 0) {
                View divider = getLayoutInflater().inflate(R.layout.bbs_top_post_item_divier,
                        null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = dpToPx(15);
                params.rightMargin = dpToPx(15);
                divider.setLayoutParams(params);
                topPostContainer.addView(divider);
            }
        }
        View divier = new View(this);
        divier.setBackgroundColor(getResources().getColor(R.color.bbs_divier_bg));
        divier.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(7)));
        topPostContainer.addView(divier);
        updateTabPosition(true);
    }
    
    /**
     * Places the tabs below the header and pinned rows and sets the same value as the content's
     * maximum scroll position. With density 2 and two posts: 14 + 330 + 2 × 94 + 1 = 533 px; with
     * no pinned posts, 330 px. The trailing 1 is one pixel, the height given to the single divider
     * row. hasTop true needs topPosts set, which only showTopPosts does.
     */
    public void updateTabPosition(boolean hasTop){
        int y = 0;
        if(hasTop){
            y = dpToPx(7) + dpToPx(165) + topPosts.size()
                    * dpToPx(47) + 1;
        } else {
            y = dpToPx(165);
        }
        contentLayout.setMaxPos(y);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        lp.topMargin = y;
        tabLayout.invalidate();
        contentLayout.setView(tabLayout);
        if(needRefresh)
            contentLayout.expand();
        needRefresh = false;
    }

    View.OnClickListener topPostClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            MobclickAgent.onEvent(BBSBoardAggregateActivity.this,"hudong_luntan_juhe","hudong_luntan_juhe_zhiding");
            BBSPostItem post = (BBSPostItem) view.getTag();
            openPostDetail(post);
        }
    };

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 16.5dp at density 3 gives 49.5 + 0.5
     * = 50.
     */
    protected int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
