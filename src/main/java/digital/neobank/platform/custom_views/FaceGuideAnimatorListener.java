/*
 * Forwards each ValueAnimator frame to a FaceGuideFrameView static handler chosen by the selector.
 * Selector 0 goes to onSearchAnimationUpdate and any other value goes to onDetectAnimationUpdate;
 * both handlers receive the view and the animator.
 */
package digital.neobank.platform.custom_views;

import android.animation.ValueAnimator;

public final class FaceGuideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int selector;
    public final FaceGuideFrameView view;

    public FaceGuideAnimatorListener(FaceGuideFrameView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.selector) {
            case 0:
                FaceGuideFrameView.onSearchAnimationUpdate(this.view, animator);
                return;
            default:
                FaceGuideFrameView.onDetectAnimationUpdate(this.view, animator);
        }
    }
}
