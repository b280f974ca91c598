/*
 * Shows a vertical list of games backed by GameListViewModel and keeps its own copy of the rows in
 * games, which the adapter reads. onCreate seeds paramVal and sortType from the newInstance
 * arguments. onCreateView wires the list, observes the view model and starts the first load.
 * reloadProducts and the scroll listener start later loads with the current values. Each gameList
 * emission replaces games, unless the load type is UP, in which case it appends.
 */
package com.obtavel.android.checkprice.newcheckprice.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGameInfo;
import com.obtavel.android.checkprice.model.ProductLoadMoreV2;
import com.obtavel.android.checkprice.newcheckprice.game.vm.GameListViewModel;
import com.obtavel.android.common.LoadType;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * The game list of GameMainListActivity: loads the pages of GameListViewModel for the screen's
 * paramVal and sort, the next page when the list is scrolled to its end, and opens a game's
 * address when its row is tapped.
 */
public class GameProductFragment extends Fragment {

    /** What the list hands the game screen's filters. */
    public interface GameFilterCallback {
        void onFilterCleared(boolean confirm, String clearSKU);

        void onFilterChanged();

        void setMoreFilterHidden(boolean isShow);

        void setSearchKeyword(String keyword);

        void showResultCount(String num);

        void onManuChanged(String manuId, boolean isRemove);
    }

    private static final String PARAM_VAL_KEY = "paramVal";
    private static final String SORT_TYPE_KEY = "sortType";

    private GameListViewModel viewModel;
    private GameFilterCallback filterCallback;
    /**
     * Passed, together with each tapped game's address, to WebViewShouldUtil. It stays null when
     * setSourcePage was never called.
     */
    private String sourcePage;
    private String paramVal;
    private String sortType;
    /**
     * The rows the adapter shows. Only the gameList observer changes this list, and LiveData runs
     * it on the main thread.
     */
    private final List<CSGGameInfo> games = new ArrayList<>();
    private final GameAdapter adapter = new GameAdapter();

    /**
     * Both values go into the arguments, so they come back with the fragment after recreation,
     * unlike fields set through the setters.
     */
    public static GameProductFragment newInstance(String paramVal, String sortType) {
        GameProductFragment fragment = new GameProductFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_VAL_KEY, paramVal);
        args.putString(SORT_TYPE_KEY, sortType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFilterCallback(GameFilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    /**
     * Loads the first page again with the load's paramVal and sort. The screen calls this from a
     * worker thread, so the load is posted to the main thread.
     */
    public void reloadProducts(ProductLoadMoreV2 load) {
        // If this runs before onCreate, viewModel is still null and nothing loads, and onCreate
        // then overwrites both fields with the argument values.
        new Handler(Looper.getMainLooper()).post(() -> {
            paramVal = load.getParamVal();
            sortType = load.getOrderValues();
            if (viewModel != null) {
                viewModel.loadPage(LoadType.DEFAULT, sortType, paramVal);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            paramVal = args.getString(PARAM_VAL_KEY);
            sortType = args.getString(SORT_TYPE_KEY);
        }
        // Scoped to this fragment, so the view model and its LiveData outlive the fragment's view
        // being destroyed and created again.
        viewModel = new ViewModelProvider(this).get(GameListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_product_fragment, container, false);
        RecyclerView list = view.findViewById(R.id.game_list);
        DataStatusView statusView = view.findViewById(R.id.data_status);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only on a downward scroll that has reached the bottom
                // while hasMore is true. A null hasMore counts as false.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && Boolean.TRUE.equals(viewModel.hasMore.getValue())) {
                    viewModel.loadPage(LoadType.UP, sortType, paramVal);
                }
            }
        });
        // The observer reads loadTypeLive to decide whether to clear. Example: with 20 rows shown,
        // an UP page of 10 leaves 30, while a DEFAULT page of 10 leaves 10.
        viewModel.gameList.observe(getViewLifecycleOwner(), rows -> {
            if (viewModel.loadTypeLive.getValue() != LoadType.UP) {
                games.clear();
            }
            // A null page still refreshes the adapter, so after a DEFAULT load the list ends up
            // empty.
            if (rows != null) {
                games.addAll(rows);
            }
            adapter.notifyDataSetChanged();
        });
        // Ends paging: once hasMore is false, the scroll listener stops asking for pages until
        // something sets it true again.
        viewModel.noMoreEvent.observe(getViewLifecycleOwner(), v -> viewModel.hasMore.setValue(false));
        viewModel.dataStatuses.observe(getViewLifecycleOwner(), statusView::setStatus);
        viewModel.dataStatusVisible.observe(getViewLifecycleOwner(), statusView::setVisibility);
        // Starts the first page each time the view is created, with the current paramVal and
        // sortType.
        viewModel.loadPage(LoadType.DEFAULT, sortType, paramVal);
        return view;
    }

    private class GameAdapter extends RecyclerView.Adapter<GameHolder> {

        @NonNull
        @Override
        public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GameHolder holder, int position) {
            CSGGameInfo game = games.get(position);
            holder.name.setText(game.getProductName());
            Glide.with(holder.pic).load(game.getPic()).into(holder.pic);
            // The listener captures the game at this position, so a recycled holder gets a fresh
            // listener on each bind.
            holder.itemView.setOnClickListener(v -> new WebViewShouldUtil(v.getContext()).handleUrlWithSource(game.getNavigateUrl(), sourcePage));
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }

    private static class GameHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;

        GameHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.game_pic);
            name = itemView.findViewById(R.id.game_name);
        }
    }
}
