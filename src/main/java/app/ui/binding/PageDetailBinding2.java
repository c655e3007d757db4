/*
 * Binds the page_detail2 layout to eighteen typed child views under a NestedScrollView root. The
 * inflate overloads create the view tree and pass it to bind. bind resolves the children one at a
 * time, nesting each step inside the previous success. The first absent ID ends the search with a
 * NullPointerException naming that ID. Only when all eighteen are found does the root get cast and
 * the private constructor store everything, so the fields are complete and never change
 * afterwards.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PageDetailBinding2 implements ViewBinding {
    /**
     * Top-level NestedScrollView of the layout, returned by getRoot. Unlike some sibling bindings,
     * it is not also exposed as a public field.
     */
    private final NestedScrollView root;

    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final MaterialTextView titleText;
    public final AppCompatImageView iconBadge;
    /**
     * Declared as a plain TextView, so any TextView subclass placed under this ID in the layout
     * fits. Narrower fields such as captionText and the MaterialTextView fields need that exact
     * type or a subclass.
     */
    public final TextView labelPrimary;
    public final TextView labelSecondary;
    public final AppCompatTextView captionText;
    public final MaterialTextView subtitleText;
    public final TextView valueText;
    public final MaterialTextView detailOne;
    public final MaterialTextView detailTwo;
    public final MaterialTextView detailThree;
    public final MaterialTextView detailFour;
    public final MaterialTextView detailFive;

    /**
     * Reached only from bind, after all nineteen arguments have been resolved. The constructor
     * stores them without checks.
     */
    private PageDetailBinding2(NestedScrollView root, MaterialButton actionButton, ConstraintLayout contentLayout, View dividerTop, View dividerMiddle, View dividerBottom, AppCompatImageView iconStart, AppCompatImageView iconEnd, MaterialTextView titleText, AppCompatImageView iconBadge, TextView labelPrimary, TextView labelSecondary, AppCompatTextView captionText, MaterialTextView subtitleText, TextView valueText, MaterialTextView detailOne, MaterialTextView detailTwo, MaterialTextView detailThree, MaterialTextView detailFour, MaterialTextView detailFive) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.iconBadge = iconBadge;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
    }

    /**
     * Convenience overload with no parent. The view is not attached, and the caller must add
     * getRoot() itself.
     */
    public static PageDetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false, then added manually when requested.
     * This keeps bind working on the layout root, not the parent. parent must not be null when
     * attachToParent is true.
     */
    public static PageDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.page_detail2, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The lookup order is fixed, from the action button to detailFive. findChildViewById returns a
     * generic type, so a view of the wrong widget class under a correct ID fails with
     * ClassCastException at its assignment, not with the missing-view error. The local id is
     * reassigned before each lookup and left unchanged on failure, so the throw reports the exact
     * ID that was not found. For example, if detail_three is absent, sixteen IDs are checked
     * before it and id ends at detail_three.
     */
    public static PageDetailBinding2 bind(View view) {
        int id = R.id.detail_action_button;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.detail_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.detail_divider_top;
                View dividerTop = ViewBindings.findChildViewById(view, id);
                if (dividerTop != null) {
                    id = R.id.detail_divider_middle;
                    View dividerMiddle = ViewBindings.findChildViewById(view, id);
                    if (dividerMiddle != null) {
                        id = R.id.detail_divider_bottom;
                        View dividerBottom = ViewBindings.findChildViewById(view, id);
                        if (dividerBottom != null) {
                            id = R.id.detail_icon_start;
                            AppCompatImageView iconStart = ViewBindings.findChildViewById(view, id);
                            if (iconStart != null) {
                                id = R.id.detail_icon_end;
                                AppCompatImageView iconEnd = ViewBindings.findChildViewById(view, id);
                                if (iconEnd != null) {
                                    id = R.id.detail_title_text;
                                    MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        id = R.id.detail_icon_badge;
                                        AppCompatImageView iconBadge = ViewBindings.findChildViewById(view, id);
                                        if (iconBadge != null) {
                                            id = R.id.detail_label_primary;
                                            TextView labelPrimary = ViewBindings.findChildViewById(view, id);
                                            if (labelPrimary != null) {
                                                id = R.id.detail_label_secondary;
                                                TextView labelSecondary = ViewBindings.findChildViewById(view, id);
                                                if (labelSecondary != null) {
                                                    id = R.id.detail_caption_text;
                                                    AppCompatTextView captionText = ViewBindings.findChildViewById(view, id);
                                                    if (captionText != null) {
                                                        id = R.id.detail_subtitle_text;
                                                        MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                        if (subtitleText != null) {
                                                            id = R.id.detail_value_text;
                                                            TextView valueText = ViewBindings.findChildViewById(view, id);
                                                            if (valueText != null) {
                                                                id = R.id.detail_one;
                                                                MaterialTextView detailOne = ViewBindings.findChildViewById(view, id);
                                                                if (detailOne != null) {
                                                                    id = R.id.detail_two;
                                                                    MaterialTextView detailTwo = ViewBindings.findChildViewById(view, id);
                                                                    if (detailTwo != null) {
                                                                        id = R.id.detail_three;
                                                                        MaterialTextView detailThree = ViewBindings.findChildViewById(view, id);
                                                                        if (detailThree != null) {
                                                                            id = R.id.detail_four;
                                                                            MaterialTextView detailFour = ViewBindings.findChildViewById(view, id);
                                                                            if (detailFour != null) {
                                                                                id = R.id.detail_five;
                                                                                MaterialTextView detailFive = ViewBindings.findChildViewById(view, id);
                                                                                if (detailFive != null) {
                                                                                    // The root is cast only here, after every child
                                                                                    // lookup has succeeded. A root that is not a
                                                                                    // NestedScrollView therefore surfaces as a
                                                                                    // ClassCastException only when the whole layout is
                                                                                    // otherwise complete.
                                                                                    return new PageDetailBinding2((NestedScrollView) view, actionButton, contentLayout, dividerTop, dividerMiddle, dividerBottom, iconStart, iconEnd, titleText, iconBadge, labelPrimary, labelSecondary, captionText, subtitleText, valueText, detailOne, detailTwo, detailThree, detailFour, detailFive);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName turns the numeric ID into a
        // readable package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root with its concrete NestedScrollView type, so callers can scroll it without
     * casting.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
