/*
 * Binds the two_label layout, rooted in a ConstraintLayout, to two TextViews for a label and its
 * value. The inflate methods create the tree and pass it to bind. bind finds both ids and throws
 * with the resource name of the first missing one.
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


public final class TwoLabelBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView labelText;

    public final TextView valueText;

    private TwoLabelBinding2(ConstraintLayout root, TextView labelText, TextView valueText) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TwoLabelBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoLabelBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is this layout's own root, with
        // layout params taken from parent when one is given.
        View root = inflater.inflate(R.layout.two_label, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoLabelBinding2 bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If labelText is found but labelValueText is not, id still holds R.id.labelValueText at
        // the break and the message names it.
        missingId: {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.labelValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; another root type
            // throws ClassCastException.
            return new TwoLabelBinding2((ConstraintLayout) rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
