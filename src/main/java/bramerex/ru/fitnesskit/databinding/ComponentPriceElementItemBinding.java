/*
 * Defines the typed binding for the price element row layout. It stores one nullable
 * CostServicesItem as its bindable variable, and its static factories either inflate that layout
 * or attach to a view already built from it. Both return the concrete subclass, which performs the
 * view updates.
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
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.CostServicesItem;

public abstract class ComponentPriceElementItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned unchanged by getItem.
   */
  @Bindable
  protected CostServicesItem mItem;

  protected ComponentPriceElementItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CostServicesItem item);

  @Nullable
  public CostServicesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentPriceElementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and attachToRoot decides whether the new view is added
    // to root.
    return (ComponentPriceElementItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_price_element_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentPriceElementItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (ComponentPriceElementItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_price_element_item);
  }
}
