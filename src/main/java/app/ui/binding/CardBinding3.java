/*
 * Binds a layout whose root is a MaterialCardView, resolving three children by ID and throwing for
 * the first one that is missing. The inflate overloads load the layout without attaching it,
 * optionally add it to a parent, and then call bind on the root. No separate child is looked up
 * for cardContent: bind casts the root itself, so getRoot and cardContent return the same object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding3 implements ViewBinding {
    @NonNull
    private final MaterialCardView rootCard;

    @NonNull
    public final MaterialButton actionButton;
    /**
     * Not a separate child. It is the root card itself, set through a cast in bind.
     */
    @NonNull
    public final MaterialCardView cardContent;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView bodyText;

    private CardBinding3(
            @NonNull MaterialCardView rootCard,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialCardView cardContent,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView bodyText
    ) {
        this.rootCard = rootCard;
        this.actionButton = actionButton;
        this.cardContent = cardContent;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Lookup order is button, title, body, so a layout lacking both title and body reports only
     * cardTitleTextId.
     */
    @NonNull
    public static CardBinding3 bind(@NonNull View view) {
        int id = R.id.actionButtonId;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw missingId(view, id);
        }

        // Taken from the root rather than found by ID, so it can never trigger the missing-view
        // exception. It fails only as a ClassCastException if the root is not a MaterialCardView,
        // and that happens before the title and body lookups run.
        MaterialCardView cardContent = (MaterialCardView) view;

        id = R.id.cardTitleTextId;
        MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }

        id = R.id.bodyTextId;
        MaterialTextView bodyText = ViewBindings.findChildViewById(view, id);
        if (bodyText == null) {
            throw missingId(view, id);
        }

        // Casts the same root again. rootCard and cardContent end up referencing one instance.
        return new CardBinding3(
                (MaterialCardView) view,
                actionButton,
                cardContent,
                titleText,
                bodyText
        );
    }

    /**
     * Produces a NullPointerException whose message carries the resource name of the ID that
     * failed.
     */
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With false, the parent only supplies layout parameters, and the call returns the card
        // itself for bind to use.
        View view = inflater.inflate(
                R.layout.card_layout,
                parent,
                false
        );

        // Needs a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }
}
