/* Stand-in for LastAdapter (com.github.nitrico:lastadapter), which no registry here serves: the layout, variable and row callbacks of one item class. */
package com.github.nitrico.lastadapter;

import androidx.databinding.ViewDataBinding;

public class Type<B extends ViewDataBinding> {
    public interface Action<B extends ViewDataBinding> {
        void invoke(Holder<B> holder);
    }

    final int layout;
    final Integer variable;
    Action<B> onCreate;
    Action<B> onBind;
    Action<B> onClick;

    public Type(int layout) {
        this(layout, null);
    }

    public Type(int layout, Integer variable) {
        this.layout = layout;
        this.variable = variable;
    }

    /** Runs once per holder, on its first bind. */
    public Type<B> onCreate(Action<B> action) {
        onCreate = action;
        return this;
    }

    public Type<B> onBind(Action<B> action) {
        onBind = action;
        return this;
    }

    public Type<B> onClick(Action<B> action) {
        onClick = action;
        return this;
    }
}
