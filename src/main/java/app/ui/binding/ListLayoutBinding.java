/*
 * Wraps the list_layout view tree, a ConstraintLayout root holding dividers, an action button, an
 * icon, text views and a RecyclerView, in typed final fields. inflate builds the tree and hands
 * its root to bind; bind can also be given a root inflated elsewhere. bind looks up the eleven
 * children in declaration order, and the first one absent ends the lookup with an exception naming
 * its resource. Otherwise the private constructor stores them all, so every field of a built
 * binding is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ListLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final View headerDivider;
    public final MaterialButton actionButton;
    public final ImageView iconImage;
    /**
     * A nested ConstraintLayout found by id, distinct from the root returned by getRoot.
     */
    public final ConstraintLayout contentLayout;
    public final View footerDivider;
    public final MaterialTextView titleText;
    /**
     * Only the view is bound here; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView itemList;
    public final MaterialTextView labelText;
    public final MaterialTextView valueText;
    public final MaterialTextView statusText;
    public final MaterialTextView detailText;

    /**
     * Private so that every instance comes from bind with all children present.
     */
    private ListLayoutBinding(ConstraintLayout root, View headerDivider, MaterialButton actionButton, ImageView iconImage, ConstraintLayout contentLayout, View footerDivider, MaterialTextView titleText, RecyclerView itemList, MaterialTextView labelText, MaterialTextView valueText, MaterialTextView statusText, MaterialTextView detailText) {
        this.root = root;
        this.headerDivider = headerDivider;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
        this.titleText = titleText;
        this.itemList = itemList;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    @Override
    public ConstraintLayout getRoot() { return root; }

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the inflater returns the layout root itself for bind, with parent
     * used only for layout params; when attachToParent is true, parent must be non-null or addView
     * throws a NullPointerException.
     */
    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_layout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * rootView must be the list_layout root; each child is cast to its widget type, so a matching
     * id on a view of another class fails with ClassCastException rather than the missing-view
     * message.
     */
    public static ListLayoutBinding bind(View rootView) {
        int id;
        // A one-pass loop: a break jumps to the error path with id still naming the failed lookup.
        // For example, if headerDivider and actionButton are found but listIconImage is absent,
        // the message names listIconImage, and the later children are never searched.
        do {
        id = R.id.listHeaderDivider;
        View headerDivider = ViewBindings.findChildViewById(rootView, id);
        if (headerDivider == null) break;

        id = R.id.listActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) break;

        id = R.id.listIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) break;

        id = R.id.listContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) break;

        id = R.id.listFooterDivider;
        View footerDivider = ViewBindings.findChildViewById(rootView, id);
        if (footerDivider == null) break;

        id = R.id.listTitleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break;

        id = R.id.listItemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) break;

        id = R.id.listLabelText;
        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) break;

        id = R.id.listValueText;
        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) break;

        id = R.id.listStatusText;
        MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) break;

        id = R.id.listDetailText;
        MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) break;

        // The root cast assumes the layout's top view is a ConstraintLayout.
        return new ListLayoutBinding((ConstraintLayout) rootView, headerDivider, actionButton, iconImage, contentLayout, footerDivider, titleText, itemList, labelText, valueText, statusText, detailText);
        } while (false);
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
