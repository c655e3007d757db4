/*
 * Binds home_screen2, a NestedScrollView root holding twenty-one required children: images, a
 * button, a nested ConstraintLayout, two RecyclerViews, three plain divider views and text views.
 * Both inflate overloads funnel into bind. bind resolves the children one after another in
 * field-declaration order and hands them all to the private constructor. If any lookup returns
 * null, the remaining lookups are skipped and a NullPointerException names that id, so a returned
 * binding never holds a null child.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeScreenBinding2 implements ViewBinding {
    private final NestedScrollView root;

    public final AppCompatImageView imageBack;

    /**
     * Bound from R.id.homeActionButton. titleText and subtitleText likewise come from
     * home-prefixed ids, so searching the layout by field name will not find them.
     */
    public final MaterialButton actionButton;

    /**
     * A ViewGroup inside the root. The other children are still found by searching the whole tree
     * from rootView, not from this layout.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatImageView imageAvatar;

    public final AppCompatImageView imageIcon;

    public final RecyclerView listPrimary;

    public final RecyclerView listSecondary;

    /**
     * The three dividers are typed as plain View, so a view of any class under these ids satisfies
     * the lookup. Only their presence is checked.
     */
    public final View dividerTop;

    public final View dividerMiddle;

    public final View dividerBottom;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView detailText;

    public final TextView footerText;

    public final MaterialTextView headerTitle;

    public final TextView captionText;

    public final TextView hintText;

    public final TextView statusText;

    public final MaterialTextView footnoteTitle;

    /**
     * The twenty-one child parameters are positional and many share a type. Swapping two TextView
     * arguments at the call in bind would still compile and would bind the wrong views without any
     * error.
     */
    private HomeScreenBinding2(NestedScrollView root,
            AppCompatImageView imageBack, MaterialButton actionButton, ConstraintLayout contentLayout,
            AppCompatImageView imageAvatar, AppCompatImageView imageIcon, RecyclerView listPrimary,
            RecyclerView listSecondary, View dividerTop, View dividerMiddle,
            View dividerBottom, TextView titleText, TextView subtitleText, TextView labelText,
            TextView valueText, TextView detailText, TextView footerText,
            MaterialTextView headerTitle, TextView captionText, TextView hintText,
            TextView statusText, MaterialTextView footnoteTitle) {
        this.root = root;
        this.imageBack = imageBack;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.imageAvatar = imageAvatar;
        this.imageIcon = imageIcon;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.headerTitle = headerTitle;
        this.captionText = captionText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.footnoteTitle = footnoteTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static HomeScreenBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false and calling addView afterwards keeps the returned view as the
     * layout root itself. bind relies on that to cast it to NestedScrollView.
     */
    public static HomeScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeScreenBinding2 bind(View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Example: imageBack, actionButton and contentLayout exist but imageAvatar does not. id
        // was set to R.id.imageAvatar just before the failed lookup, the break exits the block,
        // and the message names imageAvatar. imageIcon and all later ids are never looked up.
        missingId: {
            id = R.id.imageBack;
            AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.homeActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.imageAvatar;
            AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.imageIcon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            // listPrimary and listSecondary are only located here. The binding sets no adapter or
            // layout manager, so callers configure them after bind returns.
            id = R.id.listPrimary;
            RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
            if (listPrimary == null) {
                break missingId;
            }

            id = R.id.listSecondary;
            RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
            if (listSecondary == null) {
                break missingId;
            }

            // Assigning id before each lookup is what makes the report correct. If an assignment
            // came after its lookup, the message would name the previous view's id instead.
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerMiddle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.homeTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.homeSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // headerTitle and footnoteTitle are requested as MaterialTextView while their
            // neighbours are TextView. The generic lookup does not check the class, so a type
            // mismatch shows up as ClassCastException at this assignment rather than as a null.
            id = R.id.headerTitle;
            MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.footnoteTitle;
            MaterialTextView footnoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (footnoteTitle == null) {
                break missingId;
            }

            // Runs only after all twenty-one lookups succeed. The root cast is the last check and
            // throws ClassCastException if the layout root is not a NestedScrollView.
            return new HomeScreenBinding2((NestedScrollView) rootView, imageBack, actionButton,
                    contentLayout, imageAvatar, imageIcon, listPrimary, listSecondary, dividerTop,
                    dividerMiddle, dividerBottom, titleText, subtitleText, labelText, valueText,
                    detailText, footerText, headerTitle, captionText, hintText, statusText,
                    footnoteTitle);
        }
        // If the id were absent from the app resources, getResourceName would throw
        // Resources.NotFoundException and the NullPointerException below would never be reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
