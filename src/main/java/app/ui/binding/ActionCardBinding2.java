/*
 * Holds typed references to the views of the action_card2 layout, which sit inside a
 * ConstraintLayout root. Callers either inflate the layout through an inflate overload, which
 * hands the new view to bind, or pass an already inflated view to bind directly. bind looks up
 * each required child and throws if any is missing, so every public field of a returned instance
 * is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActionCardBinding2 implements ViewBinding {
    /**
     * Same object as contentLayout, because bind passes the cast root view for both arguments.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView descriptionText;

    private ActionCardBinding2(androidx.constraintlayout.widget.ConstraintLayout root, com.google.android.material.button.MaterialButton actionButton, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView descriptionText) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static ActionCardBinding2 bind(android.view.View view) {
        int id = R.id.cardActionButton;
        com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            // The root is cast before the other children are checked. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException even when the title and
            // description views exist.
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;
            id = R.id.cardTitleText;
            com.google.android.material.textview.MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.cardDescriptionText;
                com.google.android.material.textview.MaterialTextView descriptionText = ViewBindings.findChildViewById(view, id);
                if (descriptionText != null) {
                    return new ActionCardBinding2(contentLayout, actionButton, contentLayout, titleText, descriptionText);
                }
            }
        }
        // Reached when any lookup returns null. id still holds the last id tried, so the message
        // names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActionCardBinding2 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionCardBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // while parent still supplies layout params. parent must be non-null when attachToParent
        // is true, or addView throws NullPointerException.
        android.view.View view = inflater.inflate(R.layout.action_card2, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
