/*
 * Inflates a small layout whose ConstraintLayout root holds a nested ConstraintLayout and a
 * MaterialTextView, and binds both to fields. inflate and inflateAttached create the tree and pass
 * it to bind, which checks the two children in order and throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class ConstraintTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout content;
    public final MaterialTextView text;

    private ConstraintTextBinding(ConstraintLayout root, ConstraintLayout content, MaterialTextView text) {
        this.root = root;
        this.content = content;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ConstraintTextBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Otherwise the inflater uses the parent
     * only for layout params, because the view is inflated unattached and added by hand.
     */
    public static ConstraintTextBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.nf, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConstraintTextBinding bind(View view) {
        // id always holds the view id looked up last, so the error names the missing one
        int id = R.id.oA;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.kn0;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (materialTextView != null) {
                // The root is cast only after both lookups succeed, so a root that is not a
                // ConstraintLayout fails here with ClassCastException.
                return new ConstraintTextBinding((ConstraintLayout) view, constraintLayout, materialTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
