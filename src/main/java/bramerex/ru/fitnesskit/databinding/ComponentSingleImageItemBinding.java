/*
 * Abstract data-binding class for the single-image post row. It holds the PostSingleImageView from
 * component_single_image_item and the bound PostSingleImageItem, and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin calls ViewDataBinding.inflateInternal or bind and casts the result to this type. A subclass
 * implements setItem, which stores the value in mItem for getItem to return.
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
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostSingleImageItem;
import bramerex.ru.fitnesskit.modules.news_new.view.ui.PostSingleImageView;

public abstract class ComponentSingleImageItemBinding extends ViewDataBinding {
  @NonNull
  public final PostSingleImageView image;

  @Bindable
  protected PostSingleImageItem mItem;

  protected ComponentSingleImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PostSingleImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Left abstract so the concrete binding decides how storing an item marks views for rebinding.
   */
  public abstract void setItem(@Nullable PostSingleImageItem item);

  @Nullable
  public PostSingleImageItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentSingleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentSingleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentSingleImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_single_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentSingleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentSingleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // parameters.
    return (ComponentSingleImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_single_image_item, null, false, component);
  }

  public static ComponentSingleImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentSingleImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComponentSingleImageItemBinding)bind(component, view, R.layout.component_single_image_item);
  }
}
