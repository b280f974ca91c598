/*
 * Stand-in for androidx.databinding.ViewStubProxy (data binding runtime, not served): holds a bound
 * layout's ViewStub and, once the stub is inflated, its root view and that view's binding.
 */
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewStubProxy {
    private ViewStub viewStub;
    private View root;
    private ViewDataBinding binding;
    private ViewDataBinding containingBinding;
    private ViewStub.OnInflateListener onInflateListener;

    public ViewStubProxy(@NonNull ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            root = inflated;
            binding = DataBindingUtil.bind(containingBinding == null ? null : containingBinding.bindingComponent(),
                    inflated, stub.getLayoutResource());
            this.viewStub = null;
            if (onInflateListener != null) {
                onInflateListener.onInflate(stub, inflated);
                onInflateListener = null;
            }
            if (containingBinding != null) {
                // This stub only marks the containing binding dirty; the library also forces its
                // bindings to run at once, before the inflate call returns.
                containingBinding.invalidateAll();
            }
        });
    }

    public void setContainingBinding(@NonNull ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public boolean isInflated() {
        return root != null;
    }

    public View getRoot() {
        return root;
    }

    @Nullable
    public ViewDataBinding getBinding() {
        return binding;
    }

    /** The stub, until it is inflated; null after. */
    @Nullable
    public ViewStub getViewStub() {
        return viewStub;
    }

    public void setOnInflateListener(@Nullable ViewStub.OnInflateListener listener) {
        if (viewStub != null) {
            onInflateListener = listener;
        }
    }
}
