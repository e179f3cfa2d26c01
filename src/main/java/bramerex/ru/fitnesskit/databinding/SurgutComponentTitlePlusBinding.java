/*
 * Abstract binding for the surgut_component_title_plus layout. It keeps the bound TitlePlusItem
 * and exposes static inflate and bind factories for that layout. Each factory without a component
 * forwards DataBindingUtil's default component to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id and casts the result. The subclass's
 * setItem decides how the item is shown.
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
import bramerex.ru.fitnesskit.ui.components.items.surgut.TitlePlusItem;

public abstract class SurgutComponentTitlePlusBinding extends ViewDataBinding {
  /**
   * Written only by setItem and handed back as is by getItem; it stays null until an item is
   * bound.
   */
  @Bindable
  protected TitlePlusItem mItem;

  protected SurgutComponentTitlePlusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TitlePlusItem item);

  @Nullable
  public TitlePlusItem getItem() {
    return mItem;
  }

  @NonNull
  public static SurgutComponentTitlePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurgutComponentTitlePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SurgutComponentTitlePlusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.surgut_component_title_plus, root, attachToRoot, component);
  }

  @NonNull
  public static SurgutComponentTitlePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurgutComponentTitlePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned view itself.
    return (SurgutComponentTitlePlusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.surgut_component_title_plus, null, false, component);
  }

  public static SurgutComponentTitlePlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurgutComponentTitlePlusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that is already inflated rather than creating one.
    return (SurgutComponentTitlePlusBinding)bind(component, view, R.layout.surgut_component_title_plus);
  }
}
