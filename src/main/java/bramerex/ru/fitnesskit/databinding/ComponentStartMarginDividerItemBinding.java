/*
 * Ties the component_start_margin_divider_item layout to a StartMarginDividerItem held in mItem.
 * The subclass implements setItem. inflate either places the layout into a parent or returns it
 * detached, and bind wraps a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component to the ones that take it, so every path uses
 * the same layout id.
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
import bramerex.ru.fitnesskit.ui.components.items.StartMarginDividerItem;

public abstract class ComponentStartMarginDividerItemBinding extends ViewDataBinding {
  /**
   * Read by getItem. setItem is the setter that marks it dirty and requests a rebind.
   */
  @Bindable
  protected StartMarginDividerItem mItem;

  protected ComponentStartMarginDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable StartMarginDividerItem item);

  @Nullable
  public StartMarginDividerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentStartMarginDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. A null root gives no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentStartMarginDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Deprecated mark points callers to the form without a component, which supplies the
    // default one.
    return (ComponentStartMarginDividerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_start_margin_divider_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentStartMarginDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentStartMarginDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot: the view comes back detached.
    return (ComponentStartMarginDividerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_start_margin_divider_item, null, false, component);
  }

  public static ComponentStartMarginDividerItemBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind overloads end in the same call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentStartMarginDividerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from component_start_margin_divider_item.
    return (ComponentStartMarginDividerItemBinding)bind(component, view, R.layout.component_start_margin_divider_item);
  }
}
