/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (2.x API, not served; the served 3.x
 * has another shape): a RecyclerView adapter over a list that inflates one layout per view type,
 * binds each item through convert, reports item clicks, and keeps a load-more row at the end that
 * asks the listener for the next page.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** The view type of the load-more row; item view types stay below it. */
    public static final int LOAD_MORE_VIEW = 0x10000001;

    private final int layoutResId;
    private List<T> data;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private SimpleLoadMoreView loadMoreView = new SimpleLoadMoreView();
    private boolean loadMoreEnabled;
    private boolean loadMoreEndGone;
    private int preLoadNumber = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The context of the list the rows are created in (2.x's own context field, under the name the code reads). */
    protected Context x;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** For adapters whose layouts come per view type. */
    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Shows the given list (kept, not copied) and starts paging over. */
    public void setNewData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_DEFAULT);
        loadMoreEndGone = false;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        boolean hadRow = hasLoadMoreRow();
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
        if (!hadRow && hasLoadMoreRow()) {
            notifyItemInserted(data.size());
        }
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Turns load-more on; the listener is asked for the next page when the end of the list shows. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        boolean hadRow = hasLoadMoreRow();
        loadMoreListener = listener;
        loadMoreEnabled = true;
        updateLoadMoreRow(hadRow);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean hadRow = hasLoadMoreRow();
        loadMoreEnabled = enable;
        updateLoadMoreRow(hadRow);
    }

    public void setLoadMoreView(SimpleLoadMoreView loadMoreView) {
        boolean hadRow = hasLoadMoreRow();
        this.loadMoreView = loadMoreView;
        updateLoadMoreRow(hadRow);
    }

    /** How many items before the end of the list the next page is asked for. */
    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = preLoadNumber;
    }

    /** The page asked for has come: the next one may be asked for. */
    public void loadMoreComplete() {
        setLoadMoreStatus(SimpleLoadMoreView.STATUS_DEFAULT, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone the load-more row is taken away, else it says so. */
    public void loadMoreEnd(boolean gone) {
        setLoadMoreStatus(SimpleLoadMoreView.STATUS_END, gone);
    }

    /** The page asked for failed; a tap on the load-more row asks again. */
    public void loadMoreFail() {
        setLoadMoreStatus(SimpleLoadMoreView.STATUS_FAIL, false);
    }

    private void setLoadMoreStatus(int status, boolean endGone) {
        boolean hadRow = hasLoadMoreRow();
        loadMoreView.setLoadMoreStatus(status);
        loadMoreEndGone = endGone;
        updateLoadMoreRow(hadRow);
    }

    private boolean hasLoadMoreRow() {
        return loadMoreListener != null && loadMoreEnabled && !data.isEmpty()
                && !(loadMoreEndGone && loadMoreView.getLoadMoreStatus() == SimpleLoadMoreView.STATUS_END);
    }

    private void updateLoadMoreRow(boolean hadRow) {
        boolean hasRow = hasLoadMoreRow();
        if (hadRow && hasRow) {
            notifyItemChanged(data.size());
        } else if (hadRow) {
            notifyItemRemoved(data.size());
        } else if (hasRow) {
            notifyItemInserted(data.size());
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? LOAD_MORE_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return multiTypeDelegate != null ? multiTypeDelegate.getDefItemViewType(data, position) : 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        x = parent.getContext();
        if (viewType != LOAD_MORE_VIEW) {
            return onCreateDefViewHolder(parent, viewType);
        }
        K holder = createBaseViewHolder(loadMoreView.onCreateView(parent));
        holder.itemView.setOnClickListener(v -> {
            if (loadMoreView.getLoadMoreStatus() == SimpleLoadMoreView.STATUS_FAIL) {
                setLoadMoreStatus(SimpleLoadMoreView.STATUS_DEFAULT, false);
            }
        });
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent,
                multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : layoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** A holder of the class that the subclass gives as K (made with its View constructor). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        try {
            Constructor<?> constructor = holderClass().getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make the view holder of " + getClass().getName(), e);
        }
    }

    private Class<?> holderClass() {
        for (Class<?> type = getClass(); type != BaseQuickAdapter.class; type = type.getSuperclass()) {
            Type superclass = type.getGenericSuperclass();
            if (!(superclass instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superclass).getActualTypeArguments()) {
                Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return BaseViewHolder.class;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        askForNextPage(position);
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            loadMoreView.convert(holder);
            return;
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, adapterPosition);
                }
            });
        }
        convert(holder, data.get(position));
    }

    /** Once a row within preLoadNumber of the end is shown, asks the listener for the next page (after the bind). */
    private void askForNextPage(int position) {
        if (!hasLoadMoreRow() || position < getItemCount() - 1 - preLoadNumber
                || loadMoreView.getLoadMoreStatus() != SimpleLoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_LOADING);
        handler.post(() -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (holder.getItemViewType() == LOAD_MORE_VIEW && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
