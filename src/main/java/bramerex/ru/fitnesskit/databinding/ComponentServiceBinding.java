/*
 * Ties the component_service layout to one ServiceItem held in mItem. The static inflate overloads
 * build a binding from the layout resource, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component to the
 * ones that take it, so both paths reach inflateInternal or bind with the same layout id. setItem
 * is abstract: the concrete subclass stores the item and schedules the view update.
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

public abstract class ComponentServiceBinding extends ViewDataBinding {
  /**
   * Read by getItem and by the subclass when it rebinds. Assign it through setItem so the change
   * is flagged and a rebind is requested; writing the field directly skips both.
   */
  @Bindable
  protected bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem mItem;

  protected ComponentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem item);

  @Nullable
  public bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root. Root may be null, and then no
    // parent supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Deprecated mark points callers to the three-argument form, which supplies the default
    // component itself.
    return (ComponentServiceBinding)ViewDataBinding.<ComponentServiceBinding>inflateInternal(inflater, R.layout.component_service, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attachToRoot mean the row comes back detached with no parent layout
    // params, so the caller must add it to a parent.
    return (ComponentServiceBinding)ViewDataBinding.<ComponentServiceBinding>inflateInternal(inflater, R.layout.component_service, null, false, component);
  }

  public static ComponentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating one. The cast assumes the view was
    // inflated from component_service.
    return (ComponentServiceBinding)bind(component, view, R.layout.component_service);
  }
}
