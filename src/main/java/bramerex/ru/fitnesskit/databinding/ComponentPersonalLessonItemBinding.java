/*
 * Typed binding for the personal lesson row. It exposes the cancel text view and the chat and
 * phone images as public fields, and holds a PersonalLessonItem for the subclass to render. Four
 * inflate overloads and two bind overloads are provided: the short forms fill in DataBindingUtil's
 * default component, and every path ends in inflateInternal or bind with
 * component_personal_lesson_item.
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
import bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem;

public abstract class ComponentPersonalLessonItemBinding extends ViewDataBinding {
  /**
   * The subclass writes its text from getCancelButtonName. Other behaviour, such as clicks, is set
   * through this field.
   */
  @NonNull
  public final android.widget.TextView cancel;

  /**
   * The subclass writes nothing to this image; it is exposed for code holding the binding.
   */
  @NonNull
  public final android.widget.ImageView chat;

  @NonNull
  public final android.widget.ImageView phone;

  @Bindable
  protected PersonalLessonItem mItem;

  /**
   * The constructor parameter order is cancel, chat, phone, and the subclass must pass its slots
   * in that order.
   */
  protected ComponentPersonalLessonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancel,
      android.widget.ImageView chat,
      android.widget.ImageView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chat = chat;
    this.phone = phone;
  }

  public abstract void setItem(@Nullable PersonalLessonItem item);

  @Nullable
  public PersonalLessonItem getItem() {
    return mItem;
  }

  /**
   * Uses the default component and delegates to the deprecated overload below.
   */
  @NonNull
  public static ComponentPersonalLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPersonalLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root.
    return (ComponentPersonalLessonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_personal_lesson_item, root, attachToRoot, component);
  }

  /**
   * Parentless form that uses the default component.
   */
  @NonNull
  public static ComponentPersonalLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPersonalLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created detached, without parent layout params.
    return (ComponentPersonalLessonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_personal_lesson_item, null, false, component);
  }

  public static ComponentPersonalLessonItemBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentPersonalLessonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along with the view so the lookup matches this row's layout.
    return (ComponentPersonalLessonItemBinding)bind(component, view, R.layout.component_personal_lesson_item);
  }
}
