/*
 * Inflates or wraps the card_action layout and gathers its root card and five views below it into
 * final public fields, so callers can reach each view without looking it up again. Both inflate
 * overloads end in bind, which does every lookup and check; inflate only creates the tree and
 * decides whether to attach it. bind stops at the first required view it cannot find and throws a
 * NullPointerException naming its ID, so a binding it returns never holds a null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for card_action. The card root is exposed both through getRoot() and as contentCard.
 */
public final class CardActionBinding implements ViewBinding {
    /**
     * Set once by the constructor from the view that bind received, and never null in an instance
     * built by bind.
     */
    private final MaterialCardView root;

    public final ImageView iconImage;
    public final MaterialButton actionButton;
    public final MaterialCardView contentCard;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    private CardActionBinding(
            MaterialCardView root,
            ImageView iconImage,
            MaterialButton actionButton,
            MaterialCardView contentCard,
            ConstraintLayout contentLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.contentCard = contentCard;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Builds a detached tree with a null parent, so the inflated root gets no container layout
     * params, and attachToParent stays false so addView is never called on null.
     */
    public static CardActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * then called on it.
     */
    public static CardActionBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing attachToRoot false makes the inflater return the card itself rather than parent,
        // while a non-null parent still supplies matching layout params; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.card_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing the card is
        // already in parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Can wrap a tree inflated elsewhere, but rootView must be a MaterialCardView or the cast
     * below throws ClassCastException.
     */
    public static CardActionBinding bind(View rootView) {
        int viewId;

        // Lookups run in a fixed order and stop at the first miss: if card_icon_image resolves but
        // card_action_button does not, the exception names card_action_button and no later ID is
        // checked.
        viewId = R.id.card_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.card_action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The root is cast rather than searched for, since findChildViewById looks only below
        // rootView; because this cast comes after two lookups, a missing icon or button is
        // reported before a wrong root type.
        MaterialCardView contentCard = (MaterialCardView) rootView;

        viewId = R.id.card_content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.card_title_text;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The subtitle is found by the ID second_text, the same ID that ConstraintPairBinding and
        // CardItemBinding3 use for their own text views.
        viewId = R.id.second_text;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The single contentCard reference is passed as both root and contentCard, so the two
        // fields can never point at different views.
        return new CardActionBinding(
                contentCard,
                iconImage,
                actionButton,
                contentCard,
                contentLayout,
                titleText,
                subtitleText
        );
    }
}
