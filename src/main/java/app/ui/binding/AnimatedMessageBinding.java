/*
 * Holds typed references to a Lottie animation view and two text views inside a message layout
 * whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id in a fixed order and constructs the holder only when all
 * three are found. If one is missing, it throws an exception naming that id. The fields are final
 * and set once in the private constructor, so they stay non-null for the life of the binding.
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


public final class AnimatedMessageBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * the layout.
     */
    private AnimatedMessageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView animationView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AnimatedMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for parent
        // without attaching the view. Attachment happens only through the explicit addView below,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_animated_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedMessageBinding bind(@NonNull View root) {
        int id;
        missingId:
        {
            // id is assigned before each lookup so the code after the block can name the view that
            // was absent. For example, if the title is missing, id still holds messageTitleTextId
            // when the break leaves the block.
            id = R.id.iconViewId;
            LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.messageTitleTextId;
            MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageSubtitleTextId;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // fails here with ClassCastException, even after all three children were found.
            return new AnimatedMessageBinding((ConstraintLayout) root, animationView, titleText, subtitleText);
        }
        // Reached only when a required child view is missing; id holds the one that failed.
        String missingName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
