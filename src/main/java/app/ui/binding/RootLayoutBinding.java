/*
 * Binds the root_layout layout, which has no required children, so the binding holds only the
 * ConstraintLayout root. inflate creates the tree and bind wraps it after a null check.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    private RootLayoutBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static RootLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RootLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is handled by addView so that root stays the layout root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.root_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RootLayoutBinding bind(View rootView) {
        // With no child lookups there is no missing-ID path, so a null root is reported by name
        // instead. A root that is not a ConstraintLayout throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootLayoutBinding((ConstraintLayout) rootView);
    }
}
