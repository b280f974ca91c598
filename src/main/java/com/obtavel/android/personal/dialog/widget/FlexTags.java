/*
 * Lays out tag views produced by a TagAdapter2 in a FlexboxLayout. Each adapter owns an
 * observable; setAdapter registers this layout's observer on it and unregisters from the previous
 * adapter. A call to notifyDataSetChanged reaches the observer, which posts a rebuild to the
 * view's queue. The rebuild removes every child and creates and binds one new view per item,
 * reusing none.
 */
package com.obtavel.android.personal.dialog.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

public class FlexTags extends FlexboxLayout {
    public FlexTags(Context context) {
        super(context);
    }

    public FlexTags(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexTags(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static abstract class TagAdapter2 {
        /**
         * One observable per adapter; FlexTags reaches it through observableOf.
         */
        private final AdapterDataObservable mAdapterDataObservable = new AdapterDataObservable();

        public abstract View onCreateView(ViewGroup container);

        public abstract void onBindView(View view, int position);

        public abstract int getItemCount();

        /**
         * Does nothing until some FlexTags has registered on this adapter.
         */
        public void notifyDataSetChanged() {
            if (mAdapterDataObservable.hasObservers()) {
                mAdapterDataObservable.notifyObservers();
            }
        }

        static AdapterDataObservable observableOf(final TagAdapter2 adapter) {
            return adapter.mAdapterDataObservable;
        }
    }

    private TagAdapter2 adapter;
    private final AdapterObserver adapterObserver = new AdapterObserver() {
        // Reads the adapter when it runs, so if the adapter was cleared after posting, nothing is
        // rebuilt.
        private void refreshViews() {
            if (adapter != null) {
                removeAllViews();
                final int size = adapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    final View view = adapter.onCreateView(FlexTags.this);
                    adapter.onBindView(view, i);
                    FlexTags.this.addView(view);
                }
            }
        }

        @Override
        public void onChanged() {
            // Posting defers the rebuild to the UI queue; each notification queues its own
            // rebuild.
            FlexTags.this.post(this::refreshViews);
        }
    };

    public TagAdapter2 getAdapter() {
        return adapter;
    }

    public void setAdapter(final TagAdapter2 adapter) {
        if (adapter == null) {  // clear;
            if (this.adapter != null) {
                // Removes every observer of the old adapter, not only this layout's.
                TagAdapter2.observableOf(this.adapter).unregisterAll();
                this.adapter = null;
            }
            removeAllViews();
        } else if (this.adapter != adapter) {  // change;
            if (this.adapter != null) {
                TagAdapter2.observableOf(this.adapter).unregisterObserver(adapterObserver);
            }
            this.adapter = adapter;
            // The change check above ensures the same observer is not registered twice, which the
            // platform Observable rejects with an exception.
            TagAdapter2.observableOf(this.adapter).registerObserver(adapterObserver);
            this.adapter.notifyDataSetChanged();
        } else {   // update;
            this.adapter.notifyDataSetChanged();
        }
    }

    private static abstract class AdapterObserver {
        public abstract void onChanged();
    }

    // AdapterDataObservable API minimum here, general Observable API discarded.
    private static class AdapterDataObservable extends Observable<AdapterObserver> {
        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void notifyObservers() {
            // Calls observers from the last registered to the first.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }
}
