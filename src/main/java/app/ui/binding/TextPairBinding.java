/*
 * Gives typed access to a LinearLayout root holding two ConstraintLayouts and two
 * MaterialTextViews from R.layout.text_pair. inflate builds the tree and passes it to bind, which
 * finds the four children in order and builds the binding. bind also accepts a view inflated
 * elsewhere.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;


public final class TextPairBinding implements ViewBinding {
    private final LinearLayout root;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final MaterialTextView leftText;

    public final MaterialTextView rightText;

    private TextPairBinding(LinearLayout root, ConstraintLayout leftLayout, ConstraintLayout rightLayout,
            MaterialTextView leftText, MaterialTextView rightText) {
        this.root = root;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    // Looks up every child view; the first missing one is reported by its resource name.
    public static TextPairBinding bind(View view) {
        // id tracks the current lookup, so if both layouts exist but leftText does not, the
        // exception names R.id.textPairLeftText.
        int id = R.id.textPairLeftLayout;
        ConstraintLayout leftLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (leftLayout != null) {
            id = R.id.textPairRightLayout;
            ConstraintLayout rightLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (rightLayout != null) {
                id = R.id.textPairLeftText;
                MaterialTextView leftText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (leftText != null) {
                    id = R.id.textPairRightText;
                    MaterialTextView rightText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (rightText != null) {
                        // The root must be a LinearLayout; any other type throws
                        // ClassCastException after all four children are found.
                        return new TextPairBinding((LinearLayout) view, leftLayout, rightLayout, leftText, rightText);
                    }
                }
            }
        }
        // getResourceName turns the missing ID into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TextPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens below, before bind,
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
