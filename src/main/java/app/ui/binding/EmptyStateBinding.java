/*
 * Wraps the empty_state layout, whose ConstraintLayout root is its only bound view, so bind looks
 * up no children at all.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private EmptyStateBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStateBinding bind(View rootView) {
        // With no child lookups, this explicit check is the only null guard. A non-null root of
        // another type fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyStateBinding((ConstraintLayout) rootView);
    }
}
