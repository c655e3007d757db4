/*
 * Gives typed access to the eight child views of the layout_card_item16 layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each child by ID among the
 * root's descendants, casts it, and throws on the first one that is absent. An instance is built
 * only when all are present, and it keeps the references found then without looking them up again.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding16 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Typed as plain View, so whatever class sits under this ID is accepted; unlike the other
     * child fields it is never cast.
     */
    public final View cardView;

    public final MaterialButton actionButton;

    public final AppCompatCheckBox selectCheckBox;

    public final ImageView iconImage;

    public final ImageView badgeImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    private CardItemBinding16(
            ConstraintLayout root,
            View cardView,
            MaterialButton actionButton,
            AppCompatCheckBox selectCheckBox,
            ImageView iconImage,
            ImageView badgeImage,
            TextView titleText,
            TextView subtitleText,
            TextView valueText
    ) {
        this.root = root;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.selectCheckBox = selectCheckBox;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Checks run in a fixed order and stop at the first miss. If both the card view and the action
     * button were absent, only the card view's ID would be named in the exception.
     */
    public static CardItemBinding16 bind(View rootView) {
        int idCardView = R.id.idCardView;
        View cardView = ViewBindings.findChildViewById(rootView, idCardView);
        if (cardView == null) {
            // getResourceName turns the numeric ID into its package:type/entry name, so the
            // message points at the layout entry rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idCardView));
        }
        int idActionButton = R.id.idCardActionButton;
        // The cast comes before the null check. A null passes through the cast unharmed, but a
        // view of another class under this ID throws ClassCastException here instead of the
        // NullPointerException below.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, idActionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idActionButton));
        }
        int idSelectCheckBox = R.id.idSelectCheckBox;
        AppCompatCheckBox selectCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, idSelectCheckBox);
        if (selectCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSelectCheckBox));
        }
        int idIconImage = R.id.idCardIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, idIconImage);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idIconImage));
        }
        int idBadgeImage = R.id.idBadgeImage;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, idBadgeImage);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idBadgeImage));
        }
        int idTitleText = R.id.idTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, idTitleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idTitleText));
        }
        int idSubtitleText = R.id.idSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, idSubtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSubtitleText));
        }
        int idValueText = R.id.idValueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, idValueText);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idValueText));
        }
        // The root is cast last, so a root that is not a ConstraintLayout is reported only after
        // every child lookup has succeeded.
        return new CardItemBinding16((ConstraintLayout) rootView, cardView, actionButton, selectCheckBox, iconImage, badgeImage, titleText, subtitleText, valueText);
    }

    public static CardItemBinding16 inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout attributes get no container to build layout
        // params from, and the root is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static CardItemBinding16 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the new root, not the parent, and
        // bind receives the right view. A non-null parent still supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_card_item16, parent, false);
        // Passing true with a null parent reaches addView on null and throws NullPointerException;
        // the one-argument overload avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
