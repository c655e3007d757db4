/*
 * Gives typed access to the fragment_container4 layout, a ConstraintLayout root holding one
 * FragmentContainerView. Both inflate overloads build the view tree and hand it to bind, which
 * finds the child and stores both views. bind also works on a tree inflated elsewhere.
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


public final class FragmentContainerBinding4 implements ViewBinding {
    private final ConstraintLayout root;
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding4(ConstraintLayout root, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * View must be the layout root. Another root type makes the cast throw ClassCastException, and
     * a missing child throws NullPointerException naming R.id.fragmentContainer.
     */
    public static FragmentContainerBinding4 bind(View view) {
        int i = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, i);
        if (fragmentContainer != null) {
            return new FragmentContainerBinding4((ConstraintLayout) view, fragmentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentContainerBinding4 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentContainerBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards lets the parent supply layout
        // params, and the root is returned for binding in both cases.
        View view = layoutInflater.inflate(R.layout.fragment_container4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
