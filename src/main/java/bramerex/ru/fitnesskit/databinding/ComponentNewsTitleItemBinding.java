/*
 * Typed binding for the news title row. It exposes the brand and menu images as public fields
 * found by id and keeps a PostTitleItem for the subclass to render. The factories use the default
 * component and component_news_title_item.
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
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostTitleItem;

public abstract class ComponentNewsTitleItemBinding extends ViewDataBinding {
  /**
   * Non-null after construction. The subclass never writes to it, so its image comes from code
   * holding this field.
   */
  @NonNull
  public final android.widget.ImageView ivBrand;

  /**
   * Also written nowhere in the subclass; click handling or images are set through this field.
   */
  @NonNull
  public final android.widget.ImageView ivMenu;

  @Bindable
  protected PostTitleItem mItem;

  protected ComponentNewsTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBrand,
      android.widget.ImageView ivMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrand = ivBrand;
    this.ivMenu = ivMenu;
  }

  /**
   * The subclass stores the item, flags it and schedules a rebind that writes title and date.
   */
  public abstract void setItem(@Nullable PostTitleItem item);

  @Nullable
  public PostTitleItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentNewsTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ComponentNewsTitleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_news_title_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already built from the title layout.
   */
  public static ComponentNewsTitleItemBinding bind(@NonNull View view) {
    return (ComponentNewsTitleItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_news_title_item);
  }
}
