/*
 * Typed binding for the component_profile_view2 layout, with a nullable ProfileItem2 as its only
 * variable. Every inflate overload reaches inflateInternal with that layout, and every bind
 * overload attaches to a view already built from it. Forms that take no component use
 * DataBindingUtil's default one. The subclass supplies setItem, while getItem here just returns
 * the stored field.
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

public abstract class ComponentProfileView2Binding extends ViewDataBinding {
  /**
   * Kept in the base so getItem works without the subclass; null until setItem runs.
   */
  @Bindable
  protected bramerex.ru.fitnesskit.ui.components.items.ProfileItem2 mItem;

  protected ComponentProfileView2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.ProfileItem2 item);

  @Nullable
  public bramerex.ru.fitnesskit.ui.components.items.ProfileItem2 getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentProfileView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentProfileView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentProfileView2Binding)ViewDataBinding.<ComponentProfileView2Binding>inflateInternal(inflater, R.layout.component_profile_view2, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentProfileView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentProfileView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the result is not added to any view group.
    return (ComponentProfileView2Binding)ViewDataBinding.<ComponentProfileView2Binding>inflateInternal(inflater, R.layout.component_profile_view2, null, false, component);
  }

  public static ComponentProfileView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentProfileView2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentProfileView2Binding)bind(component, view, R.layout.component_profile_view2);
  }
}
