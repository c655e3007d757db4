/*
 * Binds a summary card layout whose root is itself a MaterialCardView, exposing that card together
 * with a title and a subtitle text. bind takes the root directly as cardView and looks up only the
 * two text views, throwing a NullPointerException naming the first one absent. inflate inflates
 * R.layout.card_summary3, attaches it when asked, and then delegates to bind.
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

public final class CardSummaryBinding3 implements ViewBinding {
    /**
     * The same object as cardView, because bind passes the cast root for both.
     */
    private final MaterialCardView root;

    public final MaterialCardView cardView;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private CardSummaryBinding3(
            @NonNull final MaterialCardView root,
            @NonNull final MaterialCardView cardView,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView subtitleText) {
        this.root = root;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CardSummaryBinding3 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSummaryBinding3 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so that _view stays the card itself; attaching afterwards
        // requires a non-null parent, or addView throws.
        final View _view = inflater.inflate(R.layout.card_summary3, parent, false);
        if(attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

    @NonNull
    public static CardSummaryBinding3 bind(@NonNull final View _view) {
        int _viewId;
        // This cast happens before any lookup, so a view whose root is not a MaterialCardView
        // fails with ClassCastException rather than with the missing-view error.
        final MaterialCardView cardView = (MaterialCardView) _view;
        _viewId = R.id.card_title_text;
        final MaterialTextView titleText = ViewBindings.findChildViewById(_view, _viewId);
        if(titleText != null) {
            _viewId = R.id.card_subtitle_text;
            final MaterialTextView subtitleText = ViewBindings.findChildViewById(_view, _viewId);
            if(subtitleText != null) {
                // root and cardView receive the same reference, so getRoot and the cardView field
                // return the same card.
                return new CardSummaryBinding3(cardView, cardView, titleText, subtitleText);
            }
        }
        final String _id = _view.getResources().getResourceName(_viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(_id));
    }
}
