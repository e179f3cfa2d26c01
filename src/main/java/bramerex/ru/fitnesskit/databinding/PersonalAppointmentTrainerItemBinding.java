/*
 * Abstract binding for the trainer row layout that exposes the chat image, the main image and the
 * linear container as public fields and holds the bindable trainer item. The static factories
 * either inflate the layout or bind a view that already exists. The shorter overloads pass the
 * default component to the deprecated ones, which take the component from the caller. The view
 * fields are set once by the subclass constructor and never change afterwards.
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
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentTrainerItem;

public abstract class PersonalAppointmentTrainerItemBinding extends ViewDataBinding {
  /**
   * chat, container and image are final and non-null, filled by the constructor from the
   * subclass's bindings array.
   */
  @NonNull
  public final android.widget.ImageView chat;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView image;

  /**
   * Only a subclass's setItem assigns this field, and getItem returns it as it stands.
   */
  @Bindable
  protected PersonalAppointmentTrainerItem mItem;

  protected PersonalAppointmentTrainerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView chat,
      android.widget.LinearLayout container,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.container = container;
    this.image = image;
  }

  public abstract void setItem(@Nullable PersonalAppointmentTrainerItem item);

  @Nullable
  public PersonalAppointmentTrainerItem getItem() {
    return mItem;
  }

  @NonNull
  public static PersonalAppointmentTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalAppointmentTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the cast expects the returned binding to
    // be one for that layout.
    return (PersonalAppointmentTrainerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_appointment_trainer_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalAppointmentTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalAppointmentTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached and has no parent layout parameters.
    return (PersonalAppointmentTrainerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_appointment_trainer_item, null, false, component);
  }

  public static PersonalAppointmentTrainerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalAppointmentTrainerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This wraps a view that is already inflated, and the cast expects that view to come from the
    // trainer item layout.
    return (PersonalAppointmentTrainerItemBinding)bind(component, view, R.layout.personal_appointment_trainer_item);
  }
}
