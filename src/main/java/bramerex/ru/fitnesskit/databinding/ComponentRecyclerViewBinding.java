/*
 * Typed binding for a layout holding a RecyclerView, with one nullable FlowRecyclerItem as its
 * bindable variable. The RecyclerView is exposed as a public final field for direct use by
 * callers, for example to set an adapter. The inflate overloads create the view from
 * component_recycler_view with or without a parent, and the bind overloads wrap an existing one.
 * All forms that take no component use the default binding component.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.FlowRecyclerItem;

public abstract class ComponentRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected FlowRecyclerItem mItem;

  protected ComponentRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable FlowRecyclerItem item);

  @Nullable
  public FlowRecyclerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentRecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a hierarchy itself.
    return (ComponentRecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_recycler_view, null, false, component);
  }

  public static ComponentRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComponentRecyclerViewBinding)bind(component, view, R.layout.component_recycler_view);
  }
}
