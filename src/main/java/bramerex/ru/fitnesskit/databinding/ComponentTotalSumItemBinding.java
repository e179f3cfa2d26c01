/*
 * Binding type for the component_total_sum_item layout. It holds a TotalSumItem and exposes the
 * layout's sumTxt and totalTitle TextViews. Only a three-argument inflate and a one-argument bind
 * are offered, and both always use DataBindingUtil's default component.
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
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.TotalSumItem;

public abstract class ComponentTotalSumItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sumTxt;

  @NonNull
  public final android.widget.TextView totalTitle;

  /**
   * Holds the item last given to setItem. It may be null.
   */
  @Bindable
  protected TotalSumItem mItem;

  protected ComponentTotalSumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sumTxt,
      android.widget.TextView totalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sumTxt = sumTxt;
    this.totalTitle = totalTitle;
  }

  /**
   * The concrete subclass stores the item and decides how it reaches the two TextViews.
   */
  public abstract void setItem(@Nullable TotalSumItem item);

  @Nullable
  public TotalSumItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentTotalSumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return (ComponentTotalSumItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_total_sum_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentTotalSumItemBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from component_total_sum_item.
    return (ComponentTotalSumItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_total_sum_item);
  }
}
