/*
 * Inflates the action_card layout and holds typed references to its button, Lottie animation and
 * two text views, so callers need no id lookups of their own. Both inflate overloads end in bind,
 * which looks up each required child under the root in a fixed order. The binding is built only
 * once all four children are found; otherwise bind throws, naming the first missing id. The fields
 * are final and set once by the private constructor, so one binding always describes one inflated
 * view tree.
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


/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class ActionCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
        public final MaterialButton actionButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
        public final MaterialTextView secondaryText;

    private ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
            @NonNull LottieAnimationView animationView, @NonNull MaterialTextView primaryText,
            @NonNull MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. A non-null parent is still passed so the root's
        // layout attributes become matching layout params, and the attach happens afterwards with
        // addView only when requested.
        View root = inflater.inflate(R.layout.action_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionCardBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value survives the break and tells
        // the throw below which lookup failed.
        int id;
        // Any missing child view leaves this block and reports its id below.
        missingId:
        {
            id = R.id.action_card_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            // The check order decides which id is reported: if the button is present but the
            // animation is absent, id holds action_card_animation when the break runs.
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.action_card_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.action_card_primary_text;
            MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a layout whose top
            // element is not a ConstraintLayout fails here with a class cast error.
            return new ActionCardBinding((ConstraintLayout) rootView, actionButton, animationView, primaryText, secondaryText);
        }
        // getResourceName turns the failed id into its package:type/entry name, so the message
        // points at the exact view that is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
