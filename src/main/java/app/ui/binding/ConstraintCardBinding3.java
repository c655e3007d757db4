/*
 * Wraps an inflated constraint_card layout and holds direct references to its eleven required
 * child views, so callers reach them without repeated lookups. An instance comes from inflate,
 * which builds the view tree and hands it to bind, or from bind directly for a tree inflated
 * elsewhere. bind looks up each child by id in a fixed order and either returns a fully populated
 * binding or throws, so a returned instance never holds a null field. The root is expected to be a
 * ConstraintLayout, and every field is final and set once in the private constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


/**
 * View binding for the constraint card layout.
 */
public final class ConstraintCardBinding3 implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot, which returns it typed
     * as ConstraintLayout rather than plain View.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView title;

    public final MaterialTextView subtitle;

    public final View divider;

    public final AppCompatImageView avatarIcon;

    public final MaterialTextView text1;

    public final MaterialTextView text2;

    public final MaterialTextView text3;

    public final MaterialTextView text4;

    public final ConstraintLayout actionLayout;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found and is non-null.
     */
    private ConstraintCardBinding3(ConstraintLayout rootView, ImageView imageView,
            ConstraintLayout contentLayout, MaterialTextView title, MaterialTextView subtitle,
            View divider, AppCompatImageView avatarIcon, MaterialTextView text1,
            MaterialTextView text2, MaterialTextView text3, MaterialTextView text4,
            ConstraintLayout actionLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.avatarIcon = avatarIcon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.actionLayout = actionLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintCardBinding3 inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ConstraintCardBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the card's own root rather than
        // the parent, and bind receives the right view; passing parent still lets the inflater
        // build layout parameters suited to it.
        View view = inflater.inflate(R.layout.constraint_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConstraintCardBinding3 bind(View rootView) {
        // Holds the id of the most recent lookup, so when a break leaves the block it still names
        // exactly the view that was not found.
        int id;
        // Labeled block: a lookup that returns null breaks out to the error path after the block,
        // and the block cannot end normally because its last statement returns.
        missingId: {
            id = R.id.cardImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.cardContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cardTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.cardSubtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.cardAvatarIcon;
            AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = R.id.cardText1;
            MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.cardText2;
            MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.cardText3;
            MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.cardText4;
            MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.cardActionLayout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose top view is not a
            // ConstraintLayout fails here with a ClassCastException even after all children were
            // found.
            return new ConstraintCardBinding3((ConstraintLayout) rootView, imageView, contentLayout,
                    title, subtitle, divider, avatarIcon, text1, text2, text3, text4, actionLayout);
        }
        // For example, if cardTitle is absent, the first two lookups succeed, id is left at
        // R.id.cardTitle, and the message carries that resource's name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
