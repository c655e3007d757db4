/*
 * Binds lottie_status2: a ConstraintLayout root with a Lottie animation, an action button, a
 * LinearLayout and three MaterialTextViews for title, subtitle and footer. bind looks up the six
 * children in field order. It returns a binding once all are found, or throws naming the first
 * missing id. inflate creates the tree, optionally attaches it to a parent, and delegates to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class LottieStatusBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LottieAnimationView animationView;

    public final MaterialButton actionButton;

    public final LinearLayout contentLayout;

    public final MaterialTextView titleText;

    /**
     * Bound from R.id.descriptionText, the same id name FormScreenBinding2 uses for its
     * footerText. The field name here does not follow the id name.
     */
    public final MaterialTextView subtitleText;

    public final MaterialTextView footerText;

    private LottieStatusBinding2(ConstraintLayout rootView, LottieAnimationView animationView,
            MaterialButton actionButton, LinearLayout contentLayout, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialTextView footerText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LottieStatusBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieStatusBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; attaching happens only through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lottie_status2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieStatusBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.statusAnimationView;
            // Order matters for the error: with statusActionButton and statusFooterText both
            // absent, the break leaves id at statusActionButton.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.statusActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.statusContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.statusTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This id is shared by name with another layout, but the search is confined to this
            // root's subtree.
            id = R.id.descriptionText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast still throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LottieStatusBinding2((ConstraintLayout) rootView, animationView,
                    actionButton, contentLayout, titleText, subtitleText, footerText);
        }
        // getResourceName turns the stored id into its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
