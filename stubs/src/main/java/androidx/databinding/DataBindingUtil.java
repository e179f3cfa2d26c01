/* Stand-in for the AndroidX data binding runtime, which no registry here serves: inflates data-bound layouts and binds them through the app's mappers. */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The real library finds the app's mapper through the generated androidx.databinding.DataBinderMapperImpl.
 * The stubs are compiled before the app, so the app's mappers (the checked-in
 * bramerex.ru.fitnesskit.DataBinderMapperImpl, and a ru.zaltabex.kaliningrad one if present) are loaded by
 * name here, together with the mappers they list in collectDependencies().
 */
public class DataBindingUtil {
    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    static {
        for (String name : new String[] {"bramerex.ru.fitnesskit.DataBinderMapperImpl", "ru.zaltabex.kaliningrad.DataBinderMapperImpl"}) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException absent) {
                // this module has no mapper
            }
        }
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : MAPPERS) {
            if (known.getClass() == mapper.getClass()) return;
        }
        MAPPERS.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) addMapper(dependency);
    }

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
            DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int index = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the first child the inflate added; for a merge layout that adds several, the
        // library binds them all through the View[] mapper.
        return bind(bindingComponent, attached ? parent.getChildAt(index) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }
}
