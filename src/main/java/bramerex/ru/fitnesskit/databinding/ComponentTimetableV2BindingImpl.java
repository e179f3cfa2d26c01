/*
 * Binds one timetable lesson item to a row layout. setItem stores the item and marks it dirty, and
 * the later executeBindings pass copies the lesson name, start and end times, place and trainer
 * name into text views, then shows or hides the appointment and pay icons. Pending work is kept as
 * bits in mDirtyFlags, guarded by synchronizing on this binding. Bit 0x1 means the item changed
 * and 0x2 means everything is invalid; either bit rewrites all seven bound views.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bramerex.ru.fitnesskit.BR;
import bramerex.ru.fitnesskit.R;

public class ComponentTimetableV2BindingImpl extends ComponentTimetableV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.colorLessonImageView, 8);
        sViewsWithIds.put(R.id.personImg, 9);
        sViewsWithIds.put(R.id.lessonPlaceImageView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ComponentTimetableV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array. Slot 0 is the root ConstraintLayout,
        // slots 1 to 7 are the tagged views, and slots 8 to 10 are the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ComponentTimetableV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The casts fix which slot feeds which view field, so the layout's slot order and these
        // indices must change together. localFieldCount is 0 because no observable field is
        // watched.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[4]);
        // Clears the tags that mapBindings used to locate these views; the three id-only views
        // carry no such tag.
        this.appointmentLessonImageView.setTag(null);
        this.endTimeTextView.setTag(null);
        this.lessonNameTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payLessonImageView.setTag(null);
        this.placeTextView.setTag(null);
        this.startTimeTextView.setTag(null);
        this.teacherTextView.setTag(null);
        // setRootTag records this binding on root so it can be looked up from the view later, and
        // invalidateAll schedules the first pass that fills the views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any earlier bits, which is enough because executeBindings
            // only tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.SurgutTimeTableLessonItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.SurgutTimeTableLessonItem Item) {
        // A null item is allowed: the texts become null, the trainer text becomes empty, and both
        // icons are hidden.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings instead of running it now, so several setItem
        // calls made before the pass runs cost a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed inside the lock, so a setItem that arrives while the views
        // are being written sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.SurgutTimeTableLessonItem Item = mItem;
        int itemDataAppointmentBooleanViewVISIBLEViewGONE = 0;
        bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData itemData = null;
        java.lang.String itemDataEndTime = null;
        boolean itemDataAppointment = false;
        java.lang.String itemDataStartTime = null;
        boolean itemDataPay = false;
        bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData itemDataTrainer = null;
        java.lang.String itemDataPlace = null;
        java.lang.String itemDataName = null;
        boolean itemDataTrainerNull = false;
        int itemDataPayBooleanViewVISIBLEViewGONE = 0;
        java.lang.String itemDataTrainerName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                // read Item.data
                itemData = Item.getData();
            }


            if (itemData != null) {
                // read Item.data.appointment
                itemDataAppointment = itemData.getAppointment();
                // read Item.data.startTime
                itemDataStartTime = itemData.getStartTime();
                // read Item.data.pay
                itemDataPay = itemData.getPay();
                // read Item.data.trainer
                itemDataTrainer = itemData.getTrainer();
                // read Item.data.endTime
                itemDataEndTime = itemData.getEndTime();
                // read Item.data.place
                itemDataPlace = itemData.getPlace();
                // read Item.data.name
                itemDataName = itemData.getName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDataAppointment) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDataPay) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read Item.data.appointment ? View.VISIBLE : View.GONE
            itemDataAppointmentBooleanViewVISIBLEViewGONE = (itemDataAppointment) ? View.VISIBLE : View.GONE;
            // read Item.data.pay ? View.VISIBLE : View.GONE
            itemDataPayBooleanViewVISIBLEViewGONE = (itemDataPay) ? View.VISIBLE : View.GONE;


            // read Item.data.trainer == null
            itemDataTrainerNull = (itemDataTrainer) == (null);
            // Bit 0x4 is set only when a trainer exists, and it gates the name read below, so
            // getName is not called on a null trainer; 0x8 marks the null case.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDataTrainerNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

        }

        if ((dirtyFlags & 0x4L) != 0) {

            if (itemDataTrainer != null) {
                // read Item.data.trainer.name
                itemDataTrainerName = itemDataTrainer.getName();
            }
        }

        // Worked case: a lesson without a trainer gives itemDataTrainerNull true, sets 0x8 but not
        // 0x4, skips the name read and writes an empty string; with a trainer, 0x4 is set and the
        // trainer's name is kept.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Item.data.trainer == null ? "" : Item.data.trainer.name
                itemDataTrainerName = itemDataTrainerNull ? "" : itemDataTrainerName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so a hidden icon takes no space in the ConstraintLayout.
            this.appointmentLessonImageView.setVisibility(itemDataAppointmentBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTextView, itemDataEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lessonNameTextView, itemDataName);
            this.payLessonImageView.setVisibility(itemDataPayBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeTextView, itemDataPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTextView, itemDataStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherTextView, itemDataTrainerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
