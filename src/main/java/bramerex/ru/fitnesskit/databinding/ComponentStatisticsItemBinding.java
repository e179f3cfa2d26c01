/*
 * Creates bindings for the component_statistics_item layout, which holds no bound variable.
 * inflate either places the layout into a parent or returns it detached, and bind wraps a view
 * that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component to the ones that take it.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

public abstract class ComponentStatisticsItemBinding extends ViewDataBinding {
  protected ComponentStatisticsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. A null root gives no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Deprecated mark points callers to the form without a component.
    return (ComponentStatisticsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_statistics_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false returns the view unattached.
    return (ComponentStatisticsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_statistics_item, null, false, component);
  }

  public static ComponentStatisticsItemBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads reach the same call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentStatisticsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from component_statistics_item.
    return (ComponentStatisticsItemBinding)bind(component, view, R.layout.component_statistics_item);
  }
}
