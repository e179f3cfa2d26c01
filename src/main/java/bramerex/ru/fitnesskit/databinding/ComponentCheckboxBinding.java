/*
 * Base binding type for the component_checkbox layout: it holds the bindable CheckBoxItem and
 * offers static factories that inflate that layout or bind a view that is already inflated. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default binding component to
 * their deprecated counterparts. Those counterparts name R.layout.component_checkbox and cast the
 * result to this type. setItem is implemented by the generated subclass, which also schedules the
 * view refresh.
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
import bramerex.ru.fitnesskit.ui.components.items.CheckBoxItem;

public abstract class ComponentCheckboxBinding extends ViewDataBinding {
  @Bindable
  protected CheckBoxItem mItem;

  protected ComponentCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CheckBoxItem item);

  @Nullable
  public CheckBoxItem getItem() {
    // Returns the item last stored by setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return (ComponentCheckboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the returned view is not attached to any
    // parent.
    return (ComponentCheckboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_checkbox, null, false, component);
  }

  public static ComponentCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the view together with this layout's id to ViewDataBinding.bind, and the cast assumes
    // the view was inflated from component_checkbox.
    return (ComponentCheckboxBinding)bind(component, view, R.layout.component_checkbox);
  }
}
