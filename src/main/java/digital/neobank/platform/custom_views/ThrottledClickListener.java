/*
 * Forwards a click to onThrottledClick only when more than intervalMillis have passed since the
 * last click on that view. Per-view times are kept in a WeakHashMap, which does not keep the views
 * alive.
 */
package digital.neobank.platform.custom_views;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private Map<View, Long> lastClickTimes;
    private final long intervalMillis;

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        this.lastClickTimes = new WeakHashMap<>();
    }

    @Override
    public void onClick(View v) {
        Long lastClickTime = lastClickTimes.get(v);
        long currentTime = SystemClock.uptimeMillis();
        // The time is stored even when the click is dropped. With a 500 ms interval, taps at 1000,
        // 1300 and 1700 ms fire only the first, because the 300 and 400 ms gaps never exceed 500.
        lastClickTimes.put(v, currentTime);

        if (lastClickTime == null || currentTime - lastClickTime > intervalMillis) {
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
