/*
 * Abstract binding for the dashed divider item layout that holds the bindable item and leaves
 * setItem to a subclass. Its two static factories use the default binding component, either to
 * inflate the layout or to attach to a view that already exists.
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
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DashedDividerItem;

public abstract class DashedDividerItemBinding extends ViewDataBinding {
  /**
   * Only a subclass's setItem assigns this field, and getItem returns it as it stands.
   */
  @Bindable
  protected DashedDividerItem mItem;

  protected DashedDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DashedDividerItem item);

  @Nullable
  public DashedDividerItem getItem() {
    return mItem;
  }

  @NonNull
  public static DashedDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (DashedDividerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dashed_divider_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DashedDividerItemBinding bind(@NonNull View view) {
    // This wraps a view that is already inflated, and the cast expects that view to come from the
    // dashed divider layout.
    return (DashedDividerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dashed_divider_item);
  }
}
