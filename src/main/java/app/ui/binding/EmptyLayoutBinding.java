/*
 * Wraps an inflated empty_layout tree, whose root must be a ConstraintLayout, and exposes only
 * that root. inflate creates the tree and then goes through bind, while bind alone wraps a view
 * that already exists; no child views are looked up.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class EmptyLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private EmptyLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters, and the add happens
        // below; a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyLayoutBinding bind(View rootView) {
        // Casting null to ConstraintLayout succeeds, so without this check the binding would
        // silently hold a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyLayoutBinding((ConstraintLayout) rootView);
    }
}
