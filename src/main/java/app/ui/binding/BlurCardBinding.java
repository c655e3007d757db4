/*
 * Holds typed references to the views of the blur card layout, so callers reach them as fields
 * instead of looking each one up. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up every child by ID, stops with an exception at the first one that is
 * absent, and only then builds the immutable holder. contentLayout and the root are the same
 * ConstraintLayout object, so the layout's top-level view must be a ConstraintLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.blur.RealtimeBlurView;

public final class BlurCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. Like every field here, it is set once in the constructor and never
     * reassigned.
     */
    private final ConstraintLayout rootView;

    public final RealtimeBlurView blurView;

    /**
     * bind does not look this up by ID; it assigns the root view itself, so changes made through
     * contentLayout affect the whole card.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatImageView avatarImage;

    public final ShapeableImageView coverImage;

    public final LinearLayout detailsLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView priceText;

    public final MaterialTextView statusText;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private BlurCardBinding(ConstraintLayout rootView, RealtimeBlurView blurView,
            ConstraintLayout contentLayout, AppCompatImageView avatarImage,
            ShapeableImageView coverImage, LinearLayout detailsLayout, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialTextView priceText,
            MaterialTextView statusText) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and its own layout attributes
     * get no layout params from a container.
     */
    public static BlurCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate while keeping attachToRoot false lets the inflater build layout
     * params suited to parent without adding the view; addView then attaches it on request. When
     * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
     */
    public static BlurCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.blur_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID of the lookup in progress, so when a check breaks out of the labeled
     * block the error names the view that was not found. Lookups run in field order: if both the
     * title and price views are absent, the title ID is reported because its check comes first.
     */
    public static BlurCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.blurCardBlurView;
            RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            // This cast runs after the blur view check. A layout that lacks the blur view
            // therefore reports that ID before a wrong root type could throw ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.blurCardAvatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.blurCardCoverImage;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.blurCardDetailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.blurCardTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.blurCardSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.blurCardPriceText;
            MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.blurCardStatusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new BlurCardBinding((ConstraintLayout) rootView, blurView, contentLayout, avatarImage, coverImage, detailsLayout, titleText, subtitleText, priceText, statusText);
        }
        // getResourceName turns the numeric ID into its package-qualified name so the message is
        // readable. The NullPointerException then carries it out to the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
