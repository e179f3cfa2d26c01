/*
 * Base binding type for the component_debts_item layout: it holds a bindable DebtItem and exposes
 * two views, active and cardViewActive, for direct access. The generated subclass passes these
 * views up through the constructor from its mapped bindings array. Static inflate and bind
 * factories fill in DataBindingUtil's default component and call inflateInternal or
 * ViewDataBinding.bind with R.layout.component_debts_item. setItem is left to the subclass.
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

public abstract class ComponentDebtsItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView active;
  @NonNull
  public final androidx.cardview.widget.CardView cardViewActive;
  @Bindable
  protected bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem mItem;

  protected ComponentDebtsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView active, androidx.cardview.widget.CardView cardViewActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    // Both view fields are final and are set before the subclass constructor body runs.
    this.cardViewActive = cardViewActive;
  }

  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem item);

  @Nullable
  public bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem getItem() {
    // Returns the item stored by the last setItem call, or null if none was set.
    return mItem;
  }

  @NonNull
  public static ComponentDebtsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDebtsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the view stays detached.
    return (ComponentDebtsItemBinding)ViewDataBinding.<ComponentDebtsItemBinding>inflateInternal(inflater, R.layout.component_debts_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentDebtsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDebtsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ComponentDebtsItemBinding)ViewDataBinding.<ComponentDebtsItemBinding>inflateInternal(inflater, R.layout.component_debts_item, null, false, component);
  }

  public static ComponentDebtsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDebtsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from component_debts_item.
    return (ComponentDebtsItemBinding)bind(component, view, R.layout.component_debts_item);
  }
}
