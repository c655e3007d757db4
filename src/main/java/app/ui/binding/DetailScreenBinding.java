/*
 * Gives typed access to the views of the detail_screen layout, whose root is a NestedScrollView.
 * bind looks up 24 children by id in declaration order, casting each to its expected class, and
 * takes the scroll view from the root itself rather than by lookup. The first absent id ends
 * binding with a NullPointerException that names that id's resource. inflate and inflateWithRoot
 * inflate the layout, optionally add it to a parent and then run bind, so every route to an
 * instance passes the same checks.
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

import com.google.android.material.textview.MaterialTextView;


/**
 * Every field is final and set only by the private constructor, which only bind calls, so an
 * instance never changes after it is built.
 */
public final class DetailScreenBinding implements ViewBinding {
    /**
     * Same instance as the public scrollView field; both come from the cast of rootView.
     */
    private final NestedScrollView rootScroll;
    public final ImageView heroImage;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    /**
     * Container layouts are looked up like any leaf view, and every lookup starts at rootView, so
     * a nested view is found whichever container holds it.
     */
    public final ConstraintLayout headerLayout;
    /**
     * The dividers are kept as plain View with no cast, so any view type under these ids passes.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final ImageView badgeImage;
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView shareIcon;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Filled from rootView by cast, not by a child lookup, so it can never be what missing
     * reports.
     */
    public final NestedScrollView scrollView;
    public final View separator;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView priceText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView firstLabel;
    public final MaterialTextView secondLabel;
    public final MaterialTextView firstValue;
    public final MaterialTextView secondValue;
    public final MaterialTextView footerText;
    public final MaterialTextView actionText;
    public final MaterialTextView noteText;

    private DetailScreenBinding(NestedScrollView rootScroll, ImageView heroImage, AppCompatImageView leftIcon,
                                AppCompatImageView rightIcon, ConstraintLayout headerLayout, View firstDivider,
                                View secondDivider, View thirdDivider, ImageView badgeImage,
                                AppCompatImageView arrowIcon, AppCompatImageView shareIcon,
                                ConstraintLayout cardLayout, ConstraintLayout contentLayout,
                                NestedScrollView scrollView, View separator, MaterialTextView titleText,
                                MaterialTextView subtitleText, MaterialTextView priceText,
                                MaterialTextView descriptionText, MaterialTextView firstLabel,
                                MaterialTextView secondLabel, MaterialTextView firstValue,
                                MaterialTextView secondValue, MaterialTextView footerText,
                                MaterialTextView actionText, MaterialTextView noteText) {
        this.rootScroll = rootScroll;
        this.heroImage = heroImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerLayout = headerLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.badgeImage = badgeImage;
        this.arrowIcon = arrowIcon;
        this.shareIcon = shareIcon;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.footerText = footerText;
        this.actionText = actionText;
        this.noteText = noteText;
    }

    /**
     * rootView must be a NestedScrollView containing every id below with a matching view class.
     * Each lookup runs only after the one before it succeeds, so a layout lacking several ids
     * reports only the earliest in this order.
     */
    public static DetailScreenBinding bind(View rootView) {
        int id;
        // If both detail_hero_image and detail_note are absent, lookup stops here and the
        // NullPointerException names detail_hero_image; detail_note is never checked.
        id = R.id.detail_hero_image;
        ImageView heroImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (heroImage == null) return missing(rootView, id);

        id = R.id.detail_left_icon;
        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftIcon == null) return missing(rootView, id);

        id = R.id.detail_right_icon;
        AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (rightIcon == null) return missing(rootView, id);

        id = R.id.detail_header;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) return missing(rootView, id);

        id = R.id.detail_first_divider;
        // No cast is applied, so a divider of any view class is accepted; only its absence fails.
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) return missing(rootView, id);

        id = R.id.detail_second_divider;
        View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) return missing(rootView, id);

        id = R.id.detail_third_divider;
        View thirdDivider = ViewBindings.findChildViewById(rootView, id);
        if (thirdDivider == null) return missing(rootView, id);

        id = R.id.detail_badge_image;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) return missing(rootView, id);

        id = R.id.detail_arrow_icon;
        AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon == null) return missing(rootView, id);

        id = R.id.detail_share_icon;
        AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (shareIcon == null) return missing(rootView, id);

        id = R.id.detail_card;
        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardLayout == null) return missing(rootView, id);

        id = R.id.detail_content;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) return missing(rootView, id);

        // The root itself is the scroll view exposed as a field.
        NestedScrollView scrollView = (NestedScrollView) rootView;
        // The cast of rootView above runs before the separator and text lookups, so a root of
        // another class fails with ClassCastException even when those later ids are also missing.
        id = R.id.detail_separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) return missing(rootView, id);

        id = R.id.detail_title;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) return missing(rootView, id);

        id = R.id.detail_subtitle;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) return missing(rootView, id);

        id = R.id.detail_price;
        MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) return missing(rootView, id);

        id = R.id.detail_description;
        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) return missing(rootView, id);

        id = R.id.detail_first_label;
        MaterialTextView firstLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstLabel == null) return missing(rootView, id);

        id = R.id.detail_second_label;
        MaterialTextView secondLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (secondLabel == null) return missing(rootView, id);

        id = R.id.detail_first_value;
        MaterialTextView firstValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstValue == null) return missing(rootView, id);

        id = R.id.detail_second_value;
        MaterialTextView secondValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (secondValue == null) return missing(rootView, id);

        id = R.id.detail_footer;
        MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) return missing(rootView, id);

        id = R.id.detail_action;
        MaterialTextView actionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (actionText == null) return missing(rootView, id);

        id = R.id.detail_note;
        MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) return missing(rootView, id);

        // scrollView fills both the root slot and the scrollView slot, so getRoot() and the
        // scrollView field return the same object.
        return new DetailScreenBinding(scrollView, heroImage, leftIcon, rightIcon,
                headerLayout, firstDivider, secondDivider, thirdDivider, badgeImage, arrowIcon,
                shareIcon, cardLayout, contentLayout, scrollView, separator,
                titleText, subtitleText, priceText, descriptionText, firstLabel, secondLabel,
                firstValue, secondValue, footerText, actionText, noteText);
    }

    // Always throws; reports the first required view that the layout lacks.
    private static DetailScreenBinding missing(View rootView, int id) {
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException if the id is not in the app's resources.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the caller
        // supplies them when adding the root to a container.
        return inflateWithRoot(inflater, null, false);
    }

    public static DetailScreenBinding inflateWithRoot(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: parent only supplies layout
        // params, and the single addView below does the attaching.
        View root = inflater.inflate(R.layout.detail_screen, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        // Declared as NestedScrollView, narrowing ViewBinding's View return type, so callers reach
        // scroll methods without a cast.
        return rootScroll;
    }
}
