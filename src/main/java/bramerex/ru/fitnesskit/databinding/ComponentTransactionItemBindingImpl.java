/*
 * Binds a transaction item to a row of three text views inside a linear layout, showing the item's
 * name, time and amount, with the amount's text color taken from the item. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and writes the item's values into the views. Bit 0x1
 * marks a new item and 0x2 a full refresh, and either one causes the same full write of every
 * view.
 */
package bramerex.ru.fitnesskit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.BR;

public class ComponentTransactionItemBindingImpl extends ComponentTransactionItemBinding {

    /**
     * With no included layouts and no id lookups, all four views are found through the layout's
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ComponentTransactionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 4 tagged views of root into an array indexed 0 to 3, which the
        // private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentTransactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are tracked, so onFieldChange never sees a
        // change.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root view back to this binding so it can be found again from the
        // view.
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call narrows it to 0x2 and schedules the
        // first pass, so the views are written even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so a pending item bit is replaced;
                // executeBindings treats 0x1 and 0x2 alike.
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
        // Only the item variable is known, and any other id returns false with nothing changed.
        // Null is accepted and clears the item, while an object of another type makes the cast
        // throw ClassCastException.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem item) {
        this.mItem = item;
        synchronized(this) {
            // The bit set under the lock is what makes the next executeBindings read the new
            // mItem.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setItem arriving during binding
        // sets fresh bits and another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemTime = null;
        java.lang.String itemAmount = null;
        int itemValueColor = 0;

        // The mask 0x3 covers both bits. For example, after setItem the flags are 0x1, 0x1 & 0x3 =
        // 1, and all views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the three texts stay null and the views are cleared, while the
            // color stays 0.
            if (item != null) {
                itemName = item.getName();
                itemTime = item.getTime();
                itemAmount = item.getAmount();
                itemValueColor = item.getValueColor();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAmount);
            // A zero color skips setTextColor, so the amount keeps its previous color. Any other
            // value is resolved as a color resource through the amount view.
            if (itemValueColor != 0) this.mboundView3.setTextColor(getColorFromResource(this.mboundView3, itemValueColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
