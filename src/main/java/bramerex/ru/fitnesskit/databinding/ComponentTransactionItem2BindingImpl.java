/*
 * Concrete binding for the transaction row. setItem stores a TransactionItem and sets dirty bit
 * 0x1, and executeBindings later writes the item's name and amount, then colours the amount and
 * the currency symbol with the item's colour resource. The flags are read and cleared while
 * synchronized on this binding, so a change made during a pass schedules another pass.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bramerex.ru.fitnesskit.BR;

public class ComponentTransactionItem2BindingImpl extends ComponentTransactionItem2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ComponentTransactionItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All four slots are tagged views. Slot 0 is the root LinearLayout, which is also
        // balanceLayout, so no separate root field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ComponentTransactionItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Slot indices follow the base constructor's parameter order: amount text from 2, layout
        // from 0, currency symbol from 3, service name from 1.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
        this.balanceDescription.setTag(null);
        this.balanceLayout.setTag(null);
        this.currencySymbol.setTag(null);
        this.serviceName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 is enough because executeBindings only checks whether
            // bit 0x1 or 0x2 is set.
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
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem Item) {
        // The item is stored before the flag is set, so the scheduled pass reads this item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a later setItem stay for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem Item = mItem;
        java.lang.String itemAmount = null;
        java.lang.String itemName = null;
        int itemValueColor = 0;
        int rootContextValueColorInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (Item != null) {
                // read Item.amount
                itemAmount = Item.getAmount();
                // read Item.name
                itemName = Item.getName();
                // read Item.valueColor
                itemValueColor = Item.getValueColor();
            }


            // read getRoot().getContext().getColor(Item.valueColor)
            rootContextValueColorInt = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), itemValueColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceDescription, itemAmount);
            // The amount and its currency symbol get the same resolved colour, so the two match.
            this.balanceDescription.setTextColor(rootContextValueColorInt);
            this.currencySymbol.setTextColor(rootContextValueColorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, itemName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
