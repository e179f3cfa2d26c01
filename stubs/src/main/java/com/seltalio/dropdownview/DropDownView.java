// Stand-in for the DropDownView library (only its R is in the first commit), which no registry here serves: a header whose expanded view opens below it over a tinted overlay.
package com.seltalio.dropdownview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

public class DropDownView extends LinearLayout {

    public interface DropDownListener {
        void onExpandDropDown();

        void onCollapseDropDown();
    }

    private final ViewGroup headerContainer, expandedContainer;
    private final View emptySpace;
    private View headerView, expandedView;
    private boolean expanded;
    private DropDownListener dropDownListener;

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_ddv_drop_down, this);
        headerContainer = findViewById(R.id.drop_down_header);
        expandedContainer = findViewById(R.id.drop_down_container);
        emptySpace = findViewById(R.id.empty_drop_down_space);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownView);
        expandedContainer.setBackgroundColor(a.getColor(R.styleable.DropDownView_containerBackgroundColor,
                ContextCompat.getColor(context, R.color.dDVColorPrimary)));
        emptySpace.setBackgroundColor(a.getColor(R.styleable.DropDownView_overlayColor,
                ContextCompat.getColor(context, R.color.dDVTransparentGray)));
        a.recycle();
        emptySpace.setOnClickListener(v -> collapseDropDown());
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View view) {
        headerView = view;
        headerContainer.removeAllViews();
        headerContainer.addView(view);
    }

    public View getExpandedView() {
        return expandedView;
    }

    public void setExpandedView(View view) {
        expandedView = view;
        expandedContainer.removeAllViews();
        expandedContainer.addView(view);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setDropDownListener(DropDownListener listener) {
        dropDownListener = listener;
    }

    public void expandDropDown() {
        setExpanded(true);
    }

    public void collapseDropDown() {
        setExpanded(false);
    }

    private void setExpanded(boolean expand) {
        if (expanded == expand) return;
        expanded = expand;
        expandedContainer.setVisibility(expand ? VISIBLE : GONE);
        emptySpace.setVisibility(expand ? VISIBLE : GONE);
        if (dropDownListener == null) return;
        if (expand) dropDownListener.onExpandDropDown();
        else dropDownListener.onCollapseDropDown();
    }
}
