/*
 * Binding type for the component_training_item layout. It holds a TrainingItem and exposes no
 * views directly, so callers change the display only through setItem. The inflate methods create
 * the layout and the bind methods wrap an existing one. Without an explicit component, each one
 * falls back to DataBindingUtil's default component. The concrete subclass fills the views from
 * the item.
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
import bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem;

public abstract class ComponentTrainingItemBinding extends ViewDataBinding {
  /**
   * Holds the item last set through setItem. It is null until one is given, and it may be set to
   * null.
   */
  @Bindable
  protected TrainingItem mItem;

  protected ComponentTrainingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the item, marks it dirty and requests a rebind. The texts change in
   * the next binding pass.
   */
  public abstract void setItem(@Nullable TrainingItem item);

  @Nullable
  public TrainingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout params. It adds the view to root only when attachToRoot
    // is true.
    return (ComponentTrainingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_training_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent, so the caller has to add it to a hierarchy.
    return (ComponentTrainingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_training_item, null, false, component);
  }

  public static ComponentTrainingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentTrainingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view that was inflated from component_training_item.
    return (ComponentTrainingItemBinding)bind(component, view, R.layout.component_training_item);
  }
}
