/*
 * Abstract data binding for the component_header_item2 layout that holds one HeaderItem2. inflate
 * builds the layout and bind wraps an existing view, both with the default binding component. The
 * concrete subclass implements setItem, and getItem returns whatever it last stored.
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
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2;

public abstract class ComponentHeaderItem2Binding extends ViewDataBinding {
  @Bindable
  protected HeaderItem2 mItem;

  protected ComponentHeaderItem2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable HeaderItem2 item);

  @Nullable
  public HeaderItem2 getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentHeaderItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds only when the binding built for component_header_item2 is of this type.
    return (ComponentHeaderItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.component_header_item2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentHeaderItem2Binding bind(@NonNull View view) {
    // The view must already be inflated from component_header_item2.
    return (ComponentHeaderItem2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_header_item2);
  }
}
