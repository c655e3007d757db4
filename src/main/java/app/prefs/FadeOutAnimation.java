package app.prefs;

import android.view.animation.AlphaAnimation;

/**
 * An alpha animation from opaque to fully transparent over 400 ms that keeps the view hidden after
 * it ends.
 */
public final class FadeOutAnimation extends AlphaAnimation {
    public FadeOutAnimation() {
        super(1.0f, 0.0f);
        setFillAfter(true);
        setDuration(400L);
    }
}
