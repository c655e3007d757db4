/*
 * Wraps the root ConstraintLayout of root_layout2 and has no child fields; bind only checks the
 * root for null and casts it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding2 implements ViewBinding {

    private final ConstraintLayout rootView;

    private RootLayoutBinding2(
            ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RootLayoutBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RootLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.root_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RootLayoutBinding2 bind(View rootView) {
        // Needed because, with no child lookups, nothing else touches rootView before the cast.
        // Casting null succeeds in Java and would yield a holder whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootLayoutBinding2((ConstraintLayout) rootView);
    }
}
