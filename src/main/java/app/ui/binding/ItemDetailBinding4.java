/*
 * Inflates or wraps the layout R.layout.item_detail4, whose root is a NestedScrollView, and keeps
 * direct references to thirty-three of its descendants, including ConstraintLayout Group and
 * Barrier helpers and two RecyclerViews. The inflate overloads create the tree and delegate to
 * bind. bind looks up every ID in turn, stops with an exception at the first one that is missing,
 * and only then passes all the views to the private constructor. Every field is final and non-null
 * once an instance exists. The same view objects stay part of the inflated tree.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the item detail layout.
 * It provides type-safe access to the views in that layout.
 */
public final class ItemDetailBinding4 implements ViewBinding {
    /**
     * Kept private and returned by getRoot. bind's last step casts the given view to
     * NestedScrollView, so a layout with another root class fails there.
     */
    @NonNull
    private final NestedScrollView rootView;
    
    /**
     * Four image fields are AppCompatImageView and three are plain ImageView. The declared type
     * picks the cast applied in bind, so changing a view's class in the layout can require
     * changing its field type here.
     */
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final View dividerTop;
    /**
     * Group is a ConstraintLayout helper, bound like any other child; setting its visibility
     * applies to the views it references. The four Group fields, like the Barrier, only hold
     * references, and bind changes nothing on them.
     */
    @NonNull
    public final Group groupTop;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final Group groupMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final Group groupBottom;
    @NonNull
    public final ImageView imageBanner;
    @NonNull
    public final View overlay;
    @NonNull
    public final Group groupExtra;
    @NonNull
    public final Barrier barrier;
    /**
     * Both lists are only located; bind sets no adapter or layout manager on either.
     */
    @NonNull
    public final RecyclerView listPrimary;
    @NonNull
    public final RecyclerView listSecondary;
    /**
     * Twelve fields share the TextView type, so nothing but the field name tells them apart. Each
     * name must stay paired with the ID that bind looks up for it.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final AppCompatImageView imageAvatar;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final AppCompatImageView imageLogo;
    @NonNull
    public final MaterialTextView heading;
    @NonNull
    public final MaterialTextView subheading;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final View footerDivider;

    /**
     * Private, so bind is the only caller. Parameters follow bind's lookup order rather than the
     * field declaration order: imagePreview comes after groupBottom here but before groupMiddle
     * among the fields. Eleven TextView parameters sit in one run, so swapping two of them still
     * compiles yet binds each field to the other's view.
     */
    private ItemDetailBinding4(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView iconPrimary,
            @NonNull AppCompatImageView iconSecondary,
            @NonNull View dividerTop,
            @NonNull Group groupTop,
            @NonNull View dividerMiddle,
            @NonNull Group groupMiddle,
            @NonNull View dividerBottom,
            @NonNull Group groupBottom,
            @NonNull ImageView imagePreview,
            @NonNull AppCompatImageView imageAvatar,
            @NonNull ImageView imageBadge,
            @NonNull AppCompatImageView imageLogo,
            @NonNull ImageView imageBanner,
            @NonNull View overlay,
            @NonNull Group groupExtra,
            @NonNull Barrier barrier,
            @NonNull RecyclerView listPrimary,
            @NonNull RecyclerView listSecondary,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull TextView priceText,
            @NonNull TextView dateText,
            @NonNull TextView statusText,
            @NonNull TextView countText,
            @NonNull TextView ratingText,
            @NonNull TextView summaryText,
            @NonNull TextView detailText,
            @NonNull TextView footerText,
            @NonNull TextView actionText,
            @NonNull MaterialTextView heading,
            @NonNull MaterialTextView subheading,
            @NonNull TextView captionText,
            @NonNull View footerDivider) {
        // The assignments copy references only, so the binding and the view tree share the same
        // objects. Text or visibility set through a field shows in the layout directly.
        this.rootView = rootView;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.dividerTop = dividerTop;
        this.groupTop = groupTop;
        this.dividerMiddle = dividerMiddle;
        this.groupMiddle = groupMiddle;
        this.dividerBottom = dividerBottom;
        this.groupBottom = groupBottom;
        this.imagePreview = imagePreview;
        this.imageAvatar = imageAvatar;
        this.imageBadge = imageBadge;
        this.imageLogo = imageLogo;
        this.imageBanner = imageBanner;
        this.overlay = overlay;
        this.groupExtra = groupExtra;
        this.barrier = barrier;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.ratingText = ratingText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.heading = heading;
        this.subheading = subheading;
        this.captionText = captionText;
        this.footerDivider = footerDivider;
    }

