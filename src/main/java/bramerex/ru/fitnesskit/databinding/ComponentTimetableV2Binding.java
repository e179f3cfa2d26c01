/*
 * Abstract data-binding class for component_timetable_v2. It exposes that layout's five ImageViews
 * and five TextViews as final fields and holds the bound SurgutTimeTableLessonItem. The static
 * inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts call
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. A subclass implements
 * setItem and stores the value in mItem, which getItem returns.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.SurgutTimeTableLessonItem;

public abstract class ComponentTimetableV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView appointmentLessonImageView;

  @NonNull
  public final ImageView colorLessonImageView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView lessonNameTextView;

  @NonNull
  public final ImageView lessonPlaceImageView;

  @NonNull
  public final ImageView payLessonImageView;

  @NonNull
  public final ImageView personImg;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView teacherTextView;

  @Bindable
  protected SurgutTimeTableLessonItem mItem;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass the views in
   * exactly this order, since a swapped pair of the same type would compile and bind to the wrong
   * view.
   */
  protected ComponentTimetableV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appointmentLessonImageView, ImageView colorLessonImageView,
      TextView endTimeTextView, TextView lessonNameTextView, ImageView lessonPlaceImageView,
      ImageView payLessonImageView, ImageView personImg, TextView placeTextView,
      TextView startTimeTextView, TextView teacherTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentLessonImageView = appointmentLessonImageView;
    this.colorLessonImageView = colorLessonImageView;
    this.endTimeTextView = endTimeTextView;
    this.lessonNameTextView = lessonNameTextView;
    this.lessonPlaceImageView = lessonPlaceImageView;
    this.payLessonImageView = payLessonImageView;
    this.personImg = personImg;
    this.placeTextView = placeTextView;
    this.startTimeTextView = startTimeTextView;
    this.teacherTextView = teacherTextView;
  }

  /**
   * Abstract so the concrete binding decides whether storing an item schedules a rebind.
   */
  public abstract void setItem(@Nullable SurgutTimeTableLessonItem item);

  @Nullable
  public SurgutTimeTableLessonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentTimetableV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTimetableV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns a binding for component_timetable_v2, which is this
    // class or a subclass of it.
    return (ComponentTimetableV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.component_timetable_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTimetableV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTimetableV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the view is created detached and without parent layout parameters.
    return (ComponentTimetableV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.component_timetable_v2, null, false, component);
  }

  public static ComponentTimetableV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentTimetableV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a component_timetable_v2 layout for the cast to hold.
    return (ComponentTimetableV2Binding)bind(component, view, R.layout.component_timetable_v2);
  }
}
