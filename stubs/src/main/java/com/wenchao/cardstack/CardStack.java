// Stand-in for wenchao CardStack, which no registry here serves: a stack of adapter cards; the top one follows the finger and is discarded when the listener's swipeEnd agrees, a tap reports topCardTapped.
package com.wenchao.cardstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CardStack extends RelativeLayout {

    /** Sections (swipe directions): 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. */
    public interface CardEventListener {
        boolean swipeEnd(int section, float distance);

        boolean swipeStart(int section, float distance);

        boolean swipeContinue(int section, float distanceX, float distanceY);

        void discarded(int mIndex, int direction);

        void topCardTapped();
    }

    private final List<FrameLayout> cards = new ArrayList<>();
    private int mIndex, mNumVisible = 4, mMargin, mContentLayout;
    private ArrayAdapter<?> mAdapter;
    private CardEventListener mEventListener;
    private float x0, y0;
    private boolean dragging;
    private final DataSetObserver mOb = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset(false);
        }
    };

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset(true);
    }

    public void setContentResource(int res) {
        mContentLayout = res;
    }

    public void setStackMargin(int margin) {
        mMargin = margin;
        reset(false);
    }

    public void setListener(CardEventListener listener) {
        mEventListener = listener;
    }

    public void setVisibleCardNum(int visibleNum) {
        mNumVisible = visibleNum;
        reset(false);
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mOb);
        mAdapter = adapter;
        adapter.registerDataSetObserver(mOb);
        reset(false);
    }

    public View getTopView() {
        return cards.get(cards.size() - 1).getChildAt(0);
    }

    /** Rebuilds the stack from the adapter: the top card shows item mIndex, the ones below it the next items. */
    public void reset(boolean resetIndex) {
        if (resetIndex) mIndex = 0;
        removeAllViews();
        cards.clear();
        for (int depth = mNumVisible - 1; depth >= 0; depth--) {
            FrameLayout card = new FrameLayout(getContext());
            card.setTranslationY(depth * mMargin);
            card.setScaleX(1 - depth * 0.05f);
            cards.add(card);
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mAdapter == null || mIndex + depth >= mAdapter.getCount()) card.setVisibility(GONE);
            else card.addView(mAdapter.getView(mIndex + depth,
                    mContentLayout == 0 ? null : LayoutInflater.from(getContext()).inflate(mContentLayout, card, false), card));
        }
        if (!cards.isEmpty()) cards.get(cards.size() - 1).setOnTouchListener(this::onTopTouch);
    }

    private boolean onTopTouch(View top, MotionEvent e) {
        float dx = e.getRawX() - x0, dy = e.getRawY() - y0, distance = (float) Math.hypot(dx, dy);
        int section = (dx > 0 ? 1 : 0) + (dy > 0 ? 2 : 0);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                x0 = e.getRawX();
                y0 = e.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && distance > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    mEventListener.swipeStart(section, distance);
                }
                if (dragging) {
                    top.setTranslationX(dx);
                    top.setTranslationY(dy);
                    top.setRotation(dx / 20);
                    mEventListener.swipeContinue(section, Math.abs(dx), Math.abs(dy));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) mEventListener.topCardTapped();
                else if (mEventListener.swipeEnd(section, distance)) discardTop(top, section);
                else top.animate().translationX(0).translationY(0).rotation(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                top.animate().translationX(0).translationY(0).rotation(0);
        }
        return true;
    }

    private void discardTop(View top, final int direction) {
        top.animate().translationX((direction % 2 == 1 ? 2 : -2) * getWidth()).translationY((direction >= 2 ? 1 : -1) * getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mIndex++;
                        mEventListener.discarded(mIndex, direction);
                        reset(false);
                    }
                });
    }
}
