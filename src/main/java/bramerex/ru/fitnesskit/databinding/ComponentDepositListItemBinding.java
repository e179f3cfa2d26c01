/*
 * Gives typed access to the component_deposit_list_item layout, which exposes an arrow ImageView
 * and one bindable payment DepositItem. Only two entry points are offered, inflate with a parent
 * and bind to an existing view. Both pass DataBindingUtil's default component directly, with no
 * overloads that take a component.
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
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem;

public abstract class ComponentDepositListItemBinding extends ViewDataBinding {
  /**
   * The arrow view is found through its view id rather than a binding expression, and is fixed at
   * construction.
   */
  @NonNull
  public final android.widget.ImageView arrow;

  @Bindable
  protected DepositItem mItem;

  protected ComponentDepositListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
  }

  /**
   * The implementation stores the item and marks it dirty; the views update on the next binding
   * pass.
   */
  public abstract void setItem(@Nullable DepositItem item);

  @Nullable
  public DepositItem getItem() {
    return mItem;
  }

  /**
   * This is the only inflate method. Callers that want no parent can pass null for root with
   * attachToRoot false.
   */
  @NonNull
  public static ComponentDepositListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ComponentDepositListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_deposit_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentDepositListItemBinding bind(@NonNull View view) {
    return (ComponentDepositListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_deposit_list_item);
  }
}
