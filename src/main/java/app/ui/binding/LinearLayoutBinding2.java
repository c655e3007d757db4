/*
 * Wraps a view whose root is a LinearLayout and returns it through getRoot. inflate builds that
 * view from R.layout.linear_layout2 and hands it to bind. This layout exposes no child views, so
 * bind does no id lookups; it only checks for null and casts.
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


public final class LinearLayoutBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LinearLayoutBinding2(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's layout parameters from
        // parent, while the flag below decides whether to attach; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.linear_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A rootView that is not a LinearLayout fails here with ClassCastException.
        return new LinearLayoutBinding2((LinearLayout) rootView);
    }
}
