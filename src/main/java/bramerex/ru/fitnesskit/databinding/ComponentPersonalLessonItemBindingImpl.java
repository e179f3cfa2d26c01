/*
 * Binds a PersonalLessonItem to a LinearLayout row of eight text views: seven tagged fields plus
 * the public cancel view, each filled from one item getter. The chat and phone images come from
 * the id map and are only handed to the base class. setItem sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes the flags under the lock, reads all eight strings, then writes them
 * in one step.
 */
package bramerex.ru.fitnesskit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.BR;
import bramerex.ru.fitnesskit.R;

public class ComponentPersonalLessonItemBindingImpl extends ComponentPersonalLessonItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Phone takes slot 9 and chat slot 10, after the root at 0, seven text views at 1–7 and
        // the cancel view at 8.
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.chat, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ComponentPersonalLessonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ComponentPersonalLessonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cancel view sits in slot 8 and is found by its binding tag, not the id map, because
        // its text is bound. Chat is read from slot 10 and phone from slot 9, matching the static
        // map.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Cancel carries a binding tag like the other bound views, so its tag is cleared too.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Forces a first pass, which writes null into all eight views if no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the invalidation bit; a pending 0x1 is dropped, but it triggers
                // the same write.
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
        // Other ids return false, and a value of another type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first; the views change only when the scheduled pass runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the item are not observed, so setItem must be called again after they
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a concurrent setItem re-flag the
            // row for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem item = mItem;
        java.lang.String value0 = null;
        java.lang.String value1 = null;
        java.lang.String value2 = null;
        java.lang.String value3 = null;
        java.lang.String value4 = null;
        java.lang.String value5 = null;
        java.lang.String value6 = null;
        java.lang.String value7 = null;

        // The mask 0x3 accepts either bit. For example, after invalidateAll alone, dirtyFlags is
        // 0x2, and 0x2 & 0x3 = 0x2, so the reads and writes below run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all eight values stay null and the write step still runs,
                // clearing each view's text to null.
                if (item != null) {
                    // read item.getLessonName()
                    value0 = item.getLessonName();
                    // read item.getDateFormatted()
                    value1 = item.getDateFormatted();
                    // read item.getStartTime()
                    value2 = item.getStartTime();
                    // read item.getEndTime()
                    value3 = item.getEndTime();
                    // read item.getPlace()
                    value4 = item.getPlace();
                    // read item.getUserName()
                    value5 = item.getUserName();
                    // read item.getUserLastName()
                    value6 = item.getUserLastName();
                    // read item.getCancelButtonName()
                    value7 = item.getCancelButtonName();
                }
        }
        // Same test as above, so every read value is written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // The mapping is offset by one: the n-th value goes to view n+1, so the lesson name
            // goes to the first text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, value3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, value4);
            // The place (value4) lands in the fifth text view and the user name (value5) in the
            // sixth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, value5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, value6);
            // The last value, the cancel button name, goes to the public cancel view rather than a
            // private field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancel, value7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
