/*
 * Wraps the root_linear layout, whose LinearLayout root has no child views bound, so the binding
 * holds only the root. inflate inflates the layout and passes it to bind.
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


public final class RootLinearBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private RootLinearBinding2(@NonNull final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RootLinearBinding2 bind(@NonNull final View rootView) {
        // There are no child lookups, so the only check is on the root itself. A null root throws
        // with the message rootView before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new RootLinearBinding2((LinearLayout) rootView);
    }

    @NonNull
    public static RootLinearBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootLinearBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final int layoutId;
        layoutId = R.layout.root_linear;
        final View rootView;
        rootView = inflater.inflate(layoutId, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
