/*
 * Binds the success_screen layout, a NestedScrollView with a Lottie animation, an action button
 * and five MaterialTextViews. bind looks up the seven children in declaration order and throws
 * with the name of the first one missing. Otherwise it builds an instance whose fields are all
 * non-null. inflate builds the view tree, optionally attaches it, and defers to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * A view binding class for the success screen.
 */
public final class SuccessScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete type, so callers get a NestedScrollView without
     * casting.
     */
    private final NestedScrollView root;
    public final LottieAnimationView animation;
    public final MaterialButton actionButton;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView detailText;
    public final MaterialTextView captionText;
    public final MaterialTextView footerText;

    /**
     * Private, and bind supplies every argument after checking it for null.
     */
    private SuccessScreenBinding(NestedScrollView __root, LottieAnimationView animation,
                                 MaterialButton actionButton, MaterialTextView titleText,
                                 MaterialTextView subtitleText, MaterialTextView detailText,
                                 MaterialTextView captionText, MaterialTextView footerText) {
        this.root = __root;
        this.animation = animation;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no parent to build layout
     * params from until the caller adds the root somewhere.
     */
    public static SuccessScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SuccessScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflation and attachment are kept separate, with false here and addView only when
        // requested.
        View root = inflater.inflate(R.layout.success_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuccessScreenBinding bind(View rootView) {
        int id;
        // A null at any of the seven lookups exits this block with id holding that lookup's ID, so
        // the exception always names the first absent view.
        missingId: {
            id = R.id.successAnimation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.successActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.successTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.successSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.successDetailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.successCaptionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.successFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast assumes the root is a NestedScrollView and throws otherwise.
            return new SuccessScreenBinding((NestedScrollView) rootView, animation, actionButton,
                    titleText, subtitleText, detailText, captionText, footerText);
        }
        // getResourceName turns the ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
