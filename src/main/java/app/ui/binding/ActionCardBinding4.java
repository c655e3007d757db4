/*
 * Wraps the action_card4 layout in one object with a typed field for each required child: a
 * button, an icon, a divider and two text views. Both inflate overloads inflate the layout and
 * pass the new view to bind. bind finds each child by id and stops at the first one that is
 * absent, throwing an exception that names it; otherwise it builds the binding, whose root is the
 * inflated view cast to NestedScrollView. Callers can also call bind directly on a view that
 * already holds this layout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ActionCardBinding4 implements ViewBinding {
    private final androidx.core.widget.NestedScrollView root;

    public final com.google.android.material.button.MaterialButton actionButton;

    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public final android.view.View dividerView;

    public final com.google.android.material.textview.MaterialTextView titleText;

    public final com.google.android.material.textview.MaterialTextView descriptionText;

    private ActionCardBinding4(androidx.core.widget.NestedScrollView root,
            com.google.android.material.button.MaterialButton actionButton,
            androidx.appcompat.widget.AppCompatImageView iconView,
            android.view.View dividerView,
            com.google.android.material.textview.MaterialTextView titleText,
            com.google.android.material.textview.MaterialTextView descriptionText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public androidx.core.widget.NestedScrollView getRoot() {
        return root;
    }

    public static ActionCardBinding4 bind(View rootView) {
        int id;
        // Each lookup runs only if every earlier one found its view, and id is reassigned before
        // each lookup, so when one fails id still holds the id that was not found.
        id = R.id.idConfirmButton; MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id); if (actionButton != null) {
        id = R.id.idCardIcon; AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id); if (iconView != null) {
        id = R.id.idCardDivider; View dividerView = ViewBindings.findChildViewById(rootView, id); if (dividerView != null) {
        id = R.id.idCardTitleText; MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id); if (titleText != null) {
        id = R.id.idCardDescriptionText; MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id); if (descriptionText != null) {
                    // The cast throws ClassCastException if rootView is not a NestedScrollView.
                    return new ActionCardBinding4((androidx.core.widget.NestedScrollView) rootView, actionButton, iconView, dividerView, titleText, descriptionText); }
        }
        }
        }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionCardBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionCardBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the new view rather than
        // parent; parent still supplies layout params, and attaching is done by hand below.
        View view = inflater.inflate(R.layout.action_card4, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null; the
            // one-argument inflate never gets here because it passes false.
            parent.addView(view);
        }
        return bind(view);
    }
}
