/*
 * Abstract binding for the selector component layout that exposes the inner selector view as a
 * public field and holds the bindable selector item. The static factories either inflate the
 * layout or bind a view that already exists. The shorter overloads pass the default component to
 * the deprecated ones, which take the component from the caller. A subclass constructor fills the
 * field once, and setItem is left to that subclass.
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
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.SelectorItem;

public abstract class SurgutComponentSelectorViewBinding extends ViewDataBinding {
  /**
   * This field is final and non-null, passed in by the subclass from its bindings array.
   */
  @NonNull
  public final bramerex.ru.fitnesskit.ui.components.views.surgut.SelectorView selectorView;

  /**
   * Only a subclass's setItem assigns this field, and getItem returns it as it stands.
   */
  @Bindable
  protected SelectorItem mItem;

  protected SurgutComponentSelectorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      bramerex.ru.fitnesskit.ui.components.views.surgut.SelectorView selectorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectorView = selectorView;
  }

  public abstract void setItem(@Nullable SelectorItem item);

  @Nullable
  public SelectorItem getItem() {
    return mItem;
  }

  @NonNull
  public static SurgutComponentSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurgutComponentSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (SurgutComponentSelectorViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.surgut_component_selector_view, root, attachToRoot, component);
  }

  @NonNull
  public static SurgutComponentSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurgutComponentSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached and has no parent layout parameters.
    return (SurgutComponentSelectorViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.surgut_component_selector_view, null, false, component);
  }

  public static SurgutComponentSelectorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurgutComponentSelectorViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from the selector component layout.
    return (SurgutComponentSelectorViewBinding)bind(component, view, R.layout.surgut_component_selector_view);
  }
}
