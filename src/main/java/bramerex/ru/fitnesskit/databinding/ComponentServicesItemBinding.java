/*
 * Ties the component_services_item layout to a CategoryItem held in mItem, with setItem left
 * abstract for the subclass. This form offers a single inflate and a single bind, and both pass
 * DataBindingUtil's default component.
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
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoryItem;

public abstract class ComponentServicesItemBinding extends ViewDataBinding {
  /**
   * Read by getItem and by the subclass rebind. setItem is the setter that flags the change.
   */
  @Bindable
  protected CategoryItem mItem;

  protected ComponentServicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CategoryItem item);

  @Nullable
  public CategoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentServicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false returns it detached. The cast assumes the
    // layout resolves to this binding type.
    return (ComponentServicesItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_services_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentServicesItemBinding bind(@NonNull View view) {
    // Wraps a view that already exists. The cast assumes it came from component_services_item.
    return (ComponentServicesItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_services_item);
  }
}
