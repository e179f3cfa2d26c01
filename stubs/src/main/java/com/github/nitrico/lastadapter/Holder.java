/* Stand-in for LastAdapter (com.github.nitrico:lastadapter), which no registry here serves: the view holder of one bound row. */
package com.github.nitrico.lastadapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;
    boolean created;

    public Holder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
