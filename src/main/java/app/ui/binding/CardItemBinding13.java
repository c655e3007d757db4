/*
 * Gives callers typed, ready-made references to the views of the card item layout. inflate builds
 * R.layout.card_item_layout and hands the new root to bind; callers with an existing view tree can
 * call bind directly. bind looks up the nine required children in a fixed order and builds the
 * object only when every lookup succeeds. If a lookup fails, bind throws and names the first
 * missing id. The fields are final and set once, so each instance stays tied to the one view tree
 * it was bound to.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding13 implements ViewBinding {
    /**
     * Root of the bound tree and the value returned by getRoot; bind also stores this same object
     * in the public card field.
     */
    private final MaterialCardView rootCard;

    /**
     * Not a separate child: bind passes the root card for this argument, so any change made
     * through card applies to the root view itself.
     */
    public final MaterialCardView card;

    public final View accentBar;

    public final View highlightView;

    public final AppCompatImageView leadingIcon;

    public final AppCompatImageView trailingIcon;

    public final ConstraintLayout contentLayout;

    public final RecyclerView itemList;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView detailText;

    /**
     * Private, so an instance can only come from bind, which calls this only after every child was
     * found non-null.
     */
    private CardItemBinding13(
            MaterialCardView rootCard,
            MaterialCardView card,
            View accentBar,
            View highlightView,
            AppCompatImageView leadingIcon,
            AppCompatImageView trailingIcon,
            ConstraintLayout contentLayout,
            RecyclerView itemList,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView detailText
    ) {
        this.rootCard = rootCard;
        this.card = card;
        this.accentBar = accentBar;
        this.highlightView = highlightView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    /**
     * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
     * container.
     */
    public static CardItemBinding13 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardItemBinding13 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root can take layout parameters from it. Attachment is
        // always false here and done separately below, so the view handed to bind is the inflated
        // root and not the parent.
        View root = inflater.inflate(R.layout.card_item_layout, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding13 bind(View rootView) {
        int id;
        // This cast runs before any lookup. A root that is not a MaterialCardView therefore fails
        // with ClassCastException, even if children are also missing.
        MaterialCardView rootCard = (MaterialCardView) rootView;

        // Each failed lookup breaks out of this block to the throw below. Because id still holds
        // the id just tried, the message names the first missing view in this order. For example,
        // if the accent bar is found but the highlight is not, the message reports
        // R.id.cardHighlight.
        missingId: {
            id = R.id.cardAccentBar;
            View accentBar = ViewBindings.findChildViewById(rootView, id);
            if (accentBar == null) {
                break missingId;
            }

            id = R.id.cardHighlight;
            View highlightView = ViewBindings.findChildViewById(rootView, id);
            if (highlightView == null) {
                break missingId;
            }

            id = R.id.leadingIcon;
            // The type comes from the generic return of findChildViewById. A view of another class
            // under this id fails with ClassCastException here instead of yielding null.
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.cardTrailingIcon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.cardContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cardItemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.cardTitleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardSubtitleText;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This is the same R.id.detailLabel that RadioOptionBinding reads into its labelText
            // field.
            id = R.id.detailLabel;
            MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null, so every public field of the
            // result is non-null.
            return new CardItemBinding13(
                    rootCard, rootCard, accentBar, highlightView,
                    leadingIcon, trailingIcon, contentLayout, itemList, titleText, subtitleText,
                    detailText);
        }
        // getResourceName turns the numeric id into its full resource name for the message. A
        // layout that lacks a required view is reported as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
