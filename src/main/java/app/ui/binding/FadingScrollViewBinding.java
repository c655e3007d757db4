/*
 * Binds the fading_scroll_view layout, whose root is a NestedScrollView, to an icon, two buttons,
 * two containers, a BottomFadingEdgeScrollView and five text views. inflate builds the tree and
 * hands it to bind, which searches each id in a fixed order. bind builds the binding through the
 * private constructor only after all eleven views are found. A missing id ends the search at once
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


import digital.neobank.core.components.BottomFadingEdgeScrollView;

public final class FadingScrollViewBinding implements ViewBinding {
    /**
     * The outer NestedScrollView, exposed through getRoot; it is a separate field from scrollView,
     * which bind looks up by id.
     */
    private final NestedScrollView root;

    public final AppCompatImageView iconView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final LinearLayout buttonRow;

    public final ConstraintLayout contentLayout;

    /**
     * Declared with the app's own BottomFadingEdgeScrollView type, so callers get that class's
     * members directly without casting.
     */
    public final BottomFadingEdgeScrollView scrollView;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView bodyView;

    public final MaterialTextView valueView;

    public final MaterialTextView footerView;

    /**
     * Private, and reached only from bind; several parameters share a type (two MaterialButtons,
     * five MaterialTextViews), so argument order in bind is what keeps each field on the right
     * view.
     */
    private FadingScrollViewBinding(NestedScrollView root, AppCompatImageView iconView,
            MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout buttonRow,
            ConstraintLayout contentLayout, BottomFadingEdgeScrollView scrollView,
            MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView bodyView,
            MaterialTextView valueView, MaterialTextView footerView) {
        this.root = root;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonRow = buttonRow;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Produces a view with no parent-derived layout params; callers that add it to a container
     * themselves may prefer the three-argument form.
     */
    public static FadingScrollViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FadingScrollViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false returns the NestedScrollView root itself, with
        // layout params built from parent, and leaves attaching to the check below.
        View root = inflater.inflate(R.layout.fading_scroll_view, parent, false);
        // When true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FadingScrollViewBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run top to bottom; if both primaryAction and footerText are missing, only
        // primaryAction is reported because the break happens there first.
        missingId: {
            id = R.id.iconImage;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.primaryAction;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryAction;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.rowContainer;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            // findChildViewById is generic, so if the view with this id were of another class,
            // this assignment would throw ClassCastException rather than yield null.
            BottomFadingEdgeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleText;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.bodyText;
            MaterialTextView bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }

            id = R.id.valueText;
            MaterialTextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.footerText;
            MaterialTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a NestedScrollView; any other root type
            // throws ClassCastException.
            return new FadingScrollViewBinding((NestedScrollView) rootView, iconView, primaryButton,
                    secondaryButton, buttonRow, contentLayout, scrollView, titleView, subtitleView,
                    bodyView, valueView, footerView);
        }
        // Reached only by a break; the resource name gives the full package:type/entry form of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
