/*
 * Builds a share card with a title, a date-and-user line, a vertical description list, a
 * horizontal game strip and a QR code. bindContentView sets up both RecyclerViews. initContent
 * then reads the parcelled model, creates loadStatus for the game count and attaches the adapters,
 * so the views must be bound first. Each game cell marks its adapter position as pending when it
 * is bound, and its Glide listener stores the result and re-posts the share-enabled state. The
 * description rows and the QR image are not tracked, and onReleaseExtra clears the map.
 */
package com.obtavel.android.share.advance;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.share.business.model.CJAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.glide_image.GlideRoundTransform;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Advanced share card with a game list.
 */
public class CJAdvanceFragment extends BaseShareFragment {

    /**
     * Keyed by adapter position of each game image. An entry is stored as false when its image
     * starts loading and updated as the image reports.
     */
    private HashMap<Integer, Boolean> loadStatus;
    private TextView titleView,dateUserView;
    private RecyclerView describeList,gameList;
    private ImageView qrCodeImage;

    /** initViews */
    private void initViews(final View parentView) {
        titleView = parentView.findViewById(R.id.title);
        dateUserView = parentView.findViewById(R.id.date_username);
        describeList = parentView.findViewById(R.id.describle);
        gameList = parentView.findViewById(R.id.games);
        qrCodeImage = parentView.findViewById(R.id.qr_Code);

        // Each RecyclerView gets its own layout manager because one manager cannot be attached to
        // two lists: descriptions stack vertically and games scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        describeList.setLayoutManager(layoutManager);
        describeList.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(parentView.getContext());
        gameLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gameList.setLayoutManager(gameLayoutManager);
        gameList.setItemAnimator(new DefaultItemAnimator());
    }

