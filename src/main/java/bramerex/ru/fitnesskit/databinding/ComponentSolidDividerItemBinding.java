/*
 * Entry points for the component_solid_divider_item layout, bound to a SolidDividerItem held in
 * mItem. A single inflate and a single bind each pass DataBindingUtil's default component and cast
 * the result. setItem is abstract, so storing the item and flagging the change fall to the
 * subclass.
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
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.SolidDividerItem;

public abstract class ComponentSolidDividerItemBinding extends ViewDataBinding {
  /**
   * Read by getItem. Assign through setItem so the subclass can flag the change.
   */
  @Bindable
  protected SolidDividerItem mItem;

  protected ComponentSolidDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SolidDividerItem item);

  @Nullable
  public SolidDividerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentSolidDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false returns it detached, and the caller adds it.
    return (ComponentSolidDividerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_solid_divider_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentSolidDividerItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from component_solid_divider_item.
    return (ComponentSolidDividerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_solid_divider_item);
  }
}
