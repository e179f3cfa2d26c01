/*
 * Gives typed access to the component_deposit_info_item layout, which has two bindable values: a
 * deposit-profile DepositItem and a nullable Boolean selection flag. Each value has a getter here
 * and an abstract setter that ComponentDepositInfoItemBindingImpl implements by marking that value
 * dirty. The inflate and bind overloads all use the same layout id. Those without a component
 * argument supply DataBindingUtil's default.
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

public abstract class ComponentDepositInfoItemBinding extends ViewDataBinding {
  /**
   * Last item given to setItem, returned unchanged by getItem; null until assigned.
   */
  @Bindable
  protected bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem mItem;
  /**
   * A boxed Boolean, so it can be null. The binding pass treats null as not selected.
   */
  @Bindable
  protected java.lang.Boolean mIsSelected;

  protected ComponentDepositInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem item);

  @Nullable
  public bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem getItem() {
    return mItem;
  }

  /**
   * Selection can change separately from the item; each setter raises its own dirty bit, and
   * either bit refreshes the whole row.
   */
  public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);

  @Nullable
  public java.lang.Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * When attachToRoot is false the root only provides layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static ComponentDepositInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDepositInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentDepositInfoItemBinding)ViewDataBinding.<ComponentDepositInfoItemBinding>inflateInternal(inflater, R.layout.component_deposit_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentDepositInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDepositInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ComponentDepositInfoItemBinding)ViewDataBinding.<ComponentDepositInfoItemBinding>inflateInternal(inflater, R.layout.component_deposit_info_item, null, false, component);
  }

  /**
   * Works only on a view inflated from component_deposit_info_item, because that layout id drives
   * the lookup.
   */
  public static ComponentDepositInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDepositInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentDepositInfoItemBinding)bind(component, view, R.layout.component_deposit_info_item);
  }
}
