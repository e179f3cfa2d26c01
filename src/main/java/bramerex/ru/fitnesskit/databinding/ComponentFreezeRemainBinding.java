/*
 * Defines the binding for component_freeze_remain: a FreezeRemainItem held in mItem and static
 * factories for that layout. The inflate and bind overloads without a component call deprecated
 * twins with DataBindingUtil's default component. Those pass the layout id to ViewDataBinding and
 * cast the result to this type. setItem is abstract, and the implementation both stores the item
 * and requests a rebind.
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

public abstract class ComponentFreezeRemainBinding extends ViewDataBinding {
  @Bindable
  protected bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem mItem;

  protected ComponentFreezeRemainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem item);

  @Nullable
  public bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem getItem() {
    // Returns whatever setItem stored last, which may be null.
    return mItem;
  }

  @NonNull
  public static ComponentFreezeRemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFreezeRemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only shapes the layout
    // parameters.
    return (ComponentFreezeRemainBinding)ViewDataBinding.<ComponentFreezeRemainBinding>inflateInternal(inflater, R.layout.component_freeze_remain, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentFreezeRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFreezeRemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view comes back unattached.
    return (ComponentFreezeRemainBinding)ViewDataBinding.<ComponentFreezeRemainBinding>inflateInternal(inflater, R.layout.component_freeze_remain, null, false, component);
  }

  public static ComponentFreezeRemainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFreezeRemainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a component_freeze_remain layout for the cast to succeed.
    return (ComponentFreezeRemainBinding)bind(component, view, R.layout.component_freeze_remain);
  }
}
