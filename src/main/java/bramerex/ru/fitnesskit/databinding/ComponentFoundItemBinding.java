/*
 * Defines the binding for component_found_item: a FoundItem held in mItem and a FrameLayout
 * exposed as the public field itemClickView. Overloads without a component argument pass
 * DataBindingUtil's default component to deprecated twins. Those hand the component_found_item
 * layout id to ViewDataBinding and cast the result. setItem is abstract, so each implementation
 * pairs storing the item with its own rebind request.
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
import bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem;

public abstract class ComponentFoundItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout itemClickView;

  @Bindable
  protected FoundItem mItem;

  protected ComponentFoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout itemClickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClickView = itemClickView;
  }

  public abstract void setItem(@Nullable FoundItem item);

  @Nullable
  public FoundItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentFoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentFoundItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_found_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentFoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller receives a detached view.
    return (ComponentFoundItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_found_item, null, false, component);
  }

  public static ComponentFoundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFoundItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a component_found_item layout, otherwise the cast fails.
    return (ComponentFoundItemBinding)bind(component, view, R.layout.component_found_item);
  }
}
