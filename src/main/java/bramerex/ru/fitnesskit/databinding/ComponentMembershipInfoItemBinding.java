/*
 * Declares the typed binding for the membership info row layout. It holds the MembershipInfoItem
 * shown in the row and offers static factories that either inflate that layout or attach to a view
 * already built from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * fixed layout id, so the data binding library, not this class, picks the concrete subclass that
 * is returned. The shorter overloads fill in DataBindingUtil's default component before
 * delegating.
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

public abstract class ComponentMembershipInfoItemBinding extends ViewDataBinding {
  @Bindable
  protected bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem mItem;

  protected ComponentMembershipInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this: it also flags the row dirty and schedules a rebind. Assigning
   * mItem directly would store the item but never refresh the views.
   */
  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem item);

  @Nullable
  public bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentMembershipInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes straight to inflateInternal. When attachToRoot is true, the inflated view
   * is added to root.
   */
  @NonNull
  @Deprecated
  public static ComponentMembershipInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentMembershipInfoItemBinding)ViewDataBinding.<ComponentMembershipInfoItemBinding>inflateInternal(inflater, R.layout.component_membership_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentMembershipInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no parent layout params apply and the view is not attached
   * anywhere.
   */
  @NonNull
  @Deprecated
  public static ComponentMembershipInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ComponentMembershipInfoItemBinding)ViewDataBinding.<ComponentMembershipInfoItemBinding>inflateInternal(inflater, R.layout.component_membership_info_item, null, false, component);
  }

  public static ComponentMembershipInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating a new one. The layout id is passed along so the
   * lookup matches component_membership_info_item.
   */
  @Deprecated
  public static ComponentMembershipInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentMembershipInfoItemBinding)bind(component, view, R.layout.component_membership_info_item);
  }
}
