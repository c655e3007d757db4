/*
 * Binds the scroll_detail_withdrawal layout to 30 typed child references. inflate builds the tree
 * from that layout and passes its root to bind. bind resolves each child ID in field order, casts
 * it, and wraps the results together with the root. The first absent ID aborts with a
 * NullPointerException carrying its resource name, and a view of the wrong class aborts with
 * ClassCastException. Several fields are bound to IDs whose names differ from the field; two of
 * those IDs, info_text and footer_text, are also bound by RadioOptionsBinding3 in its own layout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the scroll_detail_withdrawal layout, whose root must be a NestedScrollView rather than a
 * ConstraintLayout. All of its many fields are required.
 */
public final class ScrollDetailBinding5 implements ViewBinding {

    /**
     * Named rootView here, unlike the root field of the other bindings; getRoot is its only
     * reader.
     */
    private final NestedScrollView rootView;
    /**
     * Bound to the detail_action_button ID.
     */
    public final MaterialButton actionButton;
    /**
     * Bound only as a container reference. Views inside the card are bound separately by their own
     * IDs, since the subtree search reaches into it.
     */
    public final MaterialCardView card;
    /**
     * The three dividers are typed as plain View and looked up without a cast, so a widget of any
     * class with these IDs binds.
     */
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    /**
     * iconOne to iconFour are cast to AppCompatImageView, which needs that class or a subclass.
     * banner below is a plain ImageView and accepts any ImageView.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final ImageView banner;
    /**
     * Named layout but bound to the detail_layout ID.
     */
    public final ConstraintLayout layout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView dateText;
    public final MaterialTextView timeText;
    public final MaterialTextView locationText;
    /**
     * Bound to info_text, not an ID that matches the field name.
     */
    public final MaterialTextView organizerText;
    public final MaterialTextView capacityText;
    public final MaterialTextView statusText;
    public final MaterialTextView ratingText;
    public final MaterialTextView reviewsText;
    public final MaterialTextView authorText;
    public final MaterialTextView categoryText;
    /**
     * Bound to footer_text. That ID differs from the field name and from footer_left,
     * footer_center, footer_right and footer_extra, the IDs of the four footer fields.
     */
    public final MaterialTextView tagText;
    /**
     * The only image field after the block of text fields. Like the icons, it must be an
     * AppCompatImageView.
     */
    public final AppCompatImageView badgeIcon;
    public final MaterialTextView footerLeft;
    public final MaterialTextView footerCenter;
    public final MaterialTextView footerRight;
    public final MaterialTextView footerExtra;

    /**
     * Private, so bind is the only caller, and it passes arguments in the same positional order as
     * the fields. With 30 parameters, many of one type, a misplaced argument would compile and
     * misassign views without any error.
     */
    private ScrollDetailBinding5(
            NestedScrollView rootView,
            MaterialButton actionButton,
            MaterialCardView card,
            View dividerTop,
            View dividerMiddle,
            View dividerBottom,
            AppCompatImageView iconOne,
            AppCompatImageView iconTwo,
            AppCompatImageView iconThree,
            AppCompatImageView iconFour,
            ImageView banner,
            ConstraintLayout layout,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView descriptionText,
            MaterialTextView dateText,
            MaterialTextView timeText,
            MaterialTextView locationText,
            MaterialTextView organizerText,
            MaterialTextView capacityText,
            MaterialTextView statusText,
            MaterialTextView ratingText,
            MaterialTextView reviewsText,
            MaterialTextView authorText,
            MaterialTextView categoryText,
            MaterialTextView tagText,
            AppCompatImageView badgeIcon,
            MaterialTextView footerLeft,
            MaterialTextView footerCenter,
            MaterialTextView footerRight,
            MaterialTextView footerExtra) {
        // Plain assignments with no validation; bind has already rejected nulls.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.card = card;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.banner = banner;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.organizerText = organizerText;
        this.capacityText = capacityText;
        this.statusText = statusText;
        this.ratingText = ratingText;
        this.reviewsText = reviewsText;
        this.authorText = authorText;
        this.categoryText = categoryText;
        this.tagText = tagText;
        this.badgeIcon = badgeIcon;
        this.footerLeft = footerLeft;
        this.footerCenter = footerCenter;
        this.footerRight = footerRight;
        this.footerExtra = footerExtra;
    }

