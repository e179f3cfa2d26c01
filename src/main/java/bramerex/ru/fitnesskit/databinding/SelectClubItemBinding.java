/*
 * Abstract binding for the club selection row layout that holds the bindable club item and leaves
 * setItem to a subclass. The static factories either inflate the layout or bind a view that
 * already exists. The shorter overloads pass the default component to the deprecated ones, which
 * take the component from the caller.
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
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubItem;

public abstract class SelectClubItemBinding extends ViewDataBinding {
  /**
   * Only a subclass's setItem assigns this field, and getItem returns it as it stands.
   */
  @Bindable
  protected ClubItem mItem;

  protected SelectClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ClubItem item);

  @Nullable
  public ClubItem getItem() {
    return mItem;
  }

  @NonNull
  public static SelectClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (SelectClubItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_club_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached and has no parent layout parameters.
    return (SelectClubItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_club_item, null, false, component);
  }

  public static SelectClubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectClubItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from the club selection layout.
    return (SelectClubItemBinding)bind(component, view, R.layout.select_club_item);
  }
}
