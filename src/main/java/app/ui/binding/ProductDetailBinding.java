/*
 * Binds the product_detail layout to typed references for forty views, namely images, buttons,
 * layouts, dividers, a Group, a Lottie animation and many text views. The NestedScrollView root is
 * exposed both through getRoot and through the scrollView field. The inflate overloads build the
 * hierarchy and pass its root to bind. bind runs thirty-nine child lookups in a fixed order, casts
 * the root for scrollView, and builds the instance only if nothing was missing. Otherwise it
 * throws a NullPointerException naming the first absent id, so the order of the lookups decides
 * which id is reported. The object holds no further state or behaviour.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind can create an instance, since the constructor is private, so every public field refers
 * to a view found under the root or to the root itself.
 */
public final class ProductDetailBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * A ConstraintLayout found under the root. Later lookups still search from the root rather
     * than from inside this layout.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * A view from the Lottie library; this class only holds the reference and does not start or
     * configure the animation.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Not looked up by id: it is the root itself, so it is always the same object as rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerLeft;

    @NonNull
    public final View dividerRight;

    /**
     * A ConstraintLayout helper; changing its visibility changes the visibility of every view it
     * references.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * Declared as TextView, unlike summaryText, descriptionText and footerText, so any TextView
     * subclass with this id is accepted.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final MaterialTextView summaryText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final TextView taxText;

    /**
     * Only stores its arguments. bind passes the same NestedScrollView as both rootView and
     * scrollView.
     */
    private ProductDetailBinding(
        @NonNull NestedScrollView rootView,
        @NonNull AppCompatImageView backgroundImage,
        @NonNull MaterialButton primaryButton,
        @NonNull MaterialButton secondaryButton,
        @NonNull ConstraintLayout headerLayout,
        @NonNull AppCompatImageView logoImage,
        @NonNull AppCompatImageView shareIcon,
        @NonNull AppCompatImageView favoriteIcon,
        @NonNull AppCompatImageView closeIcon,
        @NonNull AppCompatImageView menuIcon,
        @NonNull AppCompatImageView backIcon,
        @NonNull LottieAnimationView loadingAnimation,
        @NonNull ConstraintLayout contentLayout,
        @NonNull NestedScrollView scrollView,
        @NonNull View dividerTop,
        @NonNull View dividerBottom,
        @NonNull View dividerLeft,
        @NonNull View dividerRight,
        @NonNull Group infoGroup,
        @NonNull AppCompatImageView statusIcon,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView priceText,
        @NonNull TextView ratingText,
        @NonNull TextView dateText,
        @NonNull TextView authorText,
        @NonNull MaterialTextView summaryText,
        @NonNull TextView locationText,
        @NonNull AppCompatImageView avatarImage,
        @NonNull TextView timeText,
        @NonNull MaterialTextView descriptionText,
        @NonNull AppCompatImageView thumbnailImage,
        @NonNull AppCompatImageView badgeImage,
        @NonNull TextView tagText,
        @NonNull TextView categoryText,
        @NonNull MaterialTextView footerText,
        @NonNull TextView quantityText,
        @NonNull TextView totalText,
        @NonNull TextView discountText,
        @NonNull TextView shippingText,
        @NonNull TextView taxText
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.backIcon = backIcon;
        this.loadingAnimation = loadingAnimation;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.infoGroup = infoGroup;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.locationText = locationText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.descriptionText = descriptionText;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.tagText = tagText;
        this.categoryText = categoryText;
        this.footerText = footerText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.shippingText = shippingText;
        this.taxText = taxText;
    }

    /**
     * Returns the root as a NestedScrollView, the same object held in scrollView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException when a required child is missing. Throws ClassCastException when
     * a found view is not of the declared type, or when the root is not a NestedScrollView.
     */
    @NonNull
    public static ProductDetailBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the failed one. If both
        // product_price_text and product_tax_text are absent, the search stops at the price
        // lookup, the twenty-third, and only that id is reported.
        int id = R.id.product_background_image;
        // On the first missing child view, leave the block and report its id
        missingId: {
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.product_primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.product_secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.product_header_layout;
            // findChildViewById is generic, so the cast to ConstraintLayout happens at this
            // assignment; a view with this id of another type throws ClassCastException instead of
            // breaking out.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.product_logo_image;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.product_share_icon;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.product_favorite_icon;
            AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.product_close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.product_menu_icon;
            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.product_back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.product_loading_animation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.product_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the lookups. A root that is not a
            // NestedScrollView therefore fails with ClassCastException before the divider and text
            // lookups run, and id is not changed for this step.
            NestedScrollView scrollView = (NestedScrollView) rootView;
            id = R.id.product_divider_top;
            // The four dividers are declared as plain View, so any widget carrying these ids is
            // accepted.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.product_divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.product_divider_left;
            View dividerLeft = ViewBindings.findChildViewById(rootView, id);
            if (dividerLeft == null) {
                break missingId;
            }

            id = R.id.product_divider_right;
            View dividerRight = ViewBindings.findChildViewById(rootView, id);
            if (dividerRight == null) {
                break missingId;
            }

            id = R.id.product_info_group;
            Group infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.product_status_icon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.product_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.product_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.product_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.product_rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.product_date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.product_author_text;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.product_summary_text;
            // Requires a MaterialTextView; a plain TextView with this id would fail the cast even
            // though the nearby text fields accept one.
            MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.product_location_text;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.product_avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.product_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.product_description_text;
            MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.product_thumbnail_image;
            AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.product_badge_image;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.product_tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.product_category_text;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.product_footer_text;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.product_quantity_text;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.product_total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.product_discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.product_shipping_text;
            TextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            id = R.id.product_tax_text;
            // The thirty-ninth and last lookup; passing it means every required child is present.
            TextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            // scrollView is passed twice, once as rootView and once as the scrollView field, so
            // both refer to the single root view.
            return new ProductDetailBinding(scrollView, backgroundImage, primaryButton, secondaryButton, headerLayout, logoImage, shareIcon, favoriteIcon, closeIcon, menuIcon, backIcon, loadingAnimation, contentLayout, scrollView, dividerTop, dividerBottom, dividerLeft, dividerRight, infoGroup, statusIcon, titleText, subtitleText, priceText, ratingText, dateText, authorText, summaryText, locationText, avatarImage, timeText, descriptionText, thumbnailImage, badgeImage, tagText, categoryText, footerText, quantityText, totalText, discountText, shippingText, taxText);
        }
        // Runs only after a break. getResourceName gives the package:type/entry name of the failed
        // id, and throws Resources.NotFoundException if the id is unknown to these resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. A given parent only supplies the root's layout params, and
        // attaching happens in the next step.
        View rootView = inflater.inflate(R.layout.product_detail, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }

        // The new root is checked by bind exactly like a root supplied by a caller.
        return bind(rootView);
    }
}
