/*
 * Binds the fragment_host layout, whose root is a ConstraintLayout holding one required
 * FragmentContainerView, so callers reach the container without doing their own lookup.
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


public final class FragmentHostBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding(
            ConstraintLayout rootView,
            FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * With a single required child there is no nesting. The lookup either returns the container or
     * the method throws an exception naming fragment_container through getResourceName.
     */
    public static FragmentHostBinding bind(View rootView) {
        int viewId = R.id.fragment_container;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, viewId);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        // The root is cast after the child check, so a root of the wrong type shows up as a
        // ClassCastException only when the container was found.
        return new FragmentHostBinding((ConstraintLayout) rootView, fragmentContainer);
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Uses the same inflate-then-attach order as the other bindings, so parent must be non-null
     * when attachToParent is true.
     */
    public static FragmentHostBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
