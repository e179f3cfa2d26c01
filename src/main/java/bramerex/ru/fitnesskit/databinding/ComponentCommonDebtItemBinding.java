/*
 * Base binding type for the component_common_debt_item layout: it holds a bindable CommonDebtItem
 * and offers static factories that inflate that layout or bind an existing view. Each
 * non-deprecated factory supplies DataBindingUtil's default component and delegates to its
 * deprecated twin. That twin calls inflateInternal, or ViewDataBinding.bind, with
 * R.layout.component_common_debt_item and casts the result. setItem is abstract; the generated
 * subclass stores the item and schedules the text update.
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

public abstract class ComponentCommonDebtItemBinding extends ViewDataBinding {
  @Bindable
  protected bramerex.ru.fitnesskit.modules.profile.account.presenter.item.CommonDebtItem mItem;

  protected ComponentCommonDebtItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.CommonDebtItem item);

  @Nullable
  public bramerex.ru.fitnesskit.modules.profile.account.presenter.item.CommonDebtItem getItem() {
    // Returns the item set last, or null before setItem has been called.
    return mItem;
  }

  @NonNull
  public static ComponentCommonDebtItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component that the deprecated overload
    // would otherwise take from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCommonDebtItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is left
    // detached.
    return (ComponentCommonDebtItemBinding)ViewDataBinding.<ComponentCommonDebtItemBinding>inflateInternal(inflater, R.layout.component_common_debt_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentCommonDebtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCommonDebtItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, which leaves attaching the root view to the caller.
    return (ComponentCommonDebtItemBinding)ViewDataBinding.<ComponentCommonDebtItemBinding>inflateInternal(inflater, R.layout.component_common_debt_item, null, false, component);
  }

  public static ComponentCommonDebtItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentCommonDebtItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from component_common_debt_item.
    return (ComponentCommonDebtItemBinding)bind(component, view, R.layout.component_common_debt_item);
  }
}