    /**
     * Returns the root typed as NestedScrollView, narrower than ViewBinding's View, so scroll
     * methods are reachable without a cast.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment. The returned root is left unattached, and
     * its layout attributes have no parent to build LayoutParams from.
     */
    @NonNull
    public static ItemDetailBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static ItemDetailBinding4 inflate(@NonNull LayoutInflater inflater, 
                                      @Nullable ViewGroup parent, 
                                      boolean attachToParent) {
        // The attach flag given to the inflater is always false, so a parent here only supplies
        // layout parameters; any attaching is done by the addView call that follows.
        View view = inflater.inflate(R.layout.item_detail4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Runs after any addView, so a failed lookup leaves the view already in the parent.
        return bind(view);
    }

    /**
     * Resolves each child below the given view by ID and casts it to its field's class. A missing
     * ID throws NullPointerException with the resource name in the message; an ID on a view of an
     * unrelated class throws ClassCastException at the cast.
     */
    @NonNull
    public static ItemDetailBinding4 bind(@NonNull View view) {
        // Reassigned before each lookup so the exception message names the ID that was just
        // searched.
        int id;

        // Lookups run in this fixed order, and the first absent one ends bind, so only one ID is
        // ever reported. With both icons missing, the message names the primary icon's ID, and the
        // secondary is never checked.
        id = R.id.resourceIdIconPrimary;
        AppCompatImageView iconPrimary = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconPrimary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdIconSecondary;
        AppCompatImageView iconSecondary = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconSecondary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDividerTop;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // A Group, and further on the Barrier, is cast like any view, so the ID must sit on that
        // helper class or a subclass of it in the layout.
        id = R.id.resourceIdGroupTop;
        Group groupTop = (Group) ViewBindings.findChildViewById(view, id);
        if (groupTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDividerMiddle;
        View dividerMiddle = ViewBindings.findChildViewById(view, id);
        if (dividerMiddle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdGroupMiddle;
        Group groupMiddle = (Group) ViewBindings.findChildViewById(view, id);
        if (groupMiddle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdGroupBottom;
        Group groupBottom = (Group) ViewBindings.findChildViewById(view, id);
        if (groupBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The cast to ImageView also accepts an AppCompatImageView, which extends it. The
        // AppCompatImageView casts for the avatar, the logo and the icons are stricter and reject
        // a plain ImageView.
        id = R.id.resourceIdImagePreview;
        ImageView imagePreview = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imagePreview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdImageAvatar;
        AppCompatImageView imageAvatar = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdImageBadge;
        ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdImageLogo;
        AppCompatImageView imageLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdImageBanner;
        ImageView imageBanner = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdOverlay;
        View overlay = ViewBindings.findChildViewById(view, id);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdGroupExtra;
        Group groupExtra = (Group) ViewBindings.findChildViewById(view, id);
        if (groupExtra == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdListPrimary;
        RecyclerView listPrimary = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listPrimary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdListSecondary;
        RecyclerView listSecondary = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listSecondary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // A MaterialTextView under one of these TextView IDs still passes, since MaterialTextView
        // extends TextView; only heading and subheading demand the Material class.
        id = R.id.resourceIdTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDescriptionText;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdPriceText;
        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDateText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdStatusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCountText;
        TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdRatingText;
        TextView ratingText = (TextView) ViewBindings.findChildViewById(view, id);
        if (ratingText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdSummaryText;
        TextView summaryText = (TextView) ViewBindings.findChildViewById(view, id);
        if (summaryText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDetailText;
        TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdFooterText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdActionText;
        TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdHeading;
        MaterialTextView heading = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (heading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdSubheading;
        MaterialTextView subheading = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (subheading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCaptionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // With no cast, any view class under this ID is accepted; only its absence fails.
        id = R.id.resourceIdFooterDivider;
        View footerDivider = ViewBindings.findChildViewById(view, id);
        if (footerDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast runs after all child checks, so a root that is not a NestedScrollView
        // passes every lookup and fails only here. Arguments follow the constructor parameter
        // order, which matches the lookups above one for one.
        return new ItemDetailBinding4((NestedScrollView) view, iconPrimary, iconSecondary, dividerTop, groupTop, dividerMiddle, groupMiddle, dividerBottom, groupBottom, imagePreview, imageAvatar, imageBadge, imageLogo, imageBanner, overlay, groupExtra, barrier, listPrimary, listSecondary, titleText, descriptionText, priceText, dateText, statusText, countText, ratingText, summaryText, detailText, footerText, actionText, heading, subheading, captionText, footerDivider);
    }
}
