/*
 * Shows one forum board's posts as a paged list, as one of several tabs chosen by the position
 * argument. newInstance packs the board and position into arguments, and onCreate reads them back
 * and builds the presenter. requestPage records the page number, builds the URL with buildPageUrl
 * and hands it to the presenter. The loaded map arrives in onMapLoaded. On page 1 it sends board
 * info and pinned posts to the static listener, and it passes the posts to the base class's
 * onListLoaded. Analytics events go out on pull-to-refresh and when a post is opened.
 */
package com.obtavel.android.bbs.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.ui.view.BBSMapCallback;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.common.presenter.bbs.HotPostPresenter;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.bbs.ForumListEvents;
import com.obtavel.android.statistics.bbs.ForumPostJson;
import com.obtavel.android.statistics.bbs.PostDetailEvents;

import java.util.ArrayList;
import java.util.Map;

@SuppressLint("ValidFragment")
public class BBSPostListFragment extends BbsListFragment implements BBSMapCallback {
    /**
     * Created in onCreate and detached in onDestroy, so requestPage must not run before onCreate.
     */
    private HotPostPresenter hotPostPresenter;

    private BBSTopItem boardInfo; // 当前板块参数
    /**
     * Page last passed to requestPage; onMapLoaded reads it to decide whether a result is the
     * first page.
     */
    private int currentPage = 1;
    /**
     * Tab index from the arguments; it picks the list type code in buildPageUrl and the delayed
     * delivery in onMapLoaded.
     */
    private int position; // 列表位置

    public interface BoardListener {
        void onBoardInfo(BBSTopItem boardInfo);

        void onTopPostList(ArrayList postList);
    }

    /**
     * Static, so every instance shares one listener, and each page-1 load from any tab overwrites
     * what it last received.
     */
    public static BoardListener boardListener;

    /**
     * The keys "position" and "board_info" must match the ones onCreate reads.
     */
    public static BBSPostListFragment newInstance(BBSTopItem item, int position) {
        BBSPostListFragment postListFragment = new BBSPostListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelable("board_info", item);
        postListFragment.setArguments(args);
        return postListFragment;
    }

    public static void setBoardListener(BoardListener listener) {
        boardListener = listener;
    }

    @Override
    public void onRefreshStarted() {
        ZolEventReporter.sendFromEvent(ForumListEvents.forumListFromEvent("refresh")
                .setStartTime(lastActiveTime)
                .setSlideDirection("slideup").setEventType("pagefunction").build());
    }

    @Override
    public void onPostOpened(BBSPostItem item) {
        ZolEventReporter.sendFromToEventWithExtra(ForumListEvents.forumListFromEvent("post_item")
                .setStartTime(lastActiveTime)
                .setPageIndex(scrollPageIndex).build(), PostDetailEvents.forumPostToEvent(), ForumPostJson.buildForumPostJson(item));
    }

    public void setBoardInfo(BBSTopItem boardInfo) {
        this.boardInfo = boardInfo;
    }

    @Override
    public void onMapLoaded(final Map map) {
        if (map != null) {
            // Header data is forwarded only for page 1 and only when a listener is set; top posts
            // are nested inside, so they are dropped when the map has no "boardInfo" key.
            if (currentPage == 1 && map.containsKey("boardInfo")) {
                if (boardListener != null) {
                    BBSTopItem boardInfo = (BBSTopItem) map.get("boardInfo");
                    boardListener.onBoardInfo(boardInfo);
                    if (map.containsKey("topPostList")) {
                        ArrayList topPostList = (ArrayList) map.get("topPostList");
                        boardListener.onTopPostList(topPostList);
                    }
                }
            }

            if (map.containsKey("postList")) {
                if (currentPage == 1 && position == 0) {
                    final ArrayList postList = (ArrayList) map.get("postList");
                    // Only on page 1 of tab 0 with four or more posts is delivery delayed 400 ms,
                    // through a Handler on the current thread's looper; for example 3 posts load
                    // at once and 5 posts load after the delay.
                    if (postList != null && postList.size() >= 4) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The qualified super call is needed inside the anonymous Runnable
                                // to reach the base class's onListLoaded rather than an override.
                                BBSPostListFragment.super.onListLoaded(postList);
                            }
                        }, 400);
                    } else {
                        super.onListLoaded(postList);
                    }
                } else {
                    super.onListLoaded((ArrayList) map.get("postList"));
                }
            }
        }
    }


    @Override
    public String buildPageUrl(int currentPage) {
        String url = null;
        // Positions 0, 1 and 2 send list type "1", "2" and "3"; any other position sends "1". For
        // example position 1 on page 3 builds a URL with "2" and page 3.
        switch (position) {
            case 0:
                if (boardInfo != null) {
                    url = BbsDataHelper.buildBoardListUrl(boardInfo.getBbs(), boardInfo.getBoardId(),
                            boardInfo.getSubBoardId(), boardInfo.getManuId(), boardInfo.getProductId(), "1", UserInfoStore.getSsid(),
                            currentPage);
                }
                break;
            case 1:
                if (boardInfo != null) {
                    url = BbsDataHelper.buildBoardListUrl(boardInfo.getBbs(), boardInfo.getBoardId(),
                            boardInfo.getSubBoardId(), boardInfo.getManuId(), boardInfo.getProductId(), "2", UserInfoStore.getSsid(),
                            currentPage);
                }
                break;
            case 2:
                if (boardInfo != null) {
                    url = BbsDataHelper.buildBoardListUrl(boardInfo.getBbs(), boardInfo.getBoardId(),
                            boardInfo.getSubBoardId(), boardInfo.getManuId(), boardInfo.getProductId(), "3", UserInfoStore.getSsid(),
                            currentPage);
                }
                break;
            default:
                url = BbsDataHelper.buildBoardListUrl(boardInfo.getBbs(), boardInfo.getBoardId(),
                        boardInfo.getSubBoardId(), boardInfo.getManuId(), boardInfo.getProductId(), "1", UserInfoStore.getSsid(),
                        currentPage);
                break;

        }
        return url;
    }

    @Override
    public void onLoadStarted() {
        super.onLoadStarted();
    }

    @Override
    public void onLoadCompleted() {
        super.onLoadCompleted();
    }

    @Override
    public void requestPage(int currentPage) {
        // Stored before loading so that onMapLoaded can tell which page the returned map belongs
        // to.
        this.currentPage = currentPage;
        hotPostPresenter.loadData(buildPageUrl(currentPage));
    }


    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, boardInfo stays null and position stays 0.
        if (getArguments() != null) {
            boardInfo = getArguments().getParcelable("board_info");
            position = getArguments().getInt("position", 0);
        }
        hotPostPresenter = new HotPostPresenter(this);
    }

    @Override
    public void onDestroy() {
        hotPostPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
