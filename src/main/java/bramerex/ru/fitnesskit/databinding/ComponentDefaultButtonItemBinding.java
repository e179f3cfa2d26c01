/*
 * Gives typed access to the component_default_button_item layout, which holds a DefaultButton view
 * and one bindable DefaultButtonItem slot. A caller either inflates the layout or binds a view
 * already inflated from it. Every inflate and bind overload ends in ViewDataBinding with the same
 * layout id. The overloads without a component argument pass DataBindingUtil's default component.
 * Setting the item is left abstract, so a subclass decides how the item reaches the button.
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

public abstract class ComponentDefaultButtonItemBinding extends ViewDataBinding {
  /**
   * The button view located in the inflated layout; it is set once in the constructor and is
   * final, so it always refers to that same view.
   */
  @NonNull
  public final bramerex.ru.fitnesskit.ui.DefaultButton button;
  /**
   * Holds whatever was last passed to setItem; getItem returns this field directly, so it reads
   * null until an item is assigned.
   */
  @Bindable
  protected bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem mItem;

  protected ComponentDefaultButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, bramerex.ru.fitnesskit.ui.DefaultButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * In ComponentDefaultButtonItemBindingImpl this only stores the item and marks it dirty; the
   * button's text and margins change on the next binding pass, not during this call.
   */
  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem item);

  @Nullable
  public bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters and the returned view is not
   * added to it; with true it becomes the root's child.
   */
  @NonNull
  public static ComponentDefaultButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDefaultButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentDefaultButtonItemBinding)ViewDataBinding.<ComponentDefaultButtonItemBinding>inflateInternal(inflater, R.layout.component_default_button_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * something adds it to one.
   */
  @NonNull
  public static ComponentDefaultButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDefaultButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ComponentDefaultButtonItemBinding)ViewDataBinding.<ComponentDefaultButtonItemBinding>inflateInternal(inflater, R.layout.component_default_button_item, null, false, component);
  }

  /**
   * The view must have been inflated from component_default_button_item, because this overload
   * looks it up under that layout id.
   */
  public static ComponentDefaultButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDefaultButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentDefaultButtonItemBinding)bind(component, view, R.layout.component_default_button_item);
  }
}
