/*
 * Holds typed references to the summary sheet's views: an action button, two dividers, a
 * constraint Group, avatar and logo images, and its title, amount, status, date, detail and footer
 * texts. Views arrive either through inflate, which loads R.layout.summary_sheet and delegates to
 * bind, or through bind directly on an existing view. bind validates every id before casting the
 * root and constructing the object, so a partially bound instance cannot exist. Callers then
 * change the views through the public fields.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable after construction, and holds no state besides the view references.
 */
public final class SummarySheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View topDivider;

    /**
     * A ConstraintLayout Group has no children of its own. Setting its visibility applies to the
     * views the layout lists for it, so hiding it can hide views that are also held in other
     * fields here.
     */
    @NonNull
    public final Group groupContainer;

    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView amountText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView detailOne;
    /**
     * Found through the shared sheetImage id, the same id the detail sheet binds as its badge
     * image.
     */
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView detailTwo;
    @NonNull
    public final MaterialTextView detailThree;
    @NonNull
    public final MaterialTextView detailFour;
    @NonNull
    public final MaterialTextView dateText;
    @NonNull
    public final MaterialTextView footerText;

    /**
     * Arguments are positional, and bind passes them in a different order than it looks the views
     * up. For example, dateText is found tenth but passed sixteenth. Any reorder must be made in
     * both places.
     */
    private SummarySheetBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton actionButton,
            @NonNull View bottomDivider, @NonNull View topDivider, @NonNull Group groupContainer,
            @NonNull AppCompatImageView avatarImage, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView amountText, @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView detailOne, @NonNull ImageView logoImage, @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView detailTwo, @NonNull MaterialTextView detailThree,
            @NonNull MaterialTextView detailFour, @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.groupContainer = groupContainer;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.detailOne = detailOne;
        this.logoImage = logoImage;
        this.statusText = statusText;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.dateText = dateText;
        this.footerText = footerText;
    }

    /**
     * Inflates without a parent, so the layout root's layout_ attributes are not turned into
     * LayoutParams.
     */
    @NonNull
    public static SummarySheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies LayoutParams. When attachToParent is true, it is also the view
     * that receives the root.
     */
    @NonNull
    public static SummarySheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_sheet, parent, false);
        // Throws NullPointerException if attachToParent is true but parent is null.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Requires a NestedScrollView root whose descendants include all sixteen ids. Lookups stop at
     * the first absent id. A view of the wrong type for its field throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public static SummarySheetBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.summaryActionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) throw missing(rootView, id);
        id = R.id.summaryBottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) throw missing(rootView, id);
        id = R.id.summaryTopDivider;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) throw missing(rootView, id);
        id = R.id.summaryGroup;
        Group groupContainer = ViewBindings.findChildViewById(rootView, id);
        if (groupContainer == null) throw missing(rootView, id);
        // Declared as ImageView rather than AppCompatImageView, so any ImageView subclass under
        // this id binds.
        id = R.id.sheetImage;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) throw missing(rootView, id);
        id = R.id.summaryAvatarImage;
        AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) throw missing(rootView, id);
        id = R.id.summaryTitleText;
        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw missing(rootView, id);
        id = R.id.summarySubtitleText;
        MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw missing(rootView, id);
        id = R.id.summaryAmountText;
        MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) throw missing(rootView, id);
        id = R.id.summaryDateText;
        MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) throw missing(rootView, id);
        id = R.id.summaryStatusText;
        MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) throw missing(rootView, id);
        id = R.id.summaryDetailOne;
        MaterialTextView detailOne = ViewBindings.findChildViewById(rootView, id);
        if (detailOne == null) throw missing(rootView, id);
        id = R.id.summaryDetailTwo;
        MaterialTextView detailTwo = ViewBindings.findChildViewById(rootView, id);
        if (detailTwo == null) throw missing(rootView, id);
        id = R.id.summaryDetailThree;
        MaterialTextView detailThree = ViewBindings.findChildViewById(rootView, id);
        if (detailThree == null) throw missing(rootView, id);
        id = R.id.summaryDetailFour;
        MaterialTextView detailFour = ViewBindings.findChildViewById(rootView, id);
        if (detailFour == null) throw missing(rootView, id);
        id = R.id.summaryFooterText;
        MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) throw missing(rootView, id);
        // The root cast runs last, after every lookup has succeeded.
        return new SummarySheetBinding((NestedScrollView) rootView, actionButton, bottomDivider, topDivider,
                groupContainer, avatarImage, titleText, amountText, subtitleText, detailOne, logoImage, statusText,
                detailTwo, detailThree, detailFour, dateText, footerText);
    }

    /**
     * Returns a NullPointerException whose message holds the resolved name, such as
     * package:id/summaryDateText. It is returned rather than thrown, so the caller's throw keeps
     * bind's flow visible.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Exposes the root as NestedScrollView, so callers can scroll it or add it to a container
     * without casting.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
