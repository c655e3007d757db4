/*
 * Inflates or adopts a card layout and resolves its button, list and three text views into final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and builds the instance only when every one
 * is present. The first absent id ends the search and is reported through a NullPointerException
 * carrying its resource name. The root card is exposed twice: privately through getRoot and
 * publicly as cardView.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


public final class CardItemBinding5 implements ViewBinding {
    /**
     * Same object as cardView, because bind passes the cast root for both.
     */
    @NonNull
    private final MaterialCardView rootCard;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private CardItemBinding5(
            @NonNull MaterialCardView rootCard,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialCardView cardView,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView footerText) {
        this.rootCard = rootCard;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout parameters that match it;
        // attaching is done by hand below, so attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.layout_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding5 bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Any failed lookup breaks out of this block, which skips the return and falls through to
        // the throw with id still set to the missing view.
        missingId: {
            id = R.id.resCardActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Not a lookup: the root itself is cast, so a root that is not a MaterialCardView
            // throws ClassCastException instead of the missing-view error.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.resCardRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.resCardTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.resCardSubtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.resCardFooter;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new CardItemBinding5(
                (MaterialCardView) rootView,
                actionButton,
                cardView,
                recyclerView,
                titleText,
                subtitleText,
                footerText
            );
        }
        // getResourceName gives the id's full name in package:type/entry form. For example, a
        // layout that lacks only the title view passes the button and recycler checks, so id here
        // is R.id.resCardTitle and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
