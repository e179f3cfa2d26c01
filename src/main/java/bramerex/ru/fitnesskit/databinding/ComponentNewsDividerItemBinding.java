/*
 * Typed binding for the news divider row, a layout with no variables and no id-mapped views. Its
 * two factories either inflate component_news_divider_item or attach to an existing view of it,
 * each using DataBindingUtil's default component.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

public abstract class ComponentNewsDividerItemBinding extends ViewDataBinding {
  protected ComponentNewsDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentNewsDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is cast from the base type that inflateInternal returns for this layout id.
    return (ComponentNewsDividerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_news_divider_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from the divider layout instead of creating a new one.
   */
  public static ComponentNewsDividerItemBinding bind(@NonNull View view) {
    return (ComponentNewsDividerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_news_divider_item);
  }
}
