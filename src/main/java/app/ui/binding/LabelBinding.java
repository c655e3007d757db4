/*
 * Wraps a ConstraintLayout root with one required text view from R.layout.label_layout, built
 * either by inflate or by bind on an existing tree.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView messageText;

    /**
     * Called only from bind, after the message view was found.
     */
    private LabelBinding(ConstraintLayout rootLayout, TextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static LabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is what gets bound. A true attachToParent needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.label_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LabelBinding bind(View rootView) {
        int id;
        // If the single lookup returns null, control falls through to the throw, with id still set
        // to R.id.labelMessage.
        missingId: {
            id = R.id.labelMessage;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens after the child check, so a missing
            // message view is reported first.
            return new LabelBinding((ConstraintLayout) rootView, messageText);
        }
        // Names the missing id by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
