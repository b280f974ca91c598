/*
 * Opens the equipment home list and routes actions from its "more" panel. launch packs a source
 * page, channel id and target fragment name into the intent. onCreate reads them, adds an
 * EquipListFragment to the container, and 300 ms later posts a ChannelSwitchEvent carrying the
 * target and channel. As the EquipActionListener, it forwards collect, delete and edit actions to
 * the list fragment, printing any exception instead of letting it propagate. It is registered with
 * EventBus from onCreate until onDestroy and shows the equipment-use panel for matching
 * EquipUseEvents. Page duration runs from onResume to onPause.
 */
package com.obtavel.android.equip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ActivityEquipMainV2Binding;
import com.obtavel.android.equip.view.EquipListMoreView;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import channelevent.ChannelSwitchEvent;
import equipevent.EquipUseEvent;

public class EquipMainV2Activity extends ZHActivity implements EquipListMoreView.EquipActionListener {

    /**
     * The "" default is overwritten in onCreate by getStringExtra, which gives null when the extra
     * is absent.
     */
    private String sourcePage = "";

    private ActivityEquipMainV2Binding binding;

    private FragmentManager fragmentManager;
    private EquipListFragment equipListFragment;
    private int channelId;
    private String targetFragment;

    /**
     * EquipUseEvents are accepted when their sense code equals this value or 1; with this value at
     * 1, both tests accept the same code.
     */
    private int senseCode = 1;

    /**
     * type travels as the "targetFragment" extra and is later sent out in the ChannelSwitchEvent
     * along with channelId.
     */
    public static void launch(Context context, String source, String type, int channelId) {
        Intent intent = new Intent(context, EquipMainV2Activity.class);
        intent.putExtra("sourcePage", source);
        intent.putExtra("channelId", channelId);
        intent.putExtra("targetFragment", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            sourcePage = intent.getStringExtra("sourcePage");
            // A missing channel id becomes 0.
            channelId = intent.getIntExtra("channelId", 0);
            targetFragment = intent.getStringExtra("targetFragment");
        }

        fragmentManager = getSupportFragmentManager();

        equipListFragment = new EquipListFragment();
        // Gets the source page before it is added, so the fragment has it from the start.
        equipListFragment.setSourcePage(sourcePage);


        binding = ActivityEquipMainV2Binding.inflate(getLayoutInflater());
        binding.executePendingBindings();

        // commit only schedules the add; the fragment is attached on a later main-thread pass, not
        // before this line returns.
        fragmentManager.beginTransaction().add(R.id.container, equipListFragment).commit();
        setContentView(binding.getRoot());

        // The ChannelSwitchEvent is not posted right away. It goes out 300 ms later on the main
        // thread, after the fragment add committed above has been scheduled. For example,
        // launch(ctx, "首页", "精选", 5) leads to ChannelSwitchEvent("精选", 5) about 300 ms after
        // onCreate.
        binding.contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ChannelSwitchEvent(targetFragment, channelId));
            }
        }, 300);

        // Pairs with the unregister in onDestroy; showEquipUse receives events only between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        long time = System.currentTimeMillis() - opemTime;
        try {
            // Building or sending the report may throw; the catch lets onPause finish either way.
            pagestat.AnalyticsUtil.report(this, pagestat.AnalyticsUtil.buildData("装备首页精选", sourcePage, time));
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onShowMore(int fromClick, int contentId, int contentType, int subjectId, int isCollect, TextView goToCollectTextView, LottieAnimationView collectView) {
        // The collect state is set before setup, so the panel has it when it is configured.
        binding.equipMoreView.setEquipFrom(isCollect);
        // Passing this as the listener sends the panel's collect, delete and edit actions back to
        // the methods below.
        binding.equipMoreView.setup(this, fromClick, contentId, contentType, this, subjectId, "装备首页精选", goToCollectTextView, collectView);
    }

    @Override
    public void onCollectClick(int type, int id, TextView bottomTextView, LottieAnimationView topLottieView) {
        try {
            // Only the type and the two views reach the fragment; the id argument is not passed
            // on.
            equipListFragment.collectEquip(type, bottomTextView, topLottieView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteEquip(int fromClick, int subjectId) {
        try {
            equipListFragment.removeEquip(fromClick, subjectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void editEquip(int fromClick, int id) {
        try {
            // Only the clicked position is passed on; the id argument is not.
            equipListFragment.openEditor(fromClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEquipUse(EquipUseEvent event) {
        // Requires a non-null event carrying an equip and a sense code of senseCode or 1; anything
        // else is dropped silently.
        if (event != null && event.getEquip() != null && (event.getSenseCode() == senseCode || event.getSenseCode() == 1)) {
            binding.equipUseView.showEquipList(this, event.getEquip().getContentId(), "装备首页精选");
        }
    }

    @Override
    public void onShowEquipList(int prodId) {
        // Uses the label "装备首页我收藏的", unlike the event path above, and records the click with the
        // product id as a string.
        binding.equipUseView.showEquipList(this, prodId, "装备首页我收藏的");
        analytics.AnalyticsTracker.trackClick(this, "装备首页我收藏的", "弹层引用清单按钮", prodId + "");
    }
}
