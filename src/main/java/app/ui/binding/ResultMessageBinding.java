/*
 * Binds the result_message layout, a ScrollView root with an action button, a ConstraintLayout
 * content area and two TextViews for primary and secondary text. bind resolves the four children
 * by ID and stops at the first missing one with an exception that names it. The inflate overloads
 * create the tree before delegating to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


/**
 * A view binding class for the result message callout.
 */
public final class ResultMessageBinding implements ViewBinding {
    private final ScrollView root;
    /**
     * Non-null once constructed, since bind rejects a layout without it.
     */
    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Called only from bind, with every view already checked for null.
     */
    private ResultMessageBinding(ScrollView __root, MaterialButton actionButton,
                                 ConstraintLayout contentLayout, TextView primaryText,
                                 TextView secondaryText) {
        this.root = __root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ResultMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added to parent after inflation, and parent is also
     * what the inflater uses to build layout params.
     */
    public static ResultMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.result_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResultMessageBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so at the throw it always holds the ID whose
        // lookup gave null.
        missingId: {
            id = R.id.resultActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.resultContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.resultPrimaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.resultSecondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The ScrollView cast assumes the layout's root type, and a different root throws
            // ClassCastException.
            return new ResultMessageBinding((ScrollView) rootView, actionButton, contentLayout,
                    primaryText, secondaryText);
        }
        // getResourceName maps the int ID back to a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
