/*
 * Copies a PostSingleImageItem's media file, width and height into the layout's
 * PostSingleImageView. setItem stores the item, ORs dirty bit 0x1 into mDirtyFlags and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under
 * the object's lock. If either bit was set, it reads item.image and pushes its three values into
 * the view. mDirtyFlags is the state shared between the setters and the binding pass, and each
 * read or write of it in the methods is inside synchronized(this).
 */
package bramerex.ru.fitnesskit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.BR;

public class ComponentSingleImageItemBindingImpl extends ComponentSingleImageItemBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComponentSingleImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for two view slots: index 0 is the root ConstraintLayout and index 1 is
        // the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComponentSingleImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bramerex.ru.fitnesskit.modules.news_new.view.ui.PostSingleImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes values to the view even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because bit 0x2 alone already makes executeBindings
                // rebind everything: its 0x3 mask matches it just as it matches the item bit.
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
        // Only BR.item is recognised; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostSingleImageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostSingleImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable item hear of the change before the rebind is scheduled.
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
            // Copying and clearing in one locked step means a setItem arriving mid-pass sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageWidth = 0;
        bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostSingleImageItem item = mItem;
        int imageHeight = 0;
        bramerex.ru.fitnesskit.modules.news_new.model.entity.Media imageItem = null;
        java.lang.String imageItemFile = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null image leaves file null and both sizes 0. For example, an
                // item without media ends in setImage(null), setImageHeight(0) and
                // setImageWidth(0).
                if (item != null) {
                    // read item.image
                    imageItem = item.getImage();
                }


                if (imageItem != null) {
                    // read image.width
                    imageWidth = imageItem.getWidth();
                    // read image.file
                    imageItemFile = imageItem.getFile();
                    // read image.height
                    imageHeight = imageItem.getHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // File, height and width are always pushed together, even when only one of them
            // differs from the previous item.
            this.image.setImage(imageItemFile);
            this.image.setImageHeight(imageHeight);
            this.image.setImageWidth(imageWidth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
