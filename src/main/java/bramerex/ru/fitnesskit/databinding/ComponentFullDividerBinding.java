/*
 * Abstract data binding for the component_full_divider layout that holds one FullDividerItem.
 * inflate builds a view tree from that layout and bind wraps an existing one, both with
 * DataBindingUtil's default binding component, and the concrete subclass supplies setItem.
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
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem;

public abstract class ComponentFullDividerBinding extends ViewDataBinding {
  @Bindable
  protected FullDividerItem mItem;

  protected ComponentFullDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FullDividerItem item);

  @Nullable
  public FullDividerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentFullDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds only when the binding built for component_full_divider is of this type;
    // attachToRoot decides whether the new tree is added to root.
    return (ComponentFullDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_full_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentFullDividerBinding bind(@NonNull View view) {
    // Takes a view already inflated from component_full_divider rather than inflating a new one.
    return (ComponentFullDividerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_full_divider);
  }
}
