/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates in
 * the app module: the merged mapper that DataBindingUtil asks, starting at the app's own mapper,
 * com.obtavel.android.DataBinderMapperImpl (loaded by name, so that this folder compiles on its own).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.obtavel.android.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data binding mapper " + APP_MAPPER + " is missing", e);
        }
    }
}
