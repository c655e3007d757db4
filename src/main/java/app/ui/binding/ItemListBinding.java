/*
 * Gives typed access to the item list layout's icon, action button, RecyclerView and caption, all
 * under a ConstraintLayout root. inflate hands the new view tree to bind. bind finds the four
 * children by ID in field order and either builds the holder or throws, naming the first one
 * missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final MaterialButton actionButton;

    /**
     * Found by R.id.itemListRecycler. The binding only holds the reference; no adapter or layout
     * manager is set here.
     */
    public final RecyclerView itemList;

    public final MaterialTextView captionText;

    private ItemListBinding(ConstraintLayout rootView, AppCompatImageView iconView,
            MaterialButton actionButton, RecyclerView itemList, MaterialTextView captionText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.captionText = captionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached view with no parent to derive layout params from.
     */
    public static ItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the view by hand only when asked;
     * parent must not be null in that case.
     */
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the current lookup, so the break leaves it on the failing view. If the icon is
     * present but the action button is not, bind stops at the second check and the message names
     * itemListActionButton.
     */
    public static ItemListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.itemListIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.itemListActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.itemListRecycler;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.itemListCaption;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root cast happens here, after all four lookups. A root that is not a
            // ConstraintLayout only shows up as a ClassCastException once every child has been
            // found.
            return new ItemListBinding((ConstraintLayout) rootView, iconView, actionButton, itemList, captionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
