/*
 * Declares the view fields and the bound TransactionItem for the transaction row layout, and
 * offers static inflate and bind entry points that return a concrete binding for that layout.
 * Subclasses supply the views through the constructor and implement setItem; getItem returns
 * whatever setItem last stored. The overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import bramerex.ru.fitnesskit.R;

/**
 * This class holds all view variables for the <code>ComponentTransactionItem2</code> layout resource file.
 */
public abstract class ComponentTransactionItem2Binding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView balanceDescription;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout balanceLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView currencySymbol;
    @androidx.annotation.NonNull
    public final android.widget.TextView serviceName;
    // variables
    @androidx.databinding.Bindable
    protected bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem mItem;

    /**
     * The subclass passes in views it has already found. localFieldCount tells the base class how
     * many observable slots to track.
     */
    protected ComponentTransactionItem2Binding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
        , @androidx.annotation.NonNull android.widget.TextView balanceDescription
        , @androidx.annotation.NonNull android.widget.LinearLayout balanceLayout
        , @androidx.annotation.NonNull android.widget.TextView currencySymbol
        , @androidx.annotation.NonNull android.widget.TextView serviceName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.balanceDescription = balanceDescription;
        this.balanceLayout = balanceLayout;
        this.currencySymbol = currencySymbol;
        this.serviceName = serviceName;
    }
    /**
     * ComponentTransactionItem2BindingImpl stores the item, including null, and schedules a
     * rebind.
     */
    public abstract void setItem(@androidx.annotation.Nullable bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem Item);
    /**
     * Returns the last item given to setItem, or null if setItem has not been called.
     */
    @androidx.annotation.Nullable
    public bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem getItem() {
        return mItem;
    }

    @androidx.annotation.NonNull
    public static ComponentTransactionItem2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ComponentTransactionItem2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ComponentTransactionItem2Binding)androidx.databinding.ViewDataBinding.<ComponentTransactionItem2Binding>inflateInternal(inflater, R.layout.component_transaction_item2, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ComponentTransactionItem2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ComponentTransactionItem2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (ComponentTransactionItem2Binding)androidx.databinding.ViewDataBinding.<ComponentTransactionItem2Binding>inflateInternal(inflater, R.layout.component_transaction_item2, null, false, component);
    }
    /**
     * Binds a view that is already inflated; it must be the root of a component_transaction_item2
     * layout.
     */
    public static ComponentTransactionItem2Binding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ComponentTransactionItem2Binding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on the binding found for this layout id being of this type.
        return (ComponentTransactionItem2Binding)bind(component, view, R.layout.component_transaction_item2);
    }
}
