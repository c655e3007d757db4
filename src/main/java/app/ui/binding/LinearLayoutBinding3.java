/*
 * Wraps the linear_layout hierarchy and binds no child views, exposing only its LinearLayout root.
 * inflate creates the hierarchy, and bind checks the root and casts it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


public final class LinearLayoutBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LinearLayoutBinding3(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so that bind receives the inflated root rather than parent;
        // attaching is done by the addView below.
        View root = inflater.inflate(R.layout.linear_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding3 bind(@NonNull View rootView) {
        // bind looks up no children here, so nothing else would dereference rootView. Casting null
        // would succeed and store a null root, so this check is what makes a null argument fail
        // immediately.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a LinearLayout.
        return new LinearLayoutBinding3((LinearLayout) rootView);
    }
}
