/*
 * Base binding type for the component_debt layout, which has no bindable variables; it only
 * creates bindings. The non-deprecated inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated forms. Those forms call inflateInternal or ViewDataBinding.bind with
 * R.layout.component_debt and cast the result to this type.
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

public abstract class ComponentDebtBinding extends ViewDataBinding {
  protected ComponentDebtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new layout is added to root; otherwise root only shapes the
    // layout parameters.
    return (ComponentDebtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_debt, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is left for the caller to attach.
    return (ComponentDebtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_debt, null, false, component);
  }

  public static ComponentDebtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDebtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from component_debt.
    return (ComponentDebtBinding)bind(component, view, R.layout.component_debt);
  }
}
