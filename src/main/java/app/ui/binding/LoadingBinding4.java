/*
 * Gives typed access to the eight children of R.layout.loading4 and its LinearLayout root. The
 * children are an animation view, a content container, two images, a progress bar, an overlay
 * container and two text views. inflate builds the layout detached, adds it to a parent when
 * asked, and passes the root to bind. bind resolves every child by ID and constructs the binding,
 * or throws NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import digital.neobank.R;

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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding4 implements ViewBinding {
    /**
     * Found under R.id.loadingAnimation and cast to LottieAnimationView, so a different view type
     * there throws ClassCastException in bind.
     */
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final ImageView endImage;
    public final RelativeLayout overlayLayout;
    public final ProgressBar progressBar;
    /**
     * Kept private and exposed only through getRoot; bind casts the inflated root to LinearLayout
     * to obtain it.
     */
    private final LinearLayout rootLayout;
    public final MaterialTextView captionText;
    public final MaterialTextView messageText;
    public final ImageView startImage;

    /**
     * Parameters follow lookup order in bind: imageView is the start image, imageView2 the end
     * image, materialTextView the message and materialTextView2 the caption.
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
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static LoadingBinding4 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true.
     */
    public static LoadingBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the parent only provides layout params; attaching happens
        // through addView below, and only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.loading4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    public static LoadingBinding4 bind(View view) {
        // Lookups run from the animation to the caption, each setting i14 first. A layout missing
        // loadingProgress, for example, gets past the first four and throws with i14 equal to
        // R.id.loadingProgress.
        int i14 = R.id.loadingAnimation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i14);
        if (lottieAnimationView != null) {
            i14 = R.id.loadingContent;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i14);
            if (constraintLayout != null) {
                i14 = R.id.loadingStartImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i14);
                if (imageView != null) {
                    i14 = R.id.loadingEndImage;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i14);
                    if (imageView2 != null) {
                        i14 = R.id.loadingProgress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i14);
                        if (progressBar != null) {
                            i14 = R.id.loadingOverlay;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i14);
                            if (relativeLayout != null) {
                                i14 = R.id.loadingMessage;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                if (materialTextView != null) {
                                    i14 = R.id.loadingCaption;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                    if (materialTextView2 != null) {
                                        // The root cast happens last, so a non-LinearLayout root
                                        // fails with ClassCastException only after all eight
                                        // children were found.
                                        return new LoadingBinding4((LinearLayout) view, lottieAnimationView, constraintLayout, imageView, imageView2, progressBar, relativeLayout, materialTextView, materialTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName turns the numeric ID in i14 into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i14)));
    }
}
