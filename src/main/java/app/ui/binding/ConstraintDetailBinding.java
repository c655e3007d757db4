/*
 * Wraps an inflated R.layout.constraint_detail tree so its ConstraintLayout root and eleven child
 * views can be reached through final fields. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and hand the result to bind. bind looks up the children by id in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first missing
 * id. Because the fields are final, a binding stays tied to the one tree it was built from.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ConstraintDetailBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final View badgeView;

    /**
     * Filled from R.id.header_text rather than an id matching the field name, so renaming that
     * view in the layout means changing the lookup in bind.
     */
    public final MaterialTextView captionText;

    public final AppCompatImageView iconView;

    public final View dividerBottom;

    public final View dividerMiddle;

    public final View dividerTop;

    public final View footerView;

    public final View spacerView;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    public final MaterialTextView valueText;

    /**
     * Parameters follow lookup order, not field order, and bind passes them by position. Four are
     * MaterialTextView and six are plain View, so swapping two of the same type still compiles but
     * wires the wrong view to a field.
     */
    private ConstraintDetailBinding(@NonNull ConstraintLayout root, @NonNull View dividerTop,
            @NonNull View dividerMiddle, @NonNull View dividerBottom, @NonNull View spacerView,
            @NonNull AppCompatImageView iconView, @NonNull View badgeView,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView valueText, @NonNull MaterialTextView captionText,
            @NonNull View footerView) {
        this.root = root;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.spacerView = spacerView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footerView = footerView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // params from the parent without adding the root to it; the next line does any attaching.
        View root = inflater.inflate(R.layout.constraint_detail, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ConstraintDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each id is stored in id before its lookup, so after a break id still holds the view that
        // came back null; no lookup after the first miss is tried.
        missingId: {
            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.divider_middle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = R.id.info_icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.badge;
            View badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.info_title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.info_value_text;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.header_text;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.info_footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ConstraintDetailBinding((ConstraintLayout) rootView, dividerTop, dividerMiddle, dividerBottom, spacerView, iconView, badgeView, titleText, subtitleText, valueText, captionText, footerView);
        }
        // Example: if the three dividers are found but R.id.spacer is not, id is R.id.spacer here.
        // The message is the prefix joined to its resource name, in package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
