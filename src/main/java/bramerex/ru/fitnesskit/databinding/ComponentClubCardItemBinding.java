/*
 * Base binding type for the component_club_card_item layout: it holds the bindable ClubCardItem
 * and creates bindings by inflating that layout or by attaching to an existing view. The
 * non-deprecated inflate and bind overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated forms. Those forms call inflateInternal or ViewDataBinding.bind with
 * R.layout.component_club_card_item and cast the result. The generated subclass implements setItem
 * and turns the stored item into text for the views.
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

public abstract class ComponentClubCardItemBinding extends ViewDataBinding {
  @Bindable
  protected bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem mItem;

  protected ComponentClubCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem item);

  @Nullable
  public bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem getItem() {
    // Returns the item set most recently through setItem, or null if none has been set.
    return mItem;
  }

  @NonNull
  public static ComponentClubCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentClubCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument to inflateInternal does not remove the cast, which still requires
    // the layout to produce this binding type.
    return (ComponentClubCardItemBinding)ViewDataBinding.<ComponentClubCardItemBinding>inflateInternal(inflater, R.layout.component_club_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentClubCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentClubCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent, so the caller must attach the returned root view.
    return (ComponentClubCardItemBinding)ViewDataBinding.<ComponentClubCardItemBinding>inflateInternal(inflater, R.layout.component_club_card_item, null, false, component);
  }

  public static ComponentClubCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentClubCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated; the cast relies on that view coming from
    // component_club_card_item.
    return (ComponentClubCardItemBinding)bind(component, view, R.layout.component_club_card_item);
  }
}
