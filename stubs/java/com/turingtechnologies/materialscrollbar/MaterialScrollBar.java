// Stand-in for com.turingtechnologies.materialscrollbar.MaterialScrollBar from the
// MaterialScrollBar library, which is not served on Maven Central.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A thin bar beside a RecyclerView whose handle follows the list's scroll position. It is added
 * to the list's parent right after the list, so build it once the list sits in its layout. While
 * the list scrolls, an added indicator shows the letter of the first visible row.
 */
public class MaterialScrollBar extends View {

    private final RecyclerView mRecyclerView;
    private final boolean mLightOnTouch;
    private final Paint mHandlePaint = new Paint();
    private final int mBarWidth;
    private int mHandleColour;
    private int mHandleOffColour;
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    private AlphabetIndicator mIndicator;

    /**
     * @param lightOnTouch - when true the handle takes the handle colour only while the list is
     *                     being scrolled, and the handle-off colour otherwise
     */
    public MaterialScrollBar(Context context, RecyclerView recyclerView, boolean lightOnTouch) {
        super(context);
        mRecyclerView = recyclerView;
        mLightOnTouch = lightOnTouch;
        mBarWidth = (int) (8 * context.getResources().getDisplayMetrics().density);
        addBesideList(this, mBarWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END, 0);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mScrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mIndicator != null) {
                    mIndicator.setVisibility(View.GONE);
                }
                invalidate();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A layout pass reports a scroll of 0; only a real scroll shows the letter.
                if (dy != 0) {
                    showLetter();
                }
                invalidate();
            }
        });
    }

    public MaterialScrollBar addIndicator(AlphabetIndicator indicator) {
        mIndicator = indicator;
        addBesideList(indicator, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL, 2 * mBarWidth);
        return this;
    }

    public MaterialScrollBar setBarColourRes(int colourRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colourRes));
        return this;
    }

    public MaterialScrollBar setHandleColourRes(int colourRes) {
        mHandleColour = ContextCompat.getColor(getContext(), colourRes);
        invalidate();
        return this;
    }

    public MaterialScrollBar setHandleOffColourRes(int colourRes) {
        mHandleOffColour = ContextCompat.getColor(getContext(), colourRes);
        invalidate();
        return this;
    }

    /**
     * Puts the adapter's letter for the first visible row on the indicator and shows it.
     */
    private void showLetter() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (mIndicator == null || !(adapter instanceof INameableAdapter)
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Character letter = ((INameableAdapter) adapter).getCharacterForElement(position);
        mIndicator.setText(letter == null ? "" : letter.toString());
        mIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the view to the list's parent right after the list: at the right edge in a FrameLayout
     * or RelativeLayout, in plain order in any other layout.
     */
    private void addBesideList(View view, int width, int height, int gravity, int rightMargin) {
        if (!(mRecyclerView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        ViewGroup.LayoutParams params;
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height, gravity);
            frameParams.rightMargin = rightMargin;
            params = frameParams;
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width, height);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            relativeParams.rightMargin = rightMargin;
            params = relativeParams;
        } else {
            params = new ViewGroup.LayoutParams(width, height);
        }
        parent.addView(view, parent.indexOfChild(mRecyclerView) + 1, params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int range = mRecyclerView.computeVerticalScrollRange();
        int extent = mRecyclerView.computeVerticalScrollExtent();
        if (range <= extent || getHeight() == 0) {
            return;
        }
        int offset = mRecyclerView.computeVerticalScrollOffset();
        float handleHeight = Math.max((float) getHeight() * extent / range, mBarWidth);
        float handleTop = (getHeight() - handleHeight) * offset / (range - extent);
        boolean lit = !mLightOnTouch || mScrollState != RecyclerView.SCROLL_STATE_IDLE;
        mHandlePaint.setColor(lit ? mHandleColour : mHandleOffColour);
        canvas.drawRect(0, handleTop, getWidth(), handleTop + handleHeight, mHandlePaint);
    }
}
