/*
 * Binds fragment_host11, a ConstraintLayout root with one FragmentContainerView, to a final field.
 * inflate creates the tree without attaching it, optionally adds it to the parent, and calls bind,
 * which requires the container to be present.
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

public final class FragmentHostBinding11 implements ViewBinding {
    private final ConstraintLayout root;

    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding11(ConstraintLayout root,
            FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentHostBinding11 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHostBinding11 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_host11, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHostBinding11 bind(View rootView) {
        // With a single required child there is no labeled block. The id is looked up once and, if
        // the view is absent, its resource name goes into the NullPointerException.
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException here if the layout root is not a ConstraintLayout.
        return new FragmentHostBinding11((ConstraintLayout) rootView, fragmentContainer);
    }
}
