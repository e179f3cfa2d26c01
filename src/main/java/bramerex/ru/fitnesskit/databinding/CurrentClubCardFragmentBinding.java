/*
 * Declares the view fields and the bound ClubCardItem for the current club card screen, plus
 * static inflate and bind entry points for its layout. The card summary is a nested
 * ComponentClubCardItemBinding rather than a plain view, and the constructor registers it with
 * this binding. Subclasses supply the views and implement setCardItem; getCardItem returns the
 * last stored value.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import bramerex.ru.fitnesskit.R;

/**
 * This class holds all view variables for the <code>CurrentClubCardFragment</code> layout resource file.
 */
public abstract class CurrentClubCardFragmentBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView activeInClubTitle;
    /**
     * An app-specific button class; the subclass sets its text and its visibility.
     */
    @androidx.annotation.NonNull
    public final bramerex.ru.fitnesskit.ui.DefaultButton buyCardBtn;
    /**
     * This is the binding of an included layout, not a view; its own views are reached through its
     * fields.
     */
    @androidx.annotation.NonNull
    public final ComponentClubCardItemBinding cardLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView costTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionTxt;
    @androidx.annotation.NonNull
    public final android.widget.TextView freezeTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView timeTitle;
    // variables
    @androidx.databinding.Bindable
    protected bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem mCardItem;

    /**
     * localFieldCount is the number of observable slots the base class tracks; the subclass passes
     * 1, which covers cardLayout.
     */
    protected CurrentClubCardFragmentBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
        , @androidx.annotation.NonNull android.widget.TextView activeInClubTitle
        , @androidx.annotation.NonNull bramerex.ru.fitnesskit.ui.DefaultButton buyCardBtn
        , @androidx.annotation.NonNull ComponentClubCardItemBinding cardLayout
        , @androidx.annotation.NonNull android.widget.TextView costTitle
        , @androidx.annotation.NonNull android.widget.TextView descriptionTxt
        , @androidx.annotation.NonNull android.widget.TextView freezeTitle
        , @androidx.annotation.NonNull android.widget.TextView timeTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activeInClubTitle = activeInClubTitle;
        this.buyCardBtn = buyCardBtn;
        this.cardLayout = cardLayout;
        // Marks cardLayout as contained in this binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.cardLayout);
        this.costTitle = costTitle;
        this.descriptionTxt = descriptionTxt;
        this.freezeTitle = freezeTitle;
        this.timeTitle = timeTitle;
    }
    /**
     * CurrentClubCardFragmentBindingImpl stores the item, including null, and schedules a rebind.
     */
    public abstract void setCardItem(@androidx.annotation.Nullable bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem CardItem);
    @androidx.annotation.Nullable
    public bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem getCardItem() {
        return mCardItem;
    }

    @androidx.annotation.NonNull
    public static CurrentClubCardFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static CurrentClubCardFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (CurrentClubCardFragmentBinding)androidx.databinding.ViewDataBinding.<CurrentClubCardFragmentBinding>inflateInternal(inflater, R.layout.current_club_card_fragment, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static CurrentClubCardFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static CurrentClubCardFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent, so no container supplies layout parameters.
        return (CurrentClubCardFragmentBinding)androidx.databinding.ViewDataBinding.<CurrentClubCardFragmentBinding>inflateInternal(inflater, R.layout.current_club_card_fragment, null, false, component);
    }
    /**
     * Binds a view that is already inflated; it must be the root of a current_club_card_fragment
     * layout.
     */
    public static CurrentClubCardFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CurrentClubCardFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        return (CurrentClubCardFragmentBinding)bind(component, view, R.layout.current_club_card_fragment);
    }
}
