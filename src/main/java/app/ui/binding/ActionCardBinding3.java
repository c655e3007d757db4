/*
 * Wraps an inflated action_card layout, whose root must be a ConstraintLayout, and holds typed
 * references to its button, animation and two text views. The inflate and inflateAttached methods
 * both end in bind, and callers can also call bind directly on a view they already have. bind
 * resolves every child once, so later code reads the public fields instead of searching the tree
 * again.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ActionCardBinding3 implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialButton primaryButton;
    public final LottieAnimationView animationView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    private ActionCardBinding3(ConstraintLayout root, MaterialButton primaryButton,
                               LottieAnimationView animationView, MaterialTextView titleText,
                               MaterialTextView subtitleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Looks up the four children in a fixed order and updates id before each lookup, so on the
     * first null id still names the missing view. For example, if action_animation is absent, the
     * chain stops after the button and the thrown message ends with the resource name of
     * action_animation. The root is cast and the binding built only when all four are found.
     */
    public static ActionCardBinding3 bind(View view) {
        int id = R.id.primary_action_button;
        MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.action_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView != null) {
                id = R.id.action_title_text;
                MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.action_subtitle_text;
                    MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        return new ActionCardBinding3((ConstraintLayout) view, primaryButton, animationView,
                                titleText, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ActionCardBinding3 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, so parent only supplies layout
     * parameters. Attaching is done by addView, and a null parent leaves the root without those
     * parameters.
     */
    public static ActionCardBinding3 inflateAttached(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View view = inflater.inflate(R.layout.action_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
