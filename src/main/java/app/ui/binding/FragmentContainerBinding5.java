/*
 * Wraps R.layout.layout_fragment_container. bind locates the single FragmentContainerView under
 * idFragmentContainer beneath a ConstraintLayout root and keeps both, throwing
 * NullPointerException with the ID's resource name if the container is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding5 implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    
    @androidx.annotation.NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding5(@androidx.annotation.NonNull ConstraintLayout root,
                                @androidx.annotation.NonNull FragmentContainerView fragmentContainer
    ) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentContainerBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentContainerBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attaching is requested it is done by the addView call
        // below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static FragmentContainerBinding5 bind(@androidx.annotation.NonNull View view) {
        int id = R.id.idFragmentContainer;
        // findChildViewById searches beneath the passed view, so the container must be a
        // descendant of the root, not the root itself.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast comes after the lookup, so a missing container is reported before a wrong
        // root type.
        return new FragmentContainerBinding5((ConstraintLayout) view,
            fragmentContainer
        );
    }
}
