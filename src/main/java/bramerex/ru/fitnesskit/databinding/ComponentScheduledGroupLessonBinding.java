/*
 * Typed binding for the scheduled group lesson row, carrying a nullable GroupLessonItem as its
 * bindable variable and exposing the view with id colorLessonImageView as a public field. The
 * static inflate overloads build the view from component_scheduled_group_lesson, either attached
 * to a parent or detached. The bind overloads wrap a view already built from that layout. Forms
 * without a component argument pass DataBindingUtil's default component, and the concrete subclass
 * supplies the abstract setItem.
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
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem;

public abstract class ComponentScheduledGroupLessonBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View colorLessonImageView;

  @Bindable
  protected GroupLessonItem mItem;

  protected ComponentScheduledGroupLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View colorLessonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorLessonImageView = colorLessonImageView;
  }

  public abstract void setItem(@Nullable GroupLessonItem item);

  @Nullable
  public GroupLessonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ComponentScheduledGroupLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentScheduledGroupLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent.
    return (ComponentScheduledGroupLessonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_scheduled_group_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentScheduledGroupLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentScheduledGroupLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached form: no parent, so the root view has no layout parameters from a parent.
    return (ComponentScheduledGroupLessonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_scheduled_group_lesson, null, false, component);
  }

  public static ComponentScheduledGroupLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentScheduledGroupLessonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComponentScheduledGroupLessonBinding)bind(component, view, R.layout.component_scheduled_group_lesson);
  }
}
