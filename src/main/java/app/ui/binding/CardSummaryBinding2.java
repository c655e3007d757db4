/*
 * Holds typed references to the views of the card_summary layout, so callers can reach each view
 * without looking it up themselves. Both inflate methods build the view tree and pass its root to
 * bind. bind finds every required child by ID in a fixed order and stops at the first one that is
 * absent. All fields are set once in the private constructor, and only bind calls it, so a caller
 * never receives a partly filled binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CardSummaryBinding2 implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot. bind fills it with the same
     * ConstraintLayout that it also stores in footerLayout.
     */
    private final ConstraintLayout root;

    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    /**
     * This is the same object as root, not a separate child. bind passes rootView for both, so a
     * change made through either field affects the root view.
     */
    public final ConstraintLayout footerLayout;
    public final View divider;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView priceText;
    public final MaterialTextView discountText;
    public final MaterialTextView ratingText;
    public final MaterialTextView reviewText;
    public final MaterialTextView shippingText;
    public final MaterialTextView stockText;
    public final Group detailGroup;

    /**
     * Only bind calls this, after it has checked each child argument for null. The constructor
     * itself checks nothing.
     */
    private CardSummaryBinding2(ConstraintLayout root, MaterialButton actionButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout, View divider, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView priceText, MaterialTextView discountText, MaterialTextView ratingText, MaterialTextView reviewText, MaterialTextView shippingText, MaterialTextView stockText, Group detailGroup) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.shippingText = shippingText;
        this.stockText = stockText;
        this.detailGroup = detailGroup;
    }

    /**
     * Builds a detached card. With a null parent and false, the view is added to no container, and
     * the caller must place getRoot() itself.
     */
    public static CardSummaryBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the view afterwards if asked. This way
     * bind receives the layout's own root rather than the parent. parent must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    public static CardSummaryBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_summary, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Each lookup runs only if the one before it succeeded. The local id always holds the ID tried
     * last, so a null result falls through to the throw with that ID. For example, if
     * summary_title_text is missing, the action button, content layout and divider are found, id
     * stays at summary_title_text, and the message names it.
     */
    public static CardSummaryBinding2 bind(View view) {
        int id = R.id.summary_action_button;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.summary_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                // This cast runs only after the first two lookups succeed. If the root is not a
                // ConstraintLayout, a ClassCastException is raised here instead of the
                // missing-view error.
                ConstraintLayout rootView = (ConstraintLayout) view;
                id = R.id.summary_divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.summary_title_text;
                    MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.summary_subtitle_text;
                        MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = R.id.summary_price_text;
                            MaterialTextView priceText = ViewBindings.findChildViewById(view, id);
                            if (priceText != null) {
                                id = R.id.summary_discount_text;
                                MaterialTextView discountText = ViewBindings.findChildViewById(view, id);
                                if (discountText != null) {
                                    id = R.id.summary_rating_text;
                                    MaterialTextView ratingText = ViewBindings.findChildViewById(view, id);
                                    if (ratingText != null) {
                                        id = R.id.summary_review_text;
                                        MaterialTextView reviewText = ViewBindings.findChildViewById(view, id);
                                        if (reviewText != null) {
                                            id = R.id.summary_shipping_text;
                                            MaterialTextView shippingText = ViewBindings.findChildViewById(view, id);
                                            if (shippingText != null) {
                                                id = R.id.summary_stock_text;
                                                MaterialTextView stockText = ViewBindings.findChildViewById(view, id);
                                                if (stockText != null) {
                                                    id = R.id.summary_detail_group;
                                                    Group detailGroup = ViewBindings.findChildViewById(view, id);
                                                    if (detailGroup != null) {
                                                        // rootView is passed twice, once as root and once as
                                                        // footerLayout.
                                                        return new CardSummaryBinding2(rootView, actionButton, contentLayout, rootView, divider, titleText, subtitleText, priceText, discountText, ratingText, reviewText, shippingText, stockText, detailGroup);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. getResourceName turns the numeric ID into its
        // package-qualified resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
