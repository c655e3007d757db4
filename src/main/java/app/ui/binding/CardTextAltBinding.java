/*
 * Turns the layout_card_text_alt view tree into typed fields. Either inflate overload builds the
 * views and passes the root to bind, which casts that root to a MaterialCardView and finds its one
 * text child. The root card is stored both as rootView and as the public card field, so the two
 * always refer to the same object.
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


public final class CardTextAltBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialTextView text;

    private CardTextAltBinding(@NonNull final MaterialCardView rootView,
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
    public static CardTextAltBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardTextAltBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent,
                                             final boolean attachToParent) {
        // Passing false stops the inflater from adding the view, while parent can still supply
        // layout parameters. Attaching happens by hand just below, so parent must be non-null
        // whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.layout_card_text_alt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTextAltBinding bind(@NonNull final View rootView) {
        // The root itself is the card, so a root of any other type fails here with
        // ClassCastException before the text lookup runs.
        final MaterialCardView card = (MaterialCardView) rootView;
        final int idText = R.id.idText;
        final MaterialTextView text = ViewBindings.findChildViewById(rootView, idText);
        // When idText is missing, bind throws an exception carrying that id's resource name
        // instead of returning a binding with a null field.
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idText)));
        }
        return new CardTextAltBinding(card, card, text);
    }
}
