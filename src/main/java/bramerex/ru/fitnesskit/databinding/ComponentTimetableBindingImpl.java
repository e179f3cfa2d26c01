/*
 * Fills a timetable lesson row from an OldTimeTableLessonItem. The name, start and end time, place
 * and trainer name go into text views, and the data's appointment and pay flags decide whether two
 * icon views are VISIBLE or GONE. Three further views, found by id, are exposed as fields but
 * never written here. setItem and invalidateAll mark bits 0x1 and 0x2 and request a rebind.
 * executeBindings snapshots the flags, reads item.data once, derives every value, then writes all
 * seven view properties together. Bits 0x4 through 0x80 record which side of each conditional was
 * chosen, as the flag mapping lists.
 */
package bramerex.ru.fitnesskit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.BR;
import bramerex.ru.fitnesskit.R;

public class ComponentTimetableBindingImpl extends ComponentTimetableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views bound only by id take slots 8 to 10, after the root and the seven tagged views at
        // 0 to 7.
        sViewsWithIds.put(R.id.colorLessonImageView, 8);
        sViewsWithIds.put(R.id.lessonDescriptionPlaceLayout, 9);
        sViewsWithIds.put(R.id.lessonPlaceImageView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ComponentTimetableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in total: the highest index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ComponentTimetableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (bramerex.ru.fitnesskit.ui.ChangeFontTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (bramerex.ru.fitnesskit.ui.ChangeFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (bramerex.ru.fitnesskit.ui.ChangeFontTextView) bindings[5]
            , (bramerex.ru.fitnesskit.ui.ChangeFontTextView) bindings[1]
            , (bramerex.ru.fitnesskit.ui.ChangeFontTextView) bindings[4]
            );
        // Tags are cleared on the seven bound views and the root; slots 8 to 10 are left as they
        // are.
        this.appointmentLessonImageView.setTag(null);
        this.endTimeTextView.setTag(null);
        this.lessonNameTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payLessonImageView.setTag(null);
        this.placeTextView.setTag(null);
        this.startTimeTextView.setTag(null);
        this.teacherTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the invalidate-all bit, which the 0x3 mask treats as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Only BR.item is handled; other ids return false.
            setItem((bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.OldTimeTableLessonItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.OldTimeTableLessonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers the bindable item changed, then schedules the pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps a concurrent setItem from being
            // lost.
            mDirtyFlags = 0;
        }
        // Every derived value starts at a default, so a null item still produces a full write of
        // all seven properties.
        bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.OldTimeTableLessonItem item = mItem;
        java.lang.String itemDataEndTime = null;
        boolean lessonIsAppointment = false;
        int appointmentLessonImageViewVisibility = 0;
        boolean lessonIsPay = false;
        bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData data = null;
        java.lang.String itemDataStartTime = null;
        java.lang.String itemDataPlace = null;
        // Holds the pay icon's visibility, either VISIBLE or GONE.
        int payLessonImageViewVisibilityDataPayPayLessonImageViewVisibilityPayLessonImageViewVisibility = 0;
        java.lang.String dataTrainerName = null;
        java.lang.String itemDataName = null;
        bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData itemData = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Trace for a null item: itemData stays null, so both booleans stay false and both
            // icons become GONE, and all strings stay null. Because data is null, the trainer text
            // becomes the empty string.
            if (item != null) {
                // read item.data
                itemData = item.getData();
            }


            if (itemData != null) {
                // read data.appointment
                lessonIsAppointment = itemData.getAppointment();
                // read data.startTime
                itemDataStartTime = itemData.getStartTime();
                // read data.pay
                lessonIsPay = itemData.getPay();
                // read data.trainer
                data = itemData.getTrainer();
                // read data.endTime
                itemDataEndTime = itemData.getEndTime();
                // read data.place
                itemDataPlace = itemData.getPlace();
                // read data.name
                itemDataName = itemData.getName();
            }
            // This runs inside the block guarded by the same mask, so the test always passes. It
            // ORs 0x20 into the local copy when the lesson is an appointment and 0x10 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(lessonIsAppointment) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Same pattern for pay: 0x80 when paid, 0x40 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(lessonIsPay) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.appointment ? View.VISIBLE : View.GONE
                appointmentLessonImageViewVisibility = ((lessonIsAppointment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.pay ? View.VISIBLE : View.GONE
                payLessonImageViewVisibilityDataPayPayLessonImageViewVisibilityPayLessonImageViewVisibility = ((lessonIsPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read data.trainer == null
                boolean dataTrainerNull = (data) == (null);
            // 0x8 marks a missing trainer and 0x4 a present one, again only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTrainerNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.trainer == null ? "" : data.trainer.name
                dataTrainerName = dataTrainerNull ? "" : (data).getName();
        }

        // All seven properties are written together whenever either base bit was set, even if only
        // one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE removes the icon from layout rather than just hiding it, so neighbouring views
            // can shift.
            this.appointmentLessonImageView.setVisibility(appointmentLessonImageViewVisibility);
            // Times are passed through as the strings the data holds, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTextView, itemDataEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lessonNameTextView, itemDataName);
            this.payLessonImageView.setVisibility(payLessonImageViewVisibilityDataPayPayLessonImageViewVisibilityPayLessonImageViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeTextView, itemDataPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTextView, itemDataStartTime);
            // Receives an empty string rather than null when the lesson has no trainer, for
            // example when data is present but its trainer is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherTextView, dataTrainerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): data.trainer == null ? "" : data.trainer.name
        flag 3 (0x8L): data.trainer == null ? "" : data.trainer.name
        flag 4 (0x10L): data.appointment ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.appointment ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.pay ? View.VISIBLE : View.GONE
        flag 7 (0x80L): data.pay ? View.VISIBLE : View.GONE
    flag mapping end*/
}
