/*
 * Exposes the views of layout_card_text_item through typed fields. inflate builds the tree and
 * calls bind, which treats the inflated root as a MaterialCardView and requires a MaterialTextView
 * with idText beneath it. Because bind passes the same card as both root and card, getRoot() and
 * card return one object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


public final class CardTextItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialTextView text;

    private CardTextItemBinding(@NonNull final MaterialCardView rootView,
                                @NonNull final MaterialCardView card,
                                @NonNull final MaterialTextView text) {
        this.rootView = rootView;
        this.card = card;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardTextItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardTextItemBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
        // Attaching is done by hand after inflation, so a null parent with attachToParent set to
        // true throws NullPointerException from addView.
        final View root = inflater.inflate(R.layout.layout_card_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTextItemBinding bind(@NonNull final View rootView) {
        // The cast runs before the child lookup, so a root that is not a MaterialCardView fails
        // with ClassCastException even when the text child exists.
        final MaterialCardView card = (MaterialCardView) rootView;
        final int idText = R.id.idText;
        final MaterialTextView text = ViewBindings.findChildViewById(rootView, idText);
        // A missing text child becomes an exception whose message holds the resource name of
        // idText, instead of a binding with a null field.
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idText)));
        }
        return new CardTextItemBinding(card, card, text);
    }
}
