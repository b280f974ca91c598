/*
 * Binds a list screen to a VideoListViewModel. The back image and status view get click handlers,
 * and the recycler view gets the model's adapter, scroll listener and layout manager. The status
 * view and second layout follow the model's loading flag, and the status view shows the model's
 * data status. The loading ObservableBoolean and dataStatus ObservableField are observed as local
 * fields 0 and 1. Dirty bits are 0x1 loading, 0x2 status, 0x4 model and 0x8 invalidate-all, and
 * executeBindings clears them under the lock and updates each view group only when its mask
 * matches.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.personal.v760.articles.VideoListViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class TopicListBinding extends PersonalLikeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 5 to 10 are views found only by id, slots 1 to 4 are tagged views that take
        // bindings, and slot 0 is the root, giving 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.head_bottom_line, 6);
        sViewsWithIds.put(R.id.head_topic_layout, 7);
        sViewsWithIds.put(R.id.head_topic_name, 8);
        sViewsWithIds.put(R.id.no_data_img, 9);
        sViewsWithIds.put(R.id.no_data_text, 10);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private TopicBackClickListener backClickListener;
    private TopicHeaderClickListener headerClickListener;
    private long dirtyFlags = -1;

    public TopicListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TopicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: loading and status.
        super(bindingComponent, root, 2, (ImageView) bindings[1]
                , (DataStatusView) bindings[3]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[10]
                , (LRecyclerView) bindings[2]
        );
        this.imageBack.setTag(null);
        this.dataStatusView.setTag(null);
        // The root is not passed to the superclass, so it is kept here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutSecond.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable VideoListViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x4 lies in all three view masks, 0xc, 0xd and 0xe, so a new model refreshes every
            // bound view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is likewise in every mask, so replacing all bits with it rebinds everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls in executeBindings: 0 for loading and 1 for
        // status.
        switch (localFieldId) {
            case 0:
                return onLoadingChange((ObservableBoolean) object, fieldId);
            case 1:
                return onStatusChange((ObservableField<DataStatusView.Status>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 26 is the model's variable id, the same one setModel passes to notifyPropertyChanged.
        if (26 == variableId) {
            setModel((VideoListViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    private boolean onLoadingChange(ObservableBoolean Loading, int fieldId) {
        // Only field id 0, the whole-value change that an observable reports when set, marks
        // loading dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChange(ObservableField<DataStatusView.Status> Status, int fieldId) {
        // Same rule for the status field, which sets 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoListViewModel model = this.model;
        int loadingVisibility = 0;
        TopicBackClickListener dataStatusClick;
        StaggeredGridLayoutManager modelLayoutManager;
        TopicHeaderClickListener backClick;
        LRecyclerView.ScrollListener modelScrollListener;
        LRecyclerViewAdapter modelRecyclerAdapter;
        DataStatusView.Status statusGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // Listeners and recycler parts depend only on the model reference, so they are rebuilt
            // when the model changes or everything is invalidated. With a null model they stay
            // null, and the recycler view's adapter and layout manager are cleared.
            if ((dirtyFlags & 0xcL) != 0 && model != null) {
                TopicBackClickListener backListener = this.backClickListener;
                if (backListener == null) {
                    backListener = new TopicBackClickListener();
                    this.backClickListener = backListener;
                }
                // The cached listeners are repointed at the current model. The one calling
                // onDataStatusClick goes on the status view, and the one calling onClick goes on
                // the back image.
                dataStatusClick = backListener.setValue(model);
                modelLayoutManager = model.layoutManager;
                TopicHeaderClickListener headerListener = this.headerClickListener;
                if (headerListener == null) {
                    headerListener = new TopicHeaderClickListener();
                    this.headerClickListener = headerListener;
                }
                backClick = headerListener.setValue(model);
                modelScrollListener = model.scrollListener;
                modelRecyclerAdapter = model.recyclerAdapter;
            } else {
                dataStatusClick = null;
                modelScrollListener = null;
                modelRecyclerAdapter = null;
                backClick = null;
                modelLayoutManager = null;
            }
            // Mask 0xd means the loading flag changed, the model changed, or everything was
            // invalidated.
            long loadingDirty = dirtyFlags & 0xdL;
            if (loadingDirty != 0) {
                ObservableBoolean Loading;
                if (model != null) {
                    Loading = model.loading;
                } else {
                    Loading = null;
                }
                // Re-registering id 0 moves the observer to the current model's flag, or drops it
                // when there is no model.
                updateRegistration(0, Loading);
                boolean loadingGet;
                if (Loading != null) {
                    loadingGet = Loading.get();
                } else {
                    loadingGet = false;
                }
                if (loadingDirty != 0) {
                    dirtyFlags |= loadingGet ? 0x20L : 0x10L;
                }
                // loadingVisibility starts at VISIBLE (0). Loading true keeps both views visible,
                // while loading false or a null model gives GONE.
                if (!loadingGet) {
                    loadingVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<DataStatusView.Status> Status;
                if (model != null) {
                    Status = model.dataStatus;
                } else {
                    Status = null;
                }
                // Status is observed as id 1, and a null model or field passes a null status to
                // bindStatus.
                updateRegistration(1, Status);
                if (Status != null) {
                    statusGet = Status.get();
                } else {
                    statusGet = null;
                }
            } else {
                statusGet = null;
            }
        } else {
            statusGet = null;
            dataStatusClick = null;
            modelScrollListener = null;
            modelRecyclerAdapter = null;
            backClick = null;
            modelLayoutManager = null;
        }

        // Views are written only for groups whose inputs changed, so a loading change does not
        // reset the adapter or layout manager.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageBack.setOnClickListener(backClick);
            this.dataStatusView.setOnClickListener(dataStatusClick);
            this.recyclerView.setAdapter(modelRecyclerAdapter);
            BindingAdapters.bindLScrollListener(this.recyclerView, modelScrollListener);
            this.recyclerView.setLayoutManager(modelLayoutManager);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindStatus(this.dataStatusView, statusGet);
        }
        // The status view and the second layout share the loading visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            this.dataStatusView.setVisibility(loadingVisibility);
            this.layoutSecond.setVisibility(loadingVisibility);
        }
    }

    public static class TopicBackClickListener implements View.OnClickListener {
        private VideoListViewModel value;
        public TopicBackClickListener setValue(VideoListViewModel value) {
            this.value = value;
            // A null model yields a null listener, which clears the click handler, so onClick only
            // runs with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDataStatusClick(arg0);
        }
    }
    public static class TopicHeaderClickListener implements View.OnClickListener {
        private VideoListViewModel value;
        public TopicHeaderClickListener setValue(VideoListViewModel value) {
            this.value = value;
            // Follows the same null rule as the listener above and forwards clicks to the model's
            // onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
