/*
 * Concrete binding for the current club card screen. setCardItem stores a ClubCardItem, and
 * executeBindings copies its price, days, freeze days, category and description into text views,
 * builds the buy button text from the price, sets the button's visibility and hands the same item
 * to the nested card binding. Dirty bit 0x1 marks a change reported by the nested binding, 0x2 a
 * new card item, and 0x4 invalidateAll. Every pass ends by running the nested binding's pending
 * work.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bramerex.ru.fitnesskit.BR;

public class CurrentClubCardFragmentBindingImpl extends CurrentClubCardFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots. The include sits in slot 1, the content ConstraintLayout, and its
        // component_club_card_item binding is stored in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"component_club_card_item"},
            new int[] {8},
            new int[] {bramerex.ru.fitnesskit.R.layout.component_club_card_item});
        // Five views with ids but no expressions, placed after the include in slots 9 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(bramerex.ru.fitnesskit.R.id.costTitle, 9);
        sViewsWithIds.put(bramerex.ru.fitnesskit.R.id.timeTitle, 10);
        sViewsWithIds.put(bramerex.ru.fitnesskit.R.id.freezeTitle, 11);
        sViewsWithIds.put(bramerex.ru.fitnesskit.R.id.activeInClubTitle, 12);
        sViewsWithIds.put(bramerex.ru.fitnesskit.R.id.descriptionTxt, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView daysCountText;
    @NonNull
    private final android.widget.TextView freezeDaysText;
    @NonNull
    private final android.widget.TextView categoryText;
    @NonNull
    private final android.widget.TextView descriptionText;

    public CurrentClubCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CurrentClubCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which onFieldChange treats as cardLayout.
        super(bindingComponent, root, 1,
                (android.widget.TextView) bindings[12], (bramerex.ru.fitnesskit.ui.DefaultButton) bindings[7],
                (bramerex.ru.fitnesskit.databinding.ComponentClubCardItemBinding) bindings[8], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[10]);
        this.buyCardBtn.setTag(null);
        // Views that have expressions but no public field are kept privately: the root in slot 0,
        // the content layout in slot 1, and the five detail texts in slots 2 to 6.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.daysCountText = (android.widget.TextView) bindings[3];
        this.daysCountText.setTag(null);
        this.freezeDaysText = (android.widget.TextView) bindings[4];
        this.freezeDaysText.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[5];
        this.categoryText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[6];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Also invalidates cardLayout, so a full refresh reaches the included card.
            mDirtyFlags = 0x4L;
        }
        cardLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested card counts as pending here, because executeBindings drives
        // it.
        if (cardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.cardItem == variableId) {
            setCardItem((bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardItem(@Nullable bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem CardItem) {
        // Bit 0x2 is one of the two bits that executeBindings tests with the mask 0x6.
        this.mCardItem = CardItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives cardLayout the same lifecycle owner as this binding.
        cardLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCardLayout((bramerex.ru.fitnesskit.databinding.ComponentClubCardItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardLayout(bramerex.ru.fitnesskit.databinding.ComponentClubCardItemBinding CardLayout, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass set new bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem cardItem = mCardItem;
        java.lang.String cardItemDaysCount = null;
        java.lang.String cardItemFreezeDayCount = null;
        int cardItemHiddenBtnBuy = 0;
        java.lang.String cardItemCategory = null;
        java.lang.String cardItemPriceBuyCard = null;
        java.lang.String cardItemPrice = null;
        java.lang.String cardItemDescription = null;

        // Worked case: after setCardItem the flags are 0x2, 0x2 & 0x6 is non-zero, and every view
        // is rewritten. If only cardLayout reported a change, the flags are 0x1, the mask gives 0,
        // and these views are left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cardItem != null) {
                    // read cardItem.daysCount
                    cardItemDaysCount = cardItem.getDaysCount();
                    // read cardItem.freezeDayCount
                    cardItemFreezeDayCount = cardItem.getFreezeDayCount();
                    // read cardItem.hiddenBtnBuy
                    cardItemHiddenBtnBuy = cardItem.isHiddenBtnBuy();
                    // read cardItem.category
                    cardItemCategory = cardItem.getCategory();
                    // read cardItem.price
                    cardItemPrice = cardItem.getPrice();
                    // read cardItem.description
                    cardItemDescription = cardItem.getDescription();
                }

                // price + " ₽   Купить карту"
                cardItemPriceBuyCard = cardItemPrice + " \u20bd   \u041a\u0443\u043f\u0438\u0442\u044c \u043a\u0430\u0440\u0442\u0443";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyCardBtn, cardItemPriceBuyCard);
            // isHiddenBtnBuy returns an int that goes straight to setVisibility, so it must
            // already be a View visibility constant.
            this.buyCardBtn.setVisibility(cardItemHiddenBtnBuy);
            // Passing the item marks the nested binding dirty; executeBindingsOn below applies it
            // in this same pass.
            this.cardLayout.setItem(cardItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, cardItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysCountText, cardItemDaysCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freezeDaysText, cardItemFreezeDayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, cardItemCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, cardItemDescription);
        }
        // This call is outside the mask checks, so a change reported only by cardLayout is still
        // applied.
        executeBindingsOn(cardLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
