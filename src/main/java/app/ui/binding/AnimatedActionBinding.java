/*
 * Gives typed access to the views of the animated_action layout: an action button, a Lottie
 * animation, a title and a message, all under a ConstraintLayout root. inflate hands off to
 * inflateWithRoot, which inflates the layout, optionally adds it to a parent and passes the new
 * view to bind. bind finds each required child by id in a fixed order and throws at the first one
 * that is absent, so a binding it returns never holds a null view. Callers can also call bind
 * directly on a view they inflated themselves.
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


public final class AnimatedActionBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind; getRoot returns it.
     */
    private final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final LottieAnimationView animationView;
    public final MaterialTextView titleText;
    public final MaterialTextView messageText;

    private AnimatedActionBinding(ConstraintLayout root, MaterialButton actionButton,
                                  LottieAnimationView animationView, MaterialTextView titleText,
                                  MaterialTextView messageText) {
        this.root = root;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * rootView must be a ConstraintLayout that holds all four ids with the expected view types;
     * otherwise a cast throws ClassCastException or missing throws NullPointerException.
     */
    public static AnimatedActionBinding bind(View rootView) {
        int id;
        id = R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        // missing is typed to return the binding so the check can read as a return, but it throws
        // before any value comes back.
        if (actionButton == null) return missing(rootView, id);

        id = R.id.animated_action_animation;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) return missing(rootView, id);

        id = R.id.animated_action_title;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) return missing(rootView, id);

        id = R.id.animated_action_message;
        MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) return missing(rootView, id);

        return new AnimatedActionBinding((ConstraintLayout) rootView, actionButton, animationView,
                titleText, messageText);
    }

    // Always throws; reports the first required view that the layout lacks.
    private static AnimatedActionBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static AnimatedActionBinding inflate(LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    public static AnimatedActionBinding inflateWithRoot(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so parent only supplies layout
        // params; attaching is done by hand below, and a null parent with attachToParent true
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.animated_action, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