    private void setDescribeData(List<String> dataList) throws NullPointerException {
        try {

            // If this check fails with ShareException, no adapter is set and the list keeps the
            // layout's visibility.
            ShareChecks.checkListNotEmpty(dataList);

            // Visibility is only ever raised to VISIBLE here; nothing in this class hides the
            // list.
            if(dataList.size() > 0) {
                describeList.setVisibility(View.VISIBLE);
            }
            DescribleAdapter adapter = new DescribleAdapter(this, dataList);
            describeList.setAdapter(adapter);

        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * The QR load has no listener, so it never affects whether sharing is enabled.
     */
    private void loadQrCode(String qrUrl) throws NullPointerException {
        Glide.with(this)
                .load(qrUrl)
                .into(qrCodeImage);
    }

    /**
     * Keys are adapter positions, so binding a position again overwrites its earlier result
     * instead of adding one.
     */
    private void putLoadStatus(int index, boolean status) {
        try {

            ShareChecks.checkNotNull(loadStatus);

            loadStatus.put(index, status);

        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    private void refreshLoadStatus() {
        try {

            ShareChecks.checkNotNull(loadStatus);

            Iterator<Map.Entry<Integer, Boolean>> iterator = loadStatus.entrySet().iterator();

            // Starts true, so an empty map, before any game cell is bound, counts as complete.
            // Only bound positions have entries, so a game that is never bound, such as one
            // scrolled off the strip, is not waited for. With {0:true, 1:false, 2:true} the loop
            // stops at 1 and the result is false.
            boolean isAllLoadedComplete = true;
            while(iterator.hasNext()) {
                Map.Entry<Integer, Boolean> t = iterator.next();

                if(!t.getValue()) {
                    isAllLoadedComplete = false;
                    break;
                }
            }

            // Called from a game image's callbacks, after its status is stored.
            postShareEnabled(isAllLoadedComplete);

        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initContent() {
        Bundle args = getArguments();
        CJAdvanceShareModel model = args.getParcelable("key_share");

        try {

            ShareChecks.checkNotNull(model);

            // The game count is a capacity hint. A null game list throws NullPointerException
            // here; it is caught below, and the rest of the card stays empty.
            loadStatus = new HashMap<>(model.getGameList().size());

            String nbsp = MAppliction.getInstance().getResources().getString(R.string.share_advance_unnone_space);
            titleView.setText(model.getTitle());
            // The separator string is placed twice between the date and the user name.
            dateUserView.setText(model.getDate() + nbsp + nbsp +model.getUserName());

            /* game list */
            CJGameAdapter adapter = new CJGameAdapter(this, model.getGameList());
            // The map must already exist when cells bind, because putLoadStatus only logs while it
            // is null.
            gameList.setAdapter(adapter);

            setDescribeData(model.getDetailList());
            loadQrCode(model.getQrCode());

        } catch (ShareException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindContentView(View rootView) {
        initViews(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cj_advance_layout;
    }

    /** release resources */
    @Override
    protected void onReleaseExtra() {
        try {

            // After release the map is null, so a late game callback only logs from putLoadStatus
            // and refreshLoadStatus.
            ShareChecks.checkNotNull(loadStatus);

            loadStatus.clear();
            loadStatus = null;

        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void prepareShare(ShareType type) {

    }

    /**
     * Adapter for the game strip; each item gets its margins from whether it is first, middle or
     * last.
     */
    private static class CJGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private WeakReference<CJAdvanceFragment> hostRef = null;
        List<CJAdvanceShareModel.GameInfo> games = null;
        /**
         * 8 dp converted to pixels once for each adapter.
         */
        private final int itemSpacing = DensityUtils.dpToPx(8.0F);
        private final int typeFirst = 1, typeMiddle = 2, typeLast = 3;

        public CJGameAdapter(CJAdvanceFragment host, List<CJAdvanceShareModel.GameInfo> gameList) {
            this.hostRef = new WeakReference<>(host);
            this.games = gameList;
        }

        private boolean isHostGone() {
            return hostRef == null || hostRef.get() == null;
        }

        @Override
        public int getItemCount() {
            // A null list gives 0 items, so getItemViewType and onBindViewHolder, which read games
            // directly, are then never called.
            return this.games != null && !this.games.isEmpty() ? this.games.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The last-item check comes first, so in a one-game list position 0 is typeLast. With
            // three games, 0 is first, 1 is middle and 2 is last.
            int viewType = typeFirst;

            if(position == this.games.size() - 1) {
                return typeLast;
            } else if(position > 0) {
                return typeMiddle;
            }

            return viewType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            GameViewHolder gameHolder = (GameViewHolder) holder;
            // The listener captures the final position, so each result is stored under the
            // position it had at bind time.
            CJAdvanceShareModel.GameInfo info = this.games.get(position);

            try {

                ShareChecks.checkNotNull(info);
                ShareChecks.checkNotNull(hostRef);
                ShareChecks.checkNotNull(hostRef.get());

                /* set Text */
                gameHolder.nameText.setText(info.getName());
                // Stored as false before the request starts, so refreshLoadStatus treats this
                // image as pending until its callback arrives.
                hostRef.get().putLoadStatus(position, false);

                /* load image */
                Glide.with(hostRef.get())
                        .load(info.getImg())
                        .transform(new GlideRoundTransform(MAppliction.getInstance(), 15))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                // A stored failure keeps sharing disabled until this position is
                                // bound again and its image loads.
                                if(!isHostGone()) {
                                    hostRef.get().putLoadStatus(position, false);
                                    hostRef.get().refreshLoadStatus();
                                }

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                if(!isHostGone()) {
                                    hostRef.get().putLoadStatus(position, true);
                                    hostRef.get().refreshLoadStatus();
                                }

                                return false;
                            }
                        })
                        .into(gameHolder.imageView);

            } catch (ShareException e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = View.inflate(parent.getContext(), R.layout.item_share_advance_cj_game_item_layout, null);
            GameViewHolder gameViewHolder = new GameViewHolder(layoutView);

            int leftMargin = 0, rightMargin = 0;

            // With s = itemSpacing, the first item gets right margin s, a middle item gets s/2 on
            // each side, and the last gets left margin s. For s = 24 px the gaps are 36
            // first-to-middle, 24 middle-to-middle, 36 middle-to-last, and 48 in a two-game list.
            switch (viewType) {
                case typeFirst:
                    rightMargin = itemSpacing;
                    break;
                case typeMiddle:
                    rightMargin = leftMargin = itemSpacing >> 1;
                    break;
                case typeLast:
                    leftMargin = itemSpacing;
                    break;
            }

            // The cast requires the R.id.root view's parent in the item layout to be a
            // LinearLayout. The params are set again so the new margins take effect.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gameViewHolder.rootView.getLayoutParams();
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            gameViewHolder.rootView.setLayoutParams(params);
            return gameViewHolder;
        }

        private class GameViewHolder extends RecyclerView.ViewHolder {

            private TextView nameText;
            private ImageView imageView;
            private View rootView;

            public GameViewHolder(View parent) {
                super(parent);

                rootView = parent.findViewById(R.id.root);
                nameText = parent.findViewById(R.id.name);
                imageView = parent.findViewById(R.id.img);
            }
        }
    }

    /**
     * Adapter for the description lines; each string becomes one row.
     */
    private static class DescribleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private WeakReference<CJAdvanceFragment> hostRef = null;
        List<String> describeList = null;

        public DescribleAdapter(CJAdvanceFragment host, List<String> dataList) {
            this.hostRef = new WeakReference<>(host);
            this.describeList = dataList;
        }

        @Override
        public int getItemCount() {
            return this.describeList == null || this.describeList.isEmpty() ? 0 : this.describeList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DescribleViewHolder describleViewHolder = (DescribleViewHolder) holder;
            describleViewHolder.textView.setText(this.describeList.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DescribleViewHolder(View.inflate(parent.getContext(), R.layout.item_share_advance_cj_describle_item_layout,null));
        }

        private static class DescribleViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;

            public DescribleViewHolder(View parent) {
                super(parent);

                // The item layout's top-level view must itself be a TextView for this cast.
                textView = (TextView) parent;
            }
        }
    }
}
