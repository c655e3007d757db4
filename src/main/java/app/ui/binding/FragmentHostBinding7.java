package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import n0.a_2;
import n0.b_2;
import resources.Layouts;
import resources.ViewIds;

/**
 * Holds the single fragment container of the Layouts.fragmentHost layout under a ConstraintLayout
 * root.
 */
public final class FragmentHostBinding7 implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding7(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout b() {
        return rootView;
    }

    @NonNull
    public static FragmentHostBinding7 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding7 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.fragmentHost, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding7 bind(@NonNull View rootView) {
        int id = ViewIds.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) b_2.a(rootView, id);
        if (fragmentContainer == null) {
            // With only one child there is no labelled block; the missing ID is reported directly.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root cast fails with ClassCastException if the layout root is not a
        // ConstraintLayout.
        return new FragmentHostBinding7((ConstraintLayout) rootView, fragmentContainer);
    }
}
