/*
 * Ties the component_time_picker_item layout to a TimePickerItem held in mItem. The layout's
 * TimePickerView is exposed as a public final field, so callers can reach the picker directly. The
 * concrete subclass hands that view to the constructor and implements setItem. The inflate and
 * bind overloads without a component argument pass DataBindingUtil's default component to the ones
 * that take it.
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
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem;

public abstract class ComponentTimePickerItemBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same picker for the binding's
   * whole life. NonNull relies on the layout containing this view.
   */
  @NonNull
  public final bramerex.ru.fitnesskit.ui.components.views.TimePickerView timePickerPersonalTraining;

  /**
   * Read by getItem. Assign through setItem so the subclass can flag the change.
   */
  @Bindable
  protected TimePickerItem mItem;

  protected ComponentTimePickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      bramerex.ru.fitnesskit.ui.components.views.TimePickerView timePickerPersonalTraining) {
    super(_bindingComponent, _root, _localFieldCount);
    // The picker is stored after the base constructor runs, so it is set before any caller gets
    // the binding.
    this.timePickerPersonalTraining = timePickerPersonalTraining;
  }

  public abstract void setItem(@Nullable TimePickerItem item);

  @Nullable
  public TimePickerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentTimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. A null root gives no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Deprecated mark points callers to the form without a component.
    return (ComponentTimePickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_time_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTimePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false returns the view unattached.
    return (ComponentTimePickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_time_picker_item, null, false, component);
  }

  public static ComponentTimePickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentTimePickerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from component_time_picker_item.
    return (ComponentTimePickerItemBinding)bind(component, view, R.layout.component_time_picker_item);
  }
}
