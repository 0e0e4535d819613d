/*
 * A ViewPager whose swiping can be turned off through pagingEnabled, which starts true. While it
 * is false, touch events are neither intercepted nor consumed, so child pages receive them and
 * dragging never changes the page. Unlike CustomViewPager, it does not catch exceptions from the
 * superclass handlers.
 */
package com.lw.circuituilauncher.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TabViewPager extends ViewPager {

    public boolean pagingEnabled;

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is disabled the superclass is not called at all, so it does not track the
        // gesture.
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
