/*
 * Shared interpolator instances and linear interpolation helpers for animation code. The
 * interpolators are created once when the class loads; only the fast-out-slow-in one is public,
 * and the others are reachable only within this package.
 */
package digital.neobank.core.components;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationUtils2 {
    public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    static final Interpolator linearInterpolator = new LinearInterpolator();
    static final Interpolator overshootInterpolator = new OvershootInterpolator();

    public static float lerp(float startValue, float endValue, float fraction) {
        // For example lerp(10, 20, 0.25) gives 12.5; fractions outside 0 to 1 extrapolate beyond
        // the two ends.
        return startValue + (fraction * (endValue - startValue));
    }

    public static int lerpInt(int startValue, int endValue, float fraction) {
        // The difference is scaled and then rounded before the start is added: lerpInt(0, 10,
        // 0.25) rounds 2.5 up to 3.
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
