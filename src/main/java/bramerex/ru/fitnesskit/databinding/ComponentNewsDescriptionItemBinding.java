/*
 * Typed binding for the news description row. It exposes the ShowMoreTextView found by id as a
 * public final field and keeps a PostDescriptionItem for listeners and getItem. Both inflate and
 * bind use the default component and the fixed layout id, and the library picks the concrete
 * subclass that fills the field.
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
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostDescriptionItem;

public abstract class ComponentNewsDescriptionItemBinding extends ViewDataBinding {
  /**
   * Non-null once constructed. No binding expression in the subclass writes to it; it is reached
   * only through this field.
   */
  @NonNull
  public final bramerex.ru.fitnesskit.ui.ShowMoreTextView etvDescription;

  @Bindable
  protected PostDescriptionItem mItem;

  protected ComponentNewsDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      bramerex.ru.fitnesskit.ui.ShowMoreTextView etvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etvDescription = etvDescription;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable PostDescriptionItem item);

  @Nullable
  public PostDescriptionItem getItem() {
    return mItem;
  }

  /**
   * This is the only inflate overload, so the default component is always used.
   */
  @NonNull
  public static ComponentNewsDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ComponentNewsDescriptionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_news_description_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentNewsDescriptionItemBinding bind(@NonNull View view) {
    return (ComponentNewsDescriptionItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_news_description_item);
  }
}
