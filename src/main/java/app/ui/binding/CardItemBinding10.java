/*
 * Binds the card_item layout, rooted at a ConstraintLayout, into typed references for its images,
 * inner layout, card, texts and an included header. The header is not kept as a plain view: bind
 * finds it by id and passes it to TitleRowBinding.bind, so the field exposes a nested binding.
 * Creation goes from inflate to inflateAttached to bind, and the resulting object only holds
 * references fixed at construction.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class CardItemBinding10 implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView leadingImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final CardView card;
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    public final androidx.appcompat.widget.AppCompatImageView actionImage;
    /**
     * Nested binding built from the view with id card_header rather than the raw view. Its own
     * children are resolved by TitleRowBinding.
     */
    public final TitleRowBinding headerInclude;
    public final MaterialTextView titleText;
    public final TextView bodyText;

    private CardItemBinding10(androidx.constraintlayout.widget.ConstraintLayout root,
                              androidx.appcompat.widget.AppCompatImageView leadingImage,
                              androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                              CardView card, androidx.appcompat.widget.AppCompatImageView badgeImage,
                              androidx.appcompat.widget.AppCompatImageView actionImage,
                              TitleRowBinding headerInclude, MaterialTextView titleText, TextView bodyText) {
        this.root = root;
        this.leadingImage = leadingImage;
        this.contentLayout = contentLayout;
        this.card = card;
        this.badgeImage = badgeImage;
        this.actionImage = actionImage;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Resolves eight children one after another, and the id variable always holds the id of the
     * lookup in progress. As a result, the exception after the chain reports the first missing
     * one. The cast of view to ConstraintLayout happens only at the end, after every lookup
     * succeeded.
     */
    public static CardItemBinding10 bind(View view) {
        int id = R.id.leading_image;
        androidx.appcompat.widget.AppCompatImageView leadingImage = ViewBindings.findChildViewById(view, id);
        if (leadingImage != null) {
            id = R.id.card_content_layout;
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.card_view;
                CardView card = ViewBindings.findChildViewById(view, id);
                if (card != null) {
                    id = R.id.badge_image;
                    androidx.appcompat.widget.AppCompatImageView badgeImage = ViewBindings.findChildViewById(view, id);
                    if (badgeImage != null) {
                        id = R.id.action_image;
                        androidx.appcompat.widget.AppCompatImageView actionImage = ViewBindings.findChildViewById(view, id);
                        if (actionImage != null) {
                            id = R.id.card_header;
                            // The header is fetched as a plain View because only its presence is
                            // checked here; its typed children come from the nested bind.
                            View headerView = ViewBindings.findChildViewById(view, id);
                            if (headerView != null) {
                                // The nested binding is created as soon as the header is found,
                                // before title and body are looked up. It therefore runs even if a
                                // later lookup then fails.
                                TitleRowBinding headerInclude = TitleRowBinding.bind(headerView);
                                id = R.id.card_title_text;
                                MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = R.id.card_body_text;
                                    TextView bodyText = ViewBindings.findChildViewById(view, id);
                                    if (bodyText != null) {
                                        return new CardItemBinding10((androidx.constraintlayout.widget.ConstraintLayout) view,
                                                leadingImage, contentLayout, card, badgeImage, actionImage,
                                                headerInclude, titleText, bodyText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored int into the full resource name. For example, when only
        // the body text is missing, the name ends in id/card_body_text.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static CardItemBinding10 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root gets layout parameters from it; attaching
     * is done separately below.
     */
    public static CardItemBinding10 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
