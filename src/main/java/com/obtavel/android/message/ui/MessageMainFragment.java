/*
 * Drives the message tab: a three-column grid of preset entries with unread counts, and below it a
 * list of conversations whose rows can be swiped open to reveal one menu item. The view model's
 * two LiveData lists feed the adapters, and `refreshData` reloads them on resume, when the
 * fragment is shown again, and on an EventBus `IntValueHolder` event. The login state controls a
 * header that opens login, and messages load only while logged in. Tapping a conversation routes
 * by chat id to one of the two activities below; tapping a preset opens its path in a web view.
 */
package com.obtavel.android.message.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.databinding.MessageMainFragmentBinding;
import com.obtavel.android.message.IntValueHolder;
import com.obtavel.android.message.adapter.MessageItemAdapter;
import com.obtavel.android.message.adapter.PresetMessageAdapter;
import com.obtavel.android.message.bean.MessageItem;
import com.obtavel.android.message.bean.MessagePreset;
import com.obtavel.android.message.vm.MessageViewModel;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.DisplayUtil;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageMainFragment extends MVVMFragment<MessageViewModel, MessageMainFragmentBinding> {
    public static final String TAG = "MessageMainFragment";
    /**
     * Created in `initMessageList`; the swipe-menu and observer callbacks read it, so they rely on
     * that setup having run.
     */
    private MessageItemAdapter messageAdapter;
    /**
     * Created in `initPresetGrid`, which must run before `observeViewModel` and
     * `initPresetListener` dereference it.
     */
    private PresetMessageAdapter presetAdapter;
    /**
     * Handles taps on the revealed swipe-menu item: it marks the conversation read on the server
     * side of the view model and drops the row locally instead of waiting for a reload.
     */
    private OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getDirection();
            menuBridge.getPosition();
            // -1 is the library's right-side direction, the side where `swipeMenuCreator` adds its
            // only item.
            if (menuPosition == -1) {
                // The adapter data can change between showing the menu and tapping it, so an
                // out-of-range position is ignored.
                if (messageAdapter.getData() == null || messageAdapter.getData().size() <= adapterPosition) {
                    return;
                }
                MessageItem item = (MessageItem) messageAdapter.getData().get(adapterPosition);
                viewModel.markMessageRead(String.valueOf(item.getChatId()));
                // The row is removed locally right after the read call, without waiting for a
                // reload.
                messageAdapter.getData().remove(adapterPosition);
                messageAdapter.notifyItemRemoved(adapterPosition);
                // Rebinds the rows that shifted up; with 5 rows and position 1 removed, 4 remain
                // and rows 1 to 3 (count 4 - 1 = 3) are rebound.
                messageAdapter.notifyItemRangeChanged(adapterPosition, messageAdapter.getData().size() - adapterPosition);
            }
        }
    };
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int parentPosition) {
            // Each menu item is as wide as the `dp_75` dimension and fills the row's height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColorResource(R.color.color_979ba5)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    /**
     * Logged-out users get no message request, so the list keeps whatever it last showed.
     */
    private void loadMessages() {
        if (LoginHelper.isLoggedIn()) {
            viewModel.loadMessages();
        }
    }

    /**
     * The header is the logged-out prompt: hidden when logged in, otherwise shown and made to open
     * the login screen.
     */
    private void updateLoginState() {
        if (LoginHelper.isLoggedIn()) {
            binding.header.setVisibility(View.GONE);
        } else {
            binding.header.setVisibility(View.VISIBLE);
            binding.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginHelper.launchLogin(getActivity());
                }
            });
        }
    }

    private void observeViewModel() {

        // Conversation updates replace the whole list.
        viewModel.messageItems.observe(this, new Observer<List<MessageItem>>() {
            @Override
            public void onChanged(List<MessageItem> messageItems) {
                messageAdapter.setList(messageItems);
            }
        });

        // The first non-empty load fills the grid; later loads only copy unread counts onto
        // matching presets already shown.
        viewModel.messagePresets.observe(this, new Observer<List<MessagePreset>>() {
            @Override
            public void onChanged(List<MessagePreset> messagePresets) {
                List<MessagePreset> oldList = presetAdapter.getData();
                // An empty grid takes the new list as is.
                if (oldList.size() == 0) {
                    presetAdapter.setList(messagePresets);
                } else {
                    // Matching is by chat name, and new presets whose names are not already in the
                    // grid are not added. Example: grid [A:0, B:2] and new [B:5, C:1] gives [A:0,
                    // B:5], with C left out.
                    for (int i = 0; i < oldList.size(); i++) {
                        MessagePreset preset = oldList.get(i);
                        if (preset == null) {
                            continue;
                        }
                        String name = preset.getChatName();
                        // Presets without a name cannot be matched and keep their count.
                        if (TextUtils.isEmpty(name)) {
                            continue;
                        }
                        for (int j = 0; j < messagePresets.size(); j++) {
                            if (name.equals(messagePresets.get(j).getChatName())) {
                                preset.setUnreadCount(messagePresets.get(j).getUnreadCount());
                                // The "unReadCount" payload lets the adapter do a partial rebind;
                                // if two new entries share a name, the last one's count stays.
                                presetAdapter.notifyItemChanged(i, "unReadCount");
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * The header is updated before loading because loading also depends on the login check.
     */
    private void refreshData() {
        updateLoginState();
        loadMessages();
    }

    private void initMessageList() {
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), OrientationHelper.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_inset));
        binding.listView.addItemDecoration(decoration);

        binding.listView.setOnItemMenuClickListener(itemMenuClickListener);
        binding.listView.setSwipeMenuCreator(swipeMenuCreator);
        binding.listView.setLongPressDragEnabled(false); // 长按拖拽
        binding.listView.setItemViewSwipeEnabled(false); // 侧滑删除
        binding.listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps inside the throttle interval are dropped, so a double tap opens one screen.
                if (!ClickThrottle.isIntervalElapsed()) {
                    return;
                }
                MessageItem data = (MessageItem) messageAdapter.getData().get(position);
                int chatId = data.getChatId();
                // Only chat ids 4 and 5 navigate, to the routes registered by
                // `NoticeMessageActivity` and `PublicTryMessageActivity`; any other id does
                // nothing here.
                switch (chatId) {
                    case 4:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/system").navigation();
                        break;
                    case 5:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/public/try").navigation();
                        break;
                }
            }
        });

        messageAdapter = new MessageItemAdapter();
        binding.listView.setAdapter(messageAdapter);

    }

    private void initPresetListener() {
        presetAdapter.setListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a position past the adapter's current data.
                if (presetAdapter.getData().size() <= position) {
                    return;
                }
                if (!ClickThrottle.isIntervalElapsed()) {
                    return;
                }
                MessagePreset preset = (MessagePreset) presetAdapter.getData().get(position);
                // The preset's chat path is the page opened in the web view.
                XBWebViewActivity.startWithTitle(getActivity(), preset.getChatPath());
            }
        });
    }

    private void initPresetGrid() {
        // Presets are laid out three per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        presetAdapter = new PresetMessageAdapter();
        binding.recyclerView.setAdapter(presetAdapter);
    }

    @Override
    protected MessageViewModel initFragViewModel() {
        return new MessageViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_main_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: both adapters must exist before the observers and the preset listener
        // that use them are attached.
        updateLoginState();
        initPresetGrid();
        initMessageList();
        observeViewModel();
        initPresetListener();
        // Registers for `updateNewsTip`; it is unregistered in `onDestroyView`.
        EventBus.getDefault().register(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.emptyText.getLayoutParams();
        // Pushes the empty-state text below the status bar, whose height comes from `DisplayUtil`.
        layoutParams.topMargin = DisplayUtil.getCachedStatusBarHeight(requireContext());
        binding.emptyText.setLayoutParams(layoutParams);
        initStatusBar();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in `initView`, so events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            refreshData();
            (new MessageViewModel()).loadUnreadCount();
            initStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set up again on resume only when `sScreenDensity` equals 3.
        if (MAppliction.sScreenDensity == 3) {
            initStatusBar();
        }
        // A hidden fragment still resumes along with its host, so it skips the reload until
        // `onHiddenChanged` shows it.
        if (!isHidden()) {
            refreshData();
            (new MessageViewModel()).loadUnreadCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNewsTip(IntValueHolder holder) {
        // Any non-null holder triggers a refresh; its value is not read.
        if (holder == null) {
            return;
        }
        refreshData();
    }


}
