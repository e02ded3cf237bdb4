// Replacement for the auto image slider's com.smarteist.autoimageslider.SliderView: a frame that
// shows one page of its adapter at a time and, once startAutoCycle() is called, moves to another
// page every scrollTimeInSec seconds. It draws no page indicator and no transition.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's slider, pages cannot be swiped; they change only on auto-cycle.
 */
public class SliderView extends FrameLayout {

    // The auto-cycle direction that runs forward to the last page, then back to the first.
    private static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::cycle;
    private SliderViewAdapter<?> adapter;
    private int currentPage;
    private int step = 1;
    private int autoCycleDirection;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private int scrollTimeInSec = 2;
    private boolean autoCycling;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setSliderView(this);
        currentPage = 0;
        showPage();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public int getIndicatorSelectedColor() {
        return indicatorSelectedColor;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public int getIndicatorUnselectedColor() {
        return indicatorUnselectedColor;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeInSec = time;
    }

    public void startAutoCycle() {
        autoCycling = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    /**
     * Shows the current page, or nothing while the adapter has no pages.
     */
    void showPage() {
        removeAllViews();
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        currentPage = Math.min(currentPage, count - 1);
        addView(adapter.createPageView(this, currentPage));
    }

    private void cycle() {
        int count = adapter.getCount();
        if (count > 1) {
            if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                if (currentPage + step < 0 || currentPage + step >= count) {
                    step = -step;
                }
                currentPage += step;
            } else {
                // Any direction but back and forth moves forward here, so the library's left
                // direction is not honoured.
                currentPage = (currentPage + 1) % count;
            }
            showPage();
        }
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            startAutoCycle();
        }
    }

    /**
     * A slider that is off screen stops cycling until it is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(cycle);
    }
}
