/*
 * Exposes ten views of the component_timetable layout as public final fields: five
 * ChangeFontTextViews, four ImageViews and one LinearLayout. The binding also holds an
 * OldTimeTableLessonItem in mItem. The concrete subclass passes every view to the constructor and
 * implements setItem. Static inflate overloads build the binding from the layout resource, bind
 * wraps a view that is already inflated, and the overloads without a component argument pass
 * DataBindingUtil's default component to the ones that take it.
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
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.OldTimeTableLessonItem;

public abstract class ComponentTimetableBinding extends ViewDataBinding {
  /**
   * Each of the ten view fields is final and assigned once in the constructor, so it names the
   * same view for the binding's life. The NonNull marks rely on the layout always containing these
   * views.
   */
  @NonNull
  public final android.widget.ImageView appointmentLessonImageView;

  @NonNull
  public final android.widget.ImageView colorLessonImageView;

  @NonNull
  public final bramerex.ru.fitnesskit.ui.ChangeFontTextView endTimeTextView;

  @NonNull
  public final android.widget.LinearLayout lessonDescriptionPlaceLayout;

  @NonNull
  public final bramerex.ru.fitnesskit.ui.ChangeFontTextView lessonNameTextView;

  @NonNull
  public final android.widget.ImageView lessonPlaceImageView;

  @NonNull
  public final android.widget.ImageView payLessonImageView;

  @NonNull
  public final bramerex.ru.fitnesskit.ui.ChangeFontTextView placeTextView;

  @NonNull
  public final bramerex.ru.fitnesskit.ui.ChangeFontTextView startTimeTextView;

  @NonNull
  public final bramerex.ru.fitnesskit.ui.ChangeFontTextView teacherTextView;

  /**
   * Read by getItem. setItem is the setter that lets the subclass flag the change.
   */
  @Bindable
  protected OldTimeTableLessonItem mItem;

  /**
   * Order matters: four parameters share the type ImageView and five share ChangeFontTextView.
   * Swapping two of the same type still compiles but puts the wrong view in a field.
   */
  protected ComponentTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView appointmentLessonImageView,
      android.widget.ImageView colorLessonImageView,
      bramerex.ru.fitnesskit.ui.ChangeFontTextView endTimeTextView,
      android.widget.LinearLayout lessonDescriptionPlaceLayout,
      bramerex.ru.fitnesskit.ui.ChangeFontTextView lessonNameTextView,
      android.widget.ImageView lessonPlaceImageView,
      android.widget.ImageView payLessonImageView,
      bramerex.ru.fitnesskit.ui.ChangeFontTextView placeTextView,
      bramerex.ru.fitnesskit.ui.ChangeFontTextView startTimeTextView,
      bramerex.ru.fitnesskit.ui.ChangeFontTextView teacherTextView) {
    // The base constructor runs first, then each view is stored under the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentLessonImageView = appointmentLessonImageView;
    this.colorLessonImageView = colorLessonImageView;
    this.endTimeTextView = endTimeTextView;
    this.lessonDescriptionPlaceLayout = lessonDescriptionPlaceLayout;
    this.lessonNameTextView = lessonNameTextView;
    this.lessonPlaceImageView = lessonPlaceImageView;
    this.payLessonImageView = payLessonImageView;
    this.placeTextView = placeTextView;
    this.startTimeTextView = startTimeTextView;
    this.teacherTextView = teacherTextView;
  }

  public abstract void setItem(@Nullable OldTimeTableLessonItem item);

  @Nullable
  public OldTimeTableLessonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. A null root gives no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Deprecated mark points callers to the form without a component, which supplies the
    // default one.
    return (ComponentTimetableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_timetable, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false returns the view unattached, so the caller must add it to
    // a parent.
    return (ComponentTimetableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_timetable, null, false, component);
  }

  public static ComponentTimetableBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads end in the same call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentTimetableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists. The cast assumes it was inflated from component_timetable.
    return (ComponentTimetableBinding)bind(component, view, R.layout.component_timetable);
  }
}