    /**
     * Resolves the 30 IDs one after another against the descendants of view. For example, if
     * badge_icon were absent, every lookup up to footer_text would already have succeeded. The
     * message would then name badge_icon, and the four footer IDs would never be checked.
     */
    public static ScrollDetailBinding5 bind(View view) {
        // To add a view, insert a block like this one, add a matching field and constructor
        // parameter, and put the argument at the same position in the constructor call.
        int id_actionButton = R.id.detail_action_button;
        // A null result passes the cast and reaches the check below. A present view of another
        // class throws ClassCastException at the cast instead.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id_actionButton);
        if (actionButton == null) {
            // getResourceName turns the integer ID into a name of the form package:id/entry for
            // the message, and is called only once a view is missing.
            String missingId = view.getResources().getResourceName(id_actionButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_card = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id_card);
        if (card == null) {
            String missingId = view.getResources().getResourceName(id_card);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_dividerTop = R.id.divider_top;
        // No cast, consistent with the View-typed divider fields.
        View dividerTop = ViewBindings.findChildViewById(view, id_dividerTop);
        if (dividerTop == null) {
            String missingId = view.getResources().getResourceName(id_dividerTop);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_dividerMiddle = R.id.divider_middle;
        View dividerMiddle = ViewBindings.findChildViewById(view, id_dividerMiddle);
        if (dividerMiddle == null) {
            String missingId = view.getResources().getResourceName(id_dividerMiddle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_dividerBottom = R.id.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id_dividerBottom);
        if (dividerBottom == null) {
            String missingId = view.getResources().getResourceName(id_dividerBottom);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_iconOne = R.id.icon_one;
        AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, id_iconOne);
        if (iconOne == null) {
            String missingId = view.getResources().getResourceName(id_iconOne);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_iconTwo = R.id.icon_two;
        AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, id_iconTwo);
        if (iconTwo == null) {
            String missingId = view.getResources().getResourceName(id_iconTwo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_iconThree = R.id.icon_three;
        AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(view, id_iconThree);
        if (iconThree == null) {
            String missingId = view.getResources().getResourceName(id_iconThree);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_iconFour = R.id.icon_four;
        AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(view, id_iconFour);
        if (iconFour == null) {
            String missingId = view.getResources().getResourceName(id_iconFour);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_banner = R.id.banner;
        // The ImageView cast is looser than the AppCompatImageView casts for the icons.
        ImageView banner = (ImageView) ViewBindings.findChildViewById(view, id_banner);
        if (banner == null) {
            String missingId = view.getResources().getResourceName(id_banner);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_layout = R.id.detail_layout;
        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, id_layout);
        if (layout == null) {
            String missingId = view.getResources().getResourceName(id_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_titleText = R.id.title_text;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id_titleText);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(id_titleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_subtitleText = R.id.subtitle_text;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id_subtitleText);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(id_subtitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_descriptionText = R.id.description_text;
        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(view, id_descriptionText);
        if (descriptionText == null) {
            String missingId = view.getResources().getResourceName(id_descriptionText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_dateText = R.id.date_text;
        MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(view, id_dateText);
        if (dateText == null) {
            String missingId = view.getResources().getResourceName(id_dateText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_timeText = R.id.time_text;
        MaterialTextView timeText = (MaterialTextView) ViewBindings.findChildViewById(view, id_timeText);
        if (timeText == null) {
            String missingId = view.getResources().getResourceName(id_timeText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_locationText = R.id.location_text;
        MaterialTextView locationText = (MaterialTextView) ViewBindings.findChildViewById(view, id_locationText);
        if (locationText == null) {
            String missingId = view.getResources().getResourceName(id_locationText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Looks up info_text, so a failure message reports info_text rather than a name derived
        // from organizerText.
        int id_organizerText = R.id.info_text;
        MaterialTextView organizerText = (MaterialTextView) ViewBindings.findChildViewById(view, id_organizerText);
        if (organizerText == null) {
            String missingId = view.getResources().getResourceName(id_organizerText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_capacityText = R.id.capacity_text;
        MaterialTextView capacityText = (MaterialTextView) ViewBindings.findChildViewById(view, id_capacityText);
        if (capacityText == null) {
            String missingId = view.getResources().getResourceName(id_capacityText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_statusText = R.id.status_text;
        MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(view, id_statusText);
        if (statusText == null) {
            String missingId = view.getResources().getResourceName(id_statusText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_ratingText = R.id.rating_text;
        MaterialTextView ratingText = (MaterialTextView) ViewBindings.findChildViewById(view, id_ratingText);
        if (ratingText == null) {
            String missingId = view.getResources().getResourceName(id_ratingText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_reviewsText = R.id.reviews_text;
        MaterialTextView reviewsText = (MaterialTextView) ViewBindings.findChildViewById(view, id_reviewsText);
        if (reviewsText == null) {
            String missingId = view.getResources().getResourceName(id_reviewsText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_authorText = R.id.author_text;
        MaterialTextView authorText = (MaterialTextView) ViewBindings.findChildViewById(view, id_authorText);
        if (authorText == null) {
            String missingId = view.getResources().getResourceName(id_authorText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_categoryText = R.id.category_text;
        MaterialTextView categoryText = (MaterialTextView) ViewBindings.findChildViewById(view, id_categoryText);
        if (categoryText == null) {
            String missingId = view.getResources().getResourceName(id_categoryText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Looks up footer_text, so a missing view reports footer_text, not tagText.
        int id_tagText = R.id.footer_text;
        MaterialTextView tagText = (MaterialTextView) ViewBindings.findChildViewById(view, id_tagText);
        if (tagText == null) {
            String missingId = view.getResources().getResourceName(id_tagText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_badgeIcon = R.id.badge_icon;
        AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id_badgeIcon);
        if (badgeIcon == null) {
            String missingId = view.getResources().getResourceName(id_badgeIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_footerLeft = R.id.footer_left;
        MaterialTextView footerLeft = (MaterialTextView) ViewBindings.findChildViewById(view, id_footerLeft);
        if (footerLeft == null) {
            String missingId = view.getResources().getResourceName(id_footerLeft);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_footerCenter = R.id.footer_center;
        MaterialTextView footerCenter = (MaterialTextView) ViewBindings.findChildViewById(view, id_footerCenter);
        if (footerCenter == null) {
            String missingId = view.getResources().getResourceName(id_footerCenter);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_footerRight = R.id.footer_right;
        MaterialTextView footerRight = (MaterialTextView) ViewBindings.findChildViewById(view, id_footerRight);
        if (footerRight == null) {
            String missingId = view.getResources().getResourceName(id_footerRight);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_footerExtra = R.id.footer_extra;
        MaterialTextView footerExtra = (MaterialTextView) ViewBindings.findChildViewById(view, id_footerExtra);
        if (footerExtra == null) {
            String missingId = view.getResources().getResourceName(id_footerExtra);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast of view comes last, so a wrong root type is detected only after all 30 children
        // have resolved.
        return new ScrollDetailBinding5(
                (NestedScrollView) view,
                actionButton,
                card,
                dividerTop,
                dividerMiddle,
                dividerBottom,
                iconOne,
                iconTwo,
                iconThree,
                iconFour,
                banner,
                layout,
                titleText,
                subtitleText,
                descriptionText,
                dateText,
                timeText,
                locationText,
                organizerText,
                capacityText,
                statusText,
                ratingText,
                reviewsText,
                authorText,
                categoryText,
                tagText,
                badgeIcon,
                footerLeft,
                footerCenter,
                footerRight,
                footerExtra);
    }

    /**
     * Overload with no parent. Without a parent, the root's layout_ attributes produce no layout
     * params until the caller attaches the view.
     */
    public static ScrollDetailBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollDetailBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's own root rather than parent,
        // and bind needs that root.
        View root = inflater.inflate(R.layout.scroll_detail_withdrawal, parent, false);
        // Attaches only on request. parent must be non-null then, and the view is appended after
        // parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a failed lookup leaves the new view
        // already in parent.
        return bind(root);
    }

    /**
     * Narrows ViewBinding.getRoot to NestedScrollView, so callers get NestedScrollView methods
     * without casting.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
