/*
 * Wraps an inflated message dialog and exposes its two buttons, its animation view and its two
 * text views as typed fields. inflate builds the tree from R.layout.dialog_message and hands the
 * root to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated instance or throws with the first id it could not find. The root NestedScrollView is
 * kept twice: as the private value that getRoot returns and as the public contentScroll field, so
 * both refer to one object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMessageBinding implements ViewBinding {

    /**
     * Holds the same instance as contentScroll, because bind passes the root for both constructor
     * arguments.
     */
    private final NestedScrollView rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final LottieAnimationView animationView;

    public final NestedScrollView contentScroll;

    public final MaterialTextView messageText;

    /**
     * Typed as a plain TextView rather than a MaterialTextView, and filled from the detailText id.
     */
    public final TextView captionText;

    private DialogMessageBinding(
        final NestedScrollView rootView,
        final MaterialButton primaryButton,
        final MaterialButton secondaryButton,
        final LottieAnimationView animationView,
        final NestedScrollView contentScroll,
        final MaterialTextView messageText,
        final TextView captionText
    ) {

        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.animationView = animationView;
        this.contentScroll = contentScroll;
        this.messageText = messageText;
        this.captionText = captionText;

    }

    /**
     * Each lookup reassigns id just before it searches, so a null result falls through with id
     * still naming the missing view. For example, if messageAnimation is absent, the exception
     * names it, and messageText and detailText are never searched.
     */
    public static DialogMessageBinding bind(final View root) {

        int id = R.id.primaryButton;
        final MaterialButton primaryButton = ViewBindings.findChildViewById(root, id);
        if (primaryButton != null) {

            id = R.id.dialogSecondaryButton;
            final MaterialButton secondaryButton = ViewBindings.findChildViewById(root, id);
            if (secondaryButton != null) {

                id = R.id.messageAnimation;
                final LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
                if (animationView != null) {

                    // The cast runs only after the first three lookups succeed; a root that is not
                    // a NestedScrollView throws ClassCastException here.
                    final NestedScrollView contentScroll = (NestedScrollView) root;
                    id = R.id.messageText;
                    final MaterialTextView messageText = ViewBindings.findChildViewById(root, id);
                    if (messageText != null) {

                        id = R.id.detailText;
                        final TextView captionText = ViewBindings.findChildViewById(root, id);
                        if (captionText != null) {

                            return new DialogMessageBinding(contentScroll, primaryButton, secondaryButton, animationView, contentScroll, messageText, captionText);

                        }

                    }

                }

            }

        }

        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        final String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMessageBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {

        // The inflater is never told to attach, so it returns the dialog root itself, and parent
        // only supplies layout params. Attaching happens below on request, which needs a non-null
        // parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.dialog_message, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

}
