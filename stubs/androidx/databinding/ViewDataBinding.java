/*
 * Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served): the base of
 * the generated binding classes. It maps an inflated layout's tagged views ("layout/name_0",
 * "binding_N") and views with ids to the binding's slots, binds included layouts, watches the
 * Observable and LiveData values that executeBindings() registers (local fields), and runs
 * executeBindings() on the main thread once a change is reported, or at once through
 * executePendingBindings(). With a LifecycleOwner, rebinding waits until it is started.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";
    /** Root view to its binding (the real runtime keeps it in a view tag). */
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DataBindingComponent bindingComponent;
    private final View root;
    private final Registration[] registrations;
    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindPosted = false;
        }
        executePendingBindings();
    };
    private boolean rebindPosted;
    private boolean executing;
    private boolean registeringLiveData;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private StartObserver startObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.registrations = new Registration[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    DataBindingComponent bindingComponent() {
        return bindingComponent;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            BINDINGS.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (BINDINGS) {
            return view == null ? null : BINDINGS.get(view);
        }
    }

    /** An included layout's binding: its rebinds run as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData is observed only while the owner is active, and rebinding waits for its start. */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new StartObserver(this);
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (Registration registration : registrations) {
            if (registration != null) {
                registration.detach();
                registration.attach(owner);
            }
        }
    }

    /** Runs executeBindings() soon on the main thread; the containing binding's rebind covers this one. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebind);
    }

    /** Binds now whatever changed since the last pass. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Runs an included binding's pending bindings inside this one's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Stops watching every registered value. */
    public void unbind() {
        for (int i = 0; i < registrations.length; i++) {
            unregisterFrom(i);
        }
    }

    protected boolean unregisterFrom(int localFieldId) {
        Registration registration = registrations[localFieldId];
        if (registration == null) {
            return false;
        }
        registration.detach();
        registrations[localFieldId] = null;
        return true;
    }

    /** Watches observable in local field localFieldId; true when that field now watches another object. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        Registration current = registrations[localFieldId];
        if (current != null && current.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        register(new ObservableRegistration(this, localFieldId, observable));
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (liveData == null) {
            return unregisterFrom(localFieldId);
        }
        Registration current = registrations[localFieldId];
        if (current != null && current.target == liveData) {
            return false;
        }
        unregisterFrom(localFieldId);
        registeringLiveData = true;
        try {
            register(new LiveDataRegistration(this, localFieldId, liveData));
        } finally {
            registeringLiveData = false;
        }
        return true;
    }

    private void register(Registration registration) {
        registrations[registration.localFieldId] = registration;
        registration.attach(lifecycleOwner);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData hands its current value to a new observer at once; executeBindings reads it anyway.
        if (registeringLiveData) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        int index = slotOf(view, isRoot, viewsWithIds);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || includes == null || !bindInclude(bindingComponent, child, bindings, includes, index)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The slot of a view: from its tag ("layout/name_N" on a root, "binding_N") or its id; -1 for none. */
    private static int slotOf(View view, boolean isRoot, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(LAYOUT_TAG)) {
                return Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            }
            if (text.startsWith(BINDING_TAG)) {
                return Integer.parseInt(text.substring(BINDING_TAG.length()));
            }
        }
        int id = view.getId();
        return viewsWithIds != null && id != View.NO_ID ? viewsWithIds.get(id, -1) : -1;
    }

    /** Binds child when it is the root of a layout included under slot parentIndex. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        Object tag = child.getTag();
        if (layouts == null || !(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG)) {
            return false;
        }
        String text = (String) tag;
        int end = text.lastIndexOf('_');
        String name = end > LAYOUT_TAG.length() ? text.substring(LAYOUT_TAG.length(), end) : "";
        for (int k = 0; k < layouts.length; k++) {
            int index = includes.indexes[parentIndex][k];
            if (layouts[k].equals(name) && bindings[index] == null) {
                bindings[index] = bindMergedRoots(bindingComponent, child, text.substring(0, end + 1),
                        includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /** Binds first, the root of an included layout, with the roots after it that a merge added (tags prefix + N). */
    private static ViewDataBinding bindMergedRoots(DataBindingComponent bindingComponent, View first, String prefix,
            int layoutId) {
        ViewGroup parent = (ViewGroup) first.getParent();
        List<View> roots = new ArrayList<>();
        for (int i = parent.indexOfChild(first); i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            Object tag = view.getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith(prefix)) {
                break;
            }
            roots.add(view);
        }
        return roots.size() == 1 ? DataBindingUtil.bind(bindingComponent, first, layoutId)
                : DataBindingUtil.bind(bindingComponent, roots.toArray(new View[0]), layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static <T> T getFromList(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    public static short safeUnbox(Short value) {
        return value == null ? 0 : value;
    }

    public static byte safeUnbox(Byte value) {
        return value == null ? 0 : value;
    }

    public static char safeUnbox(Character value) {
        return value == null ? '\u0000' : value;
    }

    public static double safeUnbox(Double value) {
        return value == null ? 0.0 : value;
    }

    public static float safeUnbox(Float value) {
        return value == null ? 0f : value;
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /** The included layouts of each slot: their names, the slots they fill and their layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** One watched value; holds its binding weakly, so a watched value does not keep a binding alive. */
    private abstract static class Registration {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Object target;

        Registration(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        /** Starts watching; LiveData is watched through the binding's lifecycle owner, when there is one. */
        abstract void attach(LifecycleOwner owner);

        abstract void detach();

        /** Reports a change to the binding, or stops watching once the binding is gone. */
        void changed(int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                detach();
            } else {
                owner.handleFieldChange(localFieldId, target, fieldId);
            }
        }
    }

    private static final class ObservableRegistration extends Registration {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        ObservableRegistration(ViewDataBinding binding, int localFieldId, Observable target) {
            super(binding, localFieldId, target);
        }

        @Override
        void attach(LifecycleOwner owner) {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    private static final class LiveDataRegistration extends Registration {
        private final Observer<Object> observer = value -> changed(0);

        LiveDataRegistration(ViewDataBinding binding, int localFieldId, LiveData<?> target) {
            super(binding, localFieldId, target);
        }

        @SuppressWarnings("unchecked")
        private LiveData<Object> liveData() {
            return (LiveData<Object>) target;
        }

        @Override
        void attach(LifecycleOwner owner) {
            if (owner != null) {
                liveData().observe(owner, observer);
            }
        }

        @Override
        void detach() {
            liveData().removeObserver(observer);
        }
    }

    /** Runs the bindings held back while the lifecycle owner was stopped. */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartObserver(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding owner = binding.get();
            if (event == Lifecycle.Event.ON_START && owner != null) {
                owner.executePendingBindings();
            }
        }
    }
}
