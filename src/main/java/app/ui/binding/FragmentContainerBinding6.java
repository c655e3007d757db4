/*
 * Wraps the fragment_container6 layout in a binding that keeps its ConstraintLayout root and the
 * one FragmentContainerView found under it. Both inflate overloads read the layout and pass the
 * new root to bind. bind can also be used on a view inflated elsewhere, as long as that view is a
 * ConstraintLayout holding the container id.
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


public final class FragmentContainerBinding6 implements ViewBinding {
    private final ConstraintLayout root;

    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding6(ConstraintLayout root,
                                       FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentContainerBinding6 bind(View view) {
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
        // Fails at bind time with the container's full resource name in the message, so a binding
        // never holds a null container.
        if (fragmentContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainer)));
        }
        return new FragmentContainerBinding6((ConstraintLayout) view,
                fragmentContainer);
    }

    public static FragmentContainerBinding6 inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerBinding6 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent. The view is added by hand only when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_container6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
