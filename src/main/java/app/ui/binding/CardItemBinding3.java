/*
 * Inflates or wraps the card_item3 layout and collects its root card and five views below it into
 * final fields for direct access. inflate creates the tree, optionally adds it to a parent, and
 * hands it to bind. bind resolves each ID in turn and throws a NullPointerException naming the
 * first one that is absent. The root MaterialCardView is stored both as root and as contentCard,
 * so either handle reaches the same card.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for card_item. The card root is exposed both through getRoot() and as contentCard.
 */
public final class CardItemBinding3 implements ViewBinding {
    /**
     * Assigned only by the private constructor, with the same object that bind also passes as
     * contentCard.
     */
    private final MaterialCardView root;

    public final MaterialButton actionButton;
    public final MaterialCardView contentCard;
    public final ImageView iconImage;
    public final MaterialTextView labelText;
    public final MaterialTextView valueText;
    public final MaterialTextView footerText;

    private CardItemBinding3(
            MaterialCardView root,
            MaterialButton actionButton,
            MaterialCardView contentCard,
            ImageView iconImage,
            MaterialTextView labelText,
            MaterialTextView valueText,
            MaterialTextView footerText
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentCard = contentCard;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Uses a null parent, so attachToParent must stay false here; otherwise addView would be
     * called on null.
     */
    public static CardItemBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; bind always gets the inflated card,
     * not parent.
     */
    public static CardItemBinding3 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the inflater returns the card itself, and attaching is left to
        // the explicit addView below.
        View root = inflater.inflate(R.layout.card_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a MaterialCardView that contains all five IDs; if either condition fails,
     * bind throws instead of returning a partial binding.
     */
    public static CardItemBinding3 bind(View rootView) {
        int viewId;

        // The button is checked before the root cast below, so a wrong-typed root that also lacks
        // card_action_button fails with the NullPointerException, not a ClassCastException.
        viewId = R.id.card_action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        MaterialCardView contentCard = (MaterialCardView) rootView;

        viewId = R.id.item_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The view under card_title_text is stored in labelText; the field name comes from this
        // binding, not from the ID.
        viewId = R.id.card_title_text;
        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.item_value_text;
        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // second_text goes into footerText; it is the last ID checked and is reached only when
        // every earlier lookup succeeded.
        viewId = R.id.second_text;
        MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // contentCard fills both the root and the contentCard parameters, so getRoot and
        // contentCard always return the same card.
        return new CardItemBinding3(
                contentCard,
                actionButton,
                contentCard,
                iconImage,
                labelText,
                valueText,
                footerText
        );
    }
}
