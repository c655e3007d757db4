/*
 * Binds the selection_list layout under a NestedScrollView root: a button, title and subtitle
 * texts, an IndeterminateCheckBox from the app's components, a card, three separator views, an
 * icon, an inner ConstraintLayout, a RecyclerView and two more texts. bind looks up these thirteen
 * views in order, each step guarded by the previous one. It either returns the holder or throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate
 * R.layout.selection_list and pass the result to bind.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;


public final class SelectionListBinding implements ViewBinding {
    private final androidx.core.widget.NestedScrollView root;

    public final com.google.android.material.button.MaterialButton actionButton;

    public final com.google.android.material.textview.MaterialTextView titleText;

    public final com.google.android.material.textview.MaterialTextView subtitleText;

    public final digital.neobank.core.components.checkbox.IndeterminateCheckBox selectCheckBox;

    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * Looked up by R.id.idDivider, while the other two separators use idSeparatorTwo and
     * idSeparatorThree.
     */
    public final android.view.View separatorOne;

    public final android.view.View separatorTwo;

    public final android.view.View separatorThree;

    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * bind sets no adapter or layout manager on it; the field holds just the view that was found.
     */
    public final androidx.recyclerview.widget.RecyclerView itemList;

    public final com.google.android.material.textview.MaterialTextView footerText;

    /**
     * Found by R.id.idMessageText, the same id AnimatedButtonsBinding uses for messageText; a
     * lookup searches only the root passed to bind, so each binding reads its own layout.
     */
    public final com.google.android.material.textview.MaterialTextView helperText;

    /**
     * Parameters follow the lookup order in bind. separatorOne to separatorThree share the type
     * View and several text views share MaterialTextView, so swapped arguments would still compile
     * and would silently put views in the wrong fields.
     */
    private SelectionListBinding(androidx.core.widget.NestedScrollView root,
            com.google.android.material.button.MaterialButton actionButton,
            com.google.android.material.textview.MaterialTextView titleText,
            com.google.android.material.textview.MaterialTextView subtitleText,
            digital.neobank.core.components.checkbox.IndeterminateCheckBox selectCheckBox,
            com.google.android.material.card.MaterialCardView cardView,
            android.view.View separatorOne,
            android.view.View separatorTwo,
            android.view.View separatorThree,
            androidx.appcompat.widget.AppCompatImageView iconView,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.recyclerview.widget.RecyclerView itemList,
            com.google.android.material.textview.MaterialTextView footerText,
            com.google.android.material.textview.MaterialTextView helperText) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.selectCheckBox = selectCheckBox;
        this.cardView = cardView;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.footerText = footerText;
        this.helperText = helperText;
    }

    @Override
    public androidx.core.widget.NestedScrollView getRoot() {
        return root;
    }

    /**
     * id is overwritten before each lookup and read only after the nesting ends, so at that point
     * it is the id of the view that was null.
     */
    public static SelectionListBinding bind(View rootView) {
        int id;
        id = R.id.idActionButton; MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id); if (actionButton != null) {
        id = R.id.idListTitleText; MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id); if (titleText != null) {
        id = R.id.idListSubtitleText; MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id); if (subtitleText != null) {
        id = R.id.idSelectCheckBox; IndeterminateCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id); if (selectCheckBox != null) {
        id = R.id.idCardView; MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id); if (cardView != null) {
        id = R.id.idDivider; View separatorOne = ViewBindings.findChildViewById(rootView, id); if (separatorOne != null) {
        id = R.id.idSeparatorTwo; View separatorTwo = ViewBindings.findChildViewById(rootView, id); if (separatorTwo != null) {
        id = R.id.idSeparatorThree; View separatorThree = ViewBindings.findChildViewById(rootView, id); if (separatorThree != null) {
        id = R.id.idListIcon; AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id); if (iconView != null) {
        // contentLayout is a ConstraintLayout inside the scroll root, separate from the root; the
        // generic lookup casts to that type at the assignment.
        id = R.id.idListContentLayout; ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id); if (contentLayout != null) {
        id = R.id.idItemList; RecyclerView itemList = ViewBindings.findChildViewById(rootView, id); if (itemList != null) {
        id = R.id.idFooterText; MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id); if (footerText != null) {
        id = R.id.idMessageText; MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id); if (helperText != null) {
                    // Reached only when all thirteen lookups returned views; the root cast is the
                    // last step that can fail.
                    return new SelectionListBinding((androidx.core.widget.NestedScrollView) rootView, actionButton, titleText, subtitleText, selectCheckBox, cardView, separatorOne, separatorTwo, separatorThree, iconView, contentLayout, itemList, footerText, helperText); }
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

        // Example: if only idListIcon is absent, the eight lookups before it succeed and the ninth
        // fails, so the exception names idListIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SelectionListBinding inflate(LayoutInflater inflater) {
        // Without a parent, the layout root's layout attributes are not turned into layout params;
        // the one-argument form never attaches.
        return inflate(inflater, null, false);
    }

    public static SelectionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.selection_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }
}
