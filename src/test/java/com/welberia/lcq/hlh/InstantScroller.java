package com.welberia.lcq.hlh;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Test setting (robolectric.properties): a Scroller's run ends at once, as with animations off. Robolectric's clock
 * stands still while the main looper runs what is queued, so a run that is polled by posting itself again (the
 * pull-to-refresh layout's header moving to its place on autoRefresh and back on refreshComplete) would never end.
 */
@Implements(Scroller.class)
public class InstantScroller {
    @RealObject
    private Scroller real;

    @Implementation
    protected void startScroll(int startX, int startY, int dx, int dy, int duration) {
        reflector(ScrollerReflector.class, real).startScroll(startX, startY, dx, dy, 0);
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        void startScroll(int startX, int startY, int dx, int dy, int duration);
    }
}
