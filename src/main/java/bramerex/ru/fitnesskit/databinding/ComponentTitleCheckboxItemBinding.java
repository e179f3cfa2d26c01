/*
 * Binding type for the component_title_checkbox_item layout. It exposes the layout's CheckBox and
 * keeps the TitleCheckboxItem whose data the views display. The static inflate methods build a new
 * view tree from that layout, and the bind methods attach to a view tree that already exists. Each
 * of these methods ends in ViewDataBinding.inflateInternal or bind, using the default
 * DataBindingComponent unless the caller passes one. The concrete subclass implements setItem and
 * decides how the item's values reach the views.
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
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem;

public abstract class ComponentTitleCheckboxItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  /**
   * Holds the item most recently passed to setItem, and getItem returns it. It may be null.
   */
  @Bindable
  protected TitleCheckboxItem mItem;

  protected ComponentTitleCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  /**
   * An implementation stores the item, marks it dirty and requests a rebind, so the views update
   * later and not during this call.
   */
  public abstract void setItem(@Nullable TitleCheckboxItem item);

  @Nullable
  public TitleCheckboxItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentTitleCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTitleCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout params. When attachToRoot is true it also adds the
    // inflated view to root.
    return (ComponentTitleCheckboxItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_title_checkbox_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTitleCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTitleCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return (ComponentTitleCheckboxItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_title_checkbox_item, null, false, component);
  }

  public static ComponentTitleCheckboxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentTitleCheckboxItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from
    // component_title_checkbox_item.
    return (ComponentTitleCheckboxItemBinding)bind(component, view, R.layout.component_title_checkbox_item);
  }
}
