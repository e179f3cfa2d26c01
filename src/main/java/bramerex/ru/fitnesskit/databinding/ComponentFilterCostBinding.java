/*
 * Defines the binding for the component_filter_cost layout. It has no variables and no view
 * fields, so it offers only factory methods. The inflate and bind overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated ones. Those pass the
 * layout id to ViewDataBinding and cast the result.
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

public abstract class ComponentFilterCostBinding extends ViewDataBinding {
  protected ComponentFilterCostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentFilterCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFilterCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root, if given,
    // only supplies layout parameters.
    return (ComponentFilterCostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_filter_cost, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentFilterCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFilterCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return (ComponentFilterCostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_filter_cost, null, false, component);
  }

  public static ComponentFilterCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFilterCostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of a component_filter_cost layout.
    return (ComponentFilterCostBinding)bind(component, view, R.layout.component_filter_cost);
  }
}
