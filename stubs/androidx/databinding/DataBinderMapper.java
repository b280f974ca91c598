/*
 * Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served): the base of
 * the generated mappers that turn a layout id and an inflated root view into its binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root view tag such as "layout/name_0", or 0 when the tag is not this mapper's. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules that this one depends on, searched after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
