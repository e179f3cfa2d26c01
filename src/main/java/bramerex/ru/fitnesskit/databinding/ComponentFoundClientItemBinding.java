/*
 * Defines the binding for component_found_client_item: a FoundClientItem held in mItem and a
 * LinearLayout exposed as the public field itemClickView. The inflate and bind overloads without a
 * component forward to deprecated versions using DataBindingUtil's default component. Those pass
 * the layout id to ViewDataBinding and cast the result. setItem is abstract, so the implementation
 * decides how storing an item leads to a rebind.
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
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem;

public abstract class ComponentFoundClientItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemClickView;

  @Bindable
  protected FoundClientItem mItem;

  protected ComponentFoundClientItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout itemClickView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The superclass constructor runs first, so this field is null during that call.
    this.itemClickView = itemClickView;
  }

  public abstract void setItem(@Nullable FoundClientItem item);

  @Nullable
  public FoundClientItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentFoundClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFoundClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, root only lends layout parameters.
    return (ComponentFoundClientItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_found_client_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentFoundClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFoundClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is not attached anywhere.
    return (ComponentFoundClientItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_found_client_item, null, false, component);
  }

  public static ComponentFoundClientItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFoundClientItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a component_found_client_item layout for the cast to hold.
    return (ComponentFoundClientItemBinding)bind(component, view, R.layout.component_found_client_item);
  }
}
