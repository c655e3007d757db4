/*
 * Wraps the card layout and gives callers typed references to its icon and two text views. Both
 * inflate calls build the tree from the card layout resource and pass its root to bind. bind casts
 * the root, looks up each required child by id, and either returns a filled binding or throws.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardIconBinding implements ViewBinding {

    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    private CardIconBinding(@NonNull MaterialCardView rootView,
                            @NonNull MaterialCardView cardView,
                            @NonNull AppCompatImageView iconImage,
                            @NonNull MaterialTextView titleText,
                            @NonNull MaterialTextView subtitleText) {

        this.rootView = rootView;

        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardIconBinding bind(@NonNull View rootView) {

        // The root is cast before any lookup, so a root that is not a MaterialCardView fails here
        // with a ClassCastException, not with the missing-view error below.
        MaterialCardView cardView = (MaterialCardView) rootView;

        // Each lookup sets this just before it runs, so after a failed lookup it still holds the
        // id that was not found.
        int id;

        missingId:
        {
            id = R.id.cardIconId;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.cardTitleTextId;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardSubtitleTextId;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The one cast root goes in as both rootView and cardView, so getRoot() and cardView
            // return the same object.
            return new CardIconBinding(
                    cardView,
                    cardView,
                    iconImage,
                    titleText,
                    subtitleText);
        }

        // Lookups stop at the first null, so the message names only that id. For example, a
        // missing icon reports the icon id even if the text views are also absent.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static CardIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardIconBinding inflate(@NonNull LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {

        // Passing the parent with false lets the inflater build layout params from it without
        // attaching, and the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_card_icon, parent, false);

        // With attachToParent true the parent must not be null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
