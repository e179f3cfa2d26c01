/*
 * Abstract data binding for the component_header_item layout that holds one HeaderItem. Each
 * public inflate and bind overload without a component argument passes DataBindingUtil's default
 * component to the matching @Deprecated overload, which does the work. The concrete subclass
 * implements setItem.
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

public abstract class ComponentHeaderItemBinding extends ViewDataBinding {
  @Bindable
  protected HeaderItem mItem;

  protected ComponentHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable HeaderItem item);

  @Nullable
  public HeaderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the binding built for component_header_item is of this type;
    // attachToRoot decides whether the tree joins root.
    return (ComponentHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater does not turn the root element's
    // layout_ attributes into LayoutParams, and the caller must add the returned view to a
    // container itself.
    return (ComponentHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_header_item, null, false, component);
  }

  public static ComponentHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from component_header_item; component is passed through
    // unchanged.
    return (ComponentHeaderItemBinding)bind(component, view, R.layout.component_header_item);
  }
}
