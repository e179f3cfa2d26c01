/*
 * Styles the single View of a divider layout from a SolidDividerItem, setting top and bottom
 * margins plus a solid background. setItem sets bit 0x1 and requests a rebind, invalidateAll sets
 * 0x2, and executeBindings snapshots and clears mDirtyFlags under the lock. Within the pass, the
 * item's backgroundColor is treated as a color resource id and resolved through
 * ContextCompat.getColor with the root view's context. Converters.convertColorToDrawable then
 * wraps it into a ColorDrawable before the margins and background are applied.
 */
package bramerex.ru.fitnesskit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.BR;

public class ComponentSolidDividerItemBindingImpl extends ComponentSolidDividerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ComponentSolidDividerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view slot: the root View, which is also the view that gets styled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ComponentSolidDividerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to just the invalidate-all bit; the 0x3 mask in executeBindings treats it
                // the same as a changed item.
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
        // Any id other than BR.item returns false without touching the binding.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.SolidDividerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.SolidDividerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable item property before requesting the rebind.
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
            // Snapshot and clear under the lock so that an item set during the pass triggers a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int marginTop = 0;
        int itemBackgroundColor = 0;
        int itemMarginBottom = 0;
        android.graphics.drawable.ColorDrawable colorToDrawable = null;
        bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.SolidDividerItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three values remain 0. Otherwise backgroundColor holds a
                // resource id until the next steps turn it into a color int and then a drawable.
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.marginTop
                    marginTop = item.getMarginTop();
                    // read item.marginBottom
                    itemMarginBottom = item.getMarginBottom();
                }


                // read ContextCompat.getColor(getRoot().getContext(), item.backgroundColor)
                itemBackgroundColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), itemBackgroundColor);


                // read androidx.databinding.adapters.Converters.convertColorToDrawable(ContextCompat.getColor(getRoot().getContext(), item.backgroundColor))
                colorToDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Margins go through the app's binding adapters, while the background uses the
            // library's ViewBindingAdapter.setBackground.
            bramerex.ru.fitnesskit.ui.components.BindingAdaptersKt.setBottomMargin(this.mboundView0, itemMarginBottom);
            bramerex.ru.fitnesskit.ui.components.BindingAdaptersKt.setTopMargin(this.mboundView0, marginTop);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, colorToDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
