/*
 * Binds a layout that exposes only its ConstraintLayout root and no child views. inflate builds
 * the tree from the root layout resource and hands it to bind, which checks for null and casts. No
 * lookups run, so bind fails only on a null or wrongly typed root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootConstraintBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private RootConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RootConstraintBinding bind(@NonNull View rootView) {

        // An explicit check, since the @NonNull annotation alone does not stop a null at runtime.
        // The exception message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new RootConstraintBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static RootConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootConstraintBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {

        View root = inflater.inflate(R.layout.layout_root_constraint, parent, false);

        // A true attachToParent with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
