/*
 * Binds the linear_text_pair layout, a LinearLayout root holding two required MaterialTextView
 * children, into one object with direct field access. inflate builds the tree and passes it to
 * bind, which checks both children in order before constructing the binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class LinearTextPairBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;

    private LinearTextPairBinding(LinearLayout rootLayout, MaterialTextView firstText,
            MaterialTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static LinearTextPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout parameters. Attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.linear_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearTextPairBinding bind(View rootView) {
        int id;

        // Checked first, so when both texts are missing the error names pair_first_text.
        id = R.id.pair_first_text;
        MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.pair_second_text;
            MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                return new LinearTextPairBinding((LinearLayout) rootView, firstText, secondText);
            }
        }
        // Reached only when a lookup returned null; id names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
