/*
 * Inflates the animated_blur layout and exposes its Lottie animation, RealtimeBlurView, image and
 * title as final fields next to the ConstraintLayout root. inflate builds the view tree and hands
 * its root to bind. bind looks up the four children one after another and constructs the binding
 * only when none is missing. The first absent child stops the search and produces an exception
 * carrying that view's resource name, so the later lookups never run.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.blur.RealtimeBlurView;

public final class AnimatedBlurBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
        public final LottieAnimationView animationView;

    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView titleText;

    private AnimatedBlurBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull RealtimeBlurView blurView,
            @NonNull ImageView imageView, @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.blurView = blurView;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimatedBlurBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the explicit addView below, while the parent argument still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.animated_blur, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedBlurBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it is exactly the view that was
        // not found.
        int id;
        // Any missing child view leaves this block and reports its id below.
        missingId:
        {
            id = R.id.blur_animation;
            // findChildViewById searches below rootView and returns null when nothing matches, and
            // the check below turns that null into a break.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.blur_view;
            // The declared type of each local fixes the expected class: if the view under
            // blur_view is not a RealtimeBlurView, the assignment fails with a class cast error
            // rather than a null.
            RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.blur_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.blur_title;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All four lookups succeeded at this point, and the only remaining failure is a root
            // that is not a ConstraintLayout.
            return new AnimatedBlurBinding((ConstraintLayout) rootView, animationView, blurView, imageView, titleText);
        }
        // The message uses the resource name of the id left by the break, for example blur_image
        // when only the image is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
