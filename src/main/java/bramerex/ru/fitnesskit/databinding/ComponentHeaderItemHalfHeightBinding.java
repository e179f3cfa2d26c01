/*
 * Abstract data binding for the component_header_item_half_height layout. It holds a HeaderItem,
 * the same item type ComponentHeaderItemBinding takes. Public inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the @Deprecated overloads, which do the
 * work. The concrete subclass implements setItem.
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
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem;

public abstract class ComponentHeaderItemHalfHeightBinding extends ViewDataBinding {
  @Bindable
  protected HeaderItem mItem;

  protected ComponentHeaderItemHalfHeightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable HeaderItem item);

  @Nullable
  public HeaderItem getItem() {
    // Returns whatever setItem last stored, which may be null.
    return mItem;
  }

  @NonNull
  public static ComponentHeaderItemHalfHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHeaderItemHalfHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the binding built for component_header_item_half_height is of this
    // type; attachToRoot decides whether the tree joins root.
    return (ComponentHeaderItemHalfHeightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_header_item_half_height, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentHeaderItemHalfHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHeaderItemHalfHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return (ComponentHeaderItemHalfHeightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_header_item_half_height, null, false, component);
  }

  public static ComponentHeaderItemHalfHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentHeaderItemHalfHeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from component_header_item_half_height.
    return (ComponentHeaderItemHalfHeightBinding)bind(component, view, R.layout.component_header_item_half_height);
  }
}
