/*
 * Typed binding for the news media row. It exposes a MediaIndicatorView and a RecyclerView found
 * by id, plus a @Bindable PostMediaItem. Both inflate and bind pass the default component and the
 * media layout id, and the concrete subclass supplies the two views in its constructor.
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
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostMediaItem;

public abstract class ComponentNewsMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final bramerex.ru.fitnesskit.modules.news_new.view.MediaIndicatorView indicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMedia;

  @Bindable
  protected PostMediaItem mItem;

  protected ComponentNewsMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      bramerex.ru.fitnesskit.modules.news_new.view.MediaIndicatorView indicator,
      androidx.recyclerview.widget.RecyclerView rvMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rvMedia = rvMedia;
  }

  /**
   * The subclass stores the item, flags it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable PostMediaItem item);

  @Nullable
  public PostMediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentNewsMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ComponentNewsMediaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_news_media_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentNewsMediaItemBinding bind(@NonNull View view) {
    return (ComponentNewsMediaItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_news_media_item);
  }
}
