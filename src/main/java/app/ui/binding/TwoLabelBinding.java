/*
 * Gives typed access to the two MaterialTextView labels of R.layout.two_label and to its
 * ConstraintLayout root; inflate builds the tree, and bind resolves both labels before the private
 * constructor stores them.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;


public final class TwoLabelBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialTextView firstLabel;

    public final MaterialTextView secondLabel;

    private TwoLabelBinding(ConstraintLayout root, MaterialTextView firstLabel, MaterialTextView secondLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    // Looks up every child view; the first missing one is reported by its resource name.
    public static TwoLabelBinding bind(View view) {
        // If firstLabel is missing, the second lookup never runs, so id stays R.id.twoLabelFirst
        // and that name is reported.
        int id = R.id.twoLabelFirst;
        MaterialTextView firstLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (firstLabel != null) {
            id = R.id.twoLabelSecond;
            MaterialTextView secondLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (secondLabel != null) {
                // Casting the root throws ClassCastException when the layout's top element is not
                // a ConstraintLayout.
                return new TwoLabelBinding((ConstraintLayout) view, firstLabel, secondLabel);
            }
        }
        // Reached only when one label is absent; the numeric ID becomes its package:type/entry
        // name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TwoLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.two_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
