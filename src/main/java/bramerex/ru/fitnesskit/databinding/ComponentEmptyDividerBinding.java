/*
 * Gives typed access to the component_empty_divider layout, whose only content is a single root
 * view, plus one bindable EmptyDividerItem. Instances come from inflating the layout or binding an
 * existing view, always under that layout id. Overloads without a component use DataBindingUtil's
 * default. setItem is abstract and is implemented by ComponentEmptyDividerBindingImpl.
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
import bramerex.ru.fitnesskit.ui.components.items.EmptyDividerItem;

public abstract class ComponentEmptyDividerBinding extends ViewDataBinding {
  /**
   * Holds the last item passed to setItem and is returned by getItem; null until set.
   */
  @Bindable
  protected EmptyDividerItem mItem;

  protected ComponentEmptyDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable EmptyDividerItem item);

  @Nullable
  public EmptyDividerItem getItem() {
    return mItem;
  }

  /**
   * Uses the default component. With attachToRoot true the divider is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ComponentEmptyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentEmptyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentEmptyDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_empty_divider, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the divider gets no container layout parameters yet.
   */
  @NonNull
  public static ComponentEmptyDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentEmptyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ComponentEmptyDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_empty_divider, null, false, component);
  }

  /**
   * The view must come from component_empty_divider, since that layout id is used for the lookup.
   */
  public static ComponentEmptyDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentEmptyDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComponentEmptyDividerBinding)bind(component, view, R.layout.component_empty_divider);
  }
}
