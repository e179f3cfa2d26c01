/*
 * Binding type for the component_title_value_item layout. It holds a TitleValueItem and exposes
 * the layout's root ConstraintLayout as clTitleValueComponent. The inflate methods create a new
 * view tree from the layout, and the bind methods wrap one that is already inflated. Without an
 * explicit component, each method uses the default DataBindingComponent from DataBindingUtil. The
 * concrete subclass implements setItem and copies the item's values into the views.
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

public abstract class ComponentTitleValueItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitleValueComponent;
  /**
   * Holds the item last passed to setItem. It can be null, and in that case the subclass shows
   * empty values.
   */
  @Bindable
  protected bramerex.ru.fitnesskit.ui.components.items.TitleValueItem mItem;

  protected ComponentTitleValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTitleValueComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleValueComponent = clTitleValueComponent;
  }

  /**
   * An implementation records the item and schedules a rebind. The views are updated later, in the
   * binding pass, not during this call.
   */
  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.TitleValueItem item);

  @Nullable
  public bramerex.ru.fitnesskit.ui.components.items.TitleValueItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentTitleValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTitleValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only to build layout params. With true, it
    // also adds the inflated view to root.
    return (ComponentTitleValueItemBinding)ViewDataBinding.<ComponentTitleValueItemBinding>inflateInternal(inflater, R.layout.component_title_value_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTitleValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTitleValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so its layout params come from the layout alone and
    // the caller must attach it.
    return (ComponentTitleValueItemBinding)ViewDataBinding.<ComponentTitleValueItemBinding>inflateInternal(inflater, R.layout.component_title_value_item, null, false, component);
  }

  public static ComponentTitleValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentTitleValueItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that was inflated from component_title_value_item.
    return (ComponentTitleValueItemBinding)bind(component, view, R.layout.component_title_value_item);
  }
}
