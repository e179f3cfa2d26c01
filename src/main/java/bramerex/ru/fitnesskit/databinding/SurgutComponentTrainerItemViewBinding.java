/*
 * Abstract binding for the surgut_component_trainer_item_view layout. It holds the bound
 * TrainerViewItem and offers static factories that inflate or bind that layout. Factories without
 * a component hand DataBindingUtil's default component to a deprecated overload. That overload
 * goes through ViewDataBinding.inflateInternal or bind with the layout id and casts the result.
 * The subclass implements setItem and decides how the item's fields reach the views.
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
import bramerex.ru.fitnesskit.ui.components.items.surgut.TrainerViewItem;

public abstract class SurgutComponentTrainerItemViewBinding extends ViewDataBinding {
  /**
   * Set only via setItem and returned unchanged by getItem; it is null until an item is bound.
   */
  @Bindable
  protected TrainerViewItem mItem;

  protected SurgutComponentTrainerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TrainerViewItem item);

  @Nullable
  public TrainerViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static SurgutComponentTrainerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params only; the inflated view joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurgutComponentTrainerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SurgutComponentTrainerItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.surgut_component_trainer_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static SurgutComponentTrainerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurgutComponentTrainerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the returned view.
    return (SurgutComponentTrainerItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.surgut_component_trainer_item_view, null, false, component);
  }

  public static SurgutComponentTrainerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurgutComponentTrainerItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches this binding to a view of this layout that already exists instead of inflating a
    // new one.
    return (SurgutComponentTrainerItemViewBinding)bind(component, view, R.layout.surgut_component_trainer_item_view);
  }
}
