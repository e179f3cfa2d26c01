/*
 * Abstract binding for the selector view layout. It has no bindable variables and exposes no view
 * fields. Its static factories either inflate the layout or bind a view that already exists. The
 * shorter overloads pass the default component to the deprecated ones, which take the component
 * from the caller.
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

public abstract class SelectorViewBinding extends ViewDataBinding {
  protected SelectorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (SelectorViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selector_view, root, attachToRoot, component);
  }

  @NonNull
  public static SelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached and has no parent layout parameters.
    return (SelectorViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selector_view, null, false, component);
  }

  public static SelectorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectorViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from the selector view layout.
    return (SelectorViewBinding)bind(component, view, R.layout.selector_view);
  }
}
