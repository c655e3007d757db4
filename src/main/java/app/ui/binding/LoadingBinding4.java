package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.AppResources;
import n0.a_2;
import n0.b_2;

/**
 * Holds the loading layout views, with a Lottie animation and a progress bar, under a LinearLayout
 * root.
 */
public final class LoadingBinding4 implements a_2 {
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final ImageView endImage;
    public final RelativeLayout overlayLayout;
    public final ProgressBar progressBar;
    private final LinearLayout rootLayout;
    public final MaterialTextView captionText;
    public final MaterialTextView messageText;
    public final ImageView startImage;

    /**
     * Both ImageView parameters are positional: the first becomes startImage and the second
     * endImage.
     */
    private LoadingBinding4(LinearLayout linearLayout, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ProgressBar progressBar, RelativeLayout relativeLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.rootLayout = linearLayout;
        this.animationView = lottieAnimationView;
        this.contentLayout = constraintLayout;
        this.startImage = imageView;
        this.endImage = imageView2;
        this.progressBar = progressBar;
        this.overlayLayout = relativeLayout;
        this.messageText = materialTextView;
        this.captionText = materialTextView2;
    }

    @Override
    public LinearLayout b() {
        return this.rootLayout;
    }

    public static LoadingBinding4 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when z is true.
     */
    public static LoadingBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Not attached during inflation so bind receives the layout root.
        View inflate = layoutInflater.inflate(AppResources.ResourceIds3.loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    public static LoadingBinding4 bind(View view) {
        // i14 holds the ID under lookup so the error names the missing view.
        int i14 = AppResources.ResourceIds2.loadingAnimation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) b_2.a(view, i14);
        if (lottieAnimationView != null) {
            i14 = AppResources.ResourceIds2.loadingContent;
            ConstraintLayout constraintLayout = (ConstraintLayout) b_2.a(view, i14);
            if (constraintLayout != null) {
                i14 = AppResources.ResourceIds2.loadingStartImage;
                ImageView imageView = (ImageView) b_2.a(view, i14);
                if (imageView != null) {
                    i14 = AppResources.ResourceIds2.loadingEndImage;
                    ImageView imageView2 = (ImageView) b_2.a(view, i14);
                    if (imageView2 != null) {
                        i14 = AppResources.ResourceIds2.loadingProgress;
                        ProgressBar progressBar = (ProgressBar) b_2.a(view, i14);
                        if (progressBar != null) {
                            i14 = AppResources.ResourceIds2.loadingOverlay;
                            RelativeLayout relativeLayout = (RelativeLayout) b_2.a(view, i14);
                            if (relativeLayout != null) {
                                i14 = AppResources.ResourceIds2.loadingMessage;
                                MaterialTextView materialTextView = (MaterialTextView) b_2.a(view, i14);
                                if (materialTextView != null) {
                                    i14 = AppResources.ResourceIds2.loadingCaption;
                                    MaterialTextView materialTextView2 = (MaterialTextView) b_2.a(view, i14);
                                    if (materialTextView2 != null) {
                                        // The root is cast to LinearLayout; another root type
                                        // throws ClassCastException.
                                        return new LoadingBinding4((LinearLayout) view, lottieAnimationView, constraintLayout, imageView, imageView2, progressBar, relativeLayout, materialTextView, materialTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i14)));
    }
}
