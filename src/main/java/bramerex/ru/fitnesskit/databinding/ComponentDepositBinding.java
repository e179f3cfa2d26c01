/*
 * Gives typed access to the component_deposit layout with one bindable account DepositItem and no
 * public view fields. Instances come from inflating that layout or from binding a view already
 * inflated from it. Each overload without a component delegates to the one that takes a component,
 * using DataBindingUtil's default. setItem is abstract; ComponentDepositBindingImpl implements it
 * by marking the item dirty for the next binding pass.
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

public abstract class ComponentDepositBinding extends ViewDataBinding {
  /**
   * The account-profile DepositItem last passed to setItem. It stays null until set and is
   * returned unchanged by getItem.
   */
  @Bindable
  protected bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem mItem;

  protected ComponentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem item);

  @Nullable
  public bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated root is added to
   * root as its child.
   */
  @NonNull
  public static ComponentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentDepositBinding)ViewDataBinding.<ComponentDepositBinding>inflateInternal(inflater, R.layout.component_deposit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters are left for whatever container later adds the
   * view.
   */
  @NonNull
  public static ComponentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ComponentDepositBinding)ViewDataBinding.<ComponentDepositBinding>inflateInternal(inflater, R.layout.component_deposit, null, false, component);
  }

  /**
   * The given view must come from component_deposit, since the lookup is made under that layout
   * id.
   */
  public static ComponentDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDepositBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentDepositBinding)bind(component, view, R.layout.component_deposit);
  }
}
