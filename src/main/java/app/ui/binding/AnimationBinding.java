/*
 * Gives typed access to the views of the animation layout: an action button, a Lottie animation
 * view, a title text and a message text under a ConstraintLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each child by id and is the only caller of
 * the private constructor, so every public field is assigned once and never holds null.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class AnimationBinding implements ViewBinding {
    /**
     * Returned by getRoot; a root that is not a ConstraintLayout fails with ClassCastException in
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton idActionButton;
    @NonNull
    public final LottieAnimationView idAnimation;
    @NonNull
    public final MaterialTextView idTitleText;
    @NonNull
    public final MaterialTextView idMessage;

    private AnimationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton idActionButton,
            @NonNull LottieAnimationView idAnimation,
            @NonNull MaterialTextView idTitleText,
            @NonNull MaterialTextView idMessage
    ) {

        this.rootView = rootView;
        this.idActionButton = idActionButton;
        this.idAnimation = idAnimation;
        this.idTitleText = idTitleText;
        this.idMessage = idMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static AnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // The parent is passed only to supply layout params and the inflater does no attaching. It
        // therefore always returns the layout's own root, and attaching is left to the step below.
        View view = inflater.inflate(
                R.layout.animation_layout,
                parent,
                false
        );

        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static AnimationBinding bind(@NonNull View rootView) {

        int id;

        // id always holds the id last searched, so when a lookup yields null the nesting falls
        // through and the exception names that view. With the button found but idAnimation absent,
        // the message names idAnimation, and the title and message are never searched.
        id = R.id.idActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.idAnimation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView != null) {
                id = R.id.idTitleText;
                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.idMessage;
                    MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {

                        return new AnimationBinding(
                                (ConstraintLayout) rootView,
                                actionButton,
                                animationView,
                                titleText,
                                messageText
                        );
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
