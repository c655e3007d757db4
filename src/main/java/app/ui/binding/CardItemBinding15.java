/*
 * Binds card_item15, whose root is a MaterialCardView, and exposes an image and a text view
 * alongside the card itself. inflate creates the tree detached, optionally adds it to the parent
 * and calls bind. bind checks the two children in order and throws NullPointerException with the
 * name of the first one missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding15 implements ViewBinding {
    private final MaterialCardView root;

    /**
     * Same object as root; bind fills both from casts of the one rootView.
     */
    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final MaterialTextView textView;

    private CardItemBinding15(MaterialCardView root, MaterialCardView cardView,
            ImageView imageView, MaterialTextView textView) {
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static CardItemBinding15 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardItemBinding15 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout parameters to the card. The view is attached only by
        // the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.card_item15, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding15 bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException before any child is checked.
        MaterialCardView cardView = (MaterialCardView) rootView;

        // Stops at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new CardItemBinding15((MaterialCardView) rootView, cardView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
