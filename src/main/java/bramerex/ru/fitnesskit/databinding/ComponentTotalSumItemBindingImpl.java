/*
 * Shows a total line with a title and a sum. setItem stores the TotalSumItem and sets dirty bit
 * 0x1, and executeBindings later copies its name into totalTitle and its sum into sumTxt. Bit 0x2
 * comes from invalidateAll, and either bit triggers the copy. The flags are read and cleared under
 * a lock on this binding.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.BR;

public class ComponentTotalSumItemBindingImpl extends ComponentTotalSumItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ComponentTotalSumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no id-only views, so the three slots hold the root ConstraintLayout at 0 and
        // the two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ComponentTotalSumItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sumTxt.setTag(null);
        this.totalTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with 0x2, which the 0x3 test in executeBindings treats the
            // same as a changed item.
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
        // Returns true only for BR.item; other ids are ignored.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.TotalSumItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.TotalSumItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules the pass rather than running it, so repeated calls made before it runs
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass sets new bits
            // and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.TotalSumItem Item = mItem;
        java.lang.String itemGetName = null;
        java.lang.String ItemSum = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so both text views are cleared.
                if (Item != null) {
                    // read Item.name
                    itemGetName = Item.getName();
                    // read Item.sum
                    ItemSum = Item.getSum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding equal values does not trigger a relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumTxt, ItemSum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTitle, itemGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
