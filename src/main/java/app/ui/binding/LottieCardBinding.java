/*
 * Binds the lottie_card layout, whose root is a ConstraintLayout, to one LottieAnimationView and
 * two MaterialTextView children. inflate builds the hierarchy and passes its root to bind. bind
 * finds the three children in order and throws, naming the first one missing; the resulting object
 * exposes them as final fields.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class LottieCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView descriptionText;

    private LottieCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LottieAnimationView animationView,
        @NonNull MaterialTextView titleText,
        @NonNull MaterialTextView descriptionText
    ) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull View rootView) {
        // The first lookup uses the unprefixed R.id.icon, the same id name that ProfileListBinding
        // searches for, so in this layout the animation view must carry that id.
        int id = R.id.icon;
        // On the first missing child view, leave the block and report its id
        missingId: {
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.lottie_title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.lottie_description_text;
            MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three children were found.
            return new LottieCardBinding((ConstraintLayout) rootView, animationView, titleText, descriptionText);
        }
        // id still holds the id whose lookup returned null, for example R.id.lottie_title_text
        // when only the title is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attaching is left to addView, which needs a non-null parent
        // whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.lottie_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }
}
