/*
 * Binds a layout whose only required child is a RecyclerView under a ConstraintLayout root. bind
 * either returns a binding holding both references or throws a NullPointerException naming the
 * list's id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerViewBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The only view bind looks up; its absence is the sole case that reaches the missing-view
     * exception.
     */
    public final RecyclerView recyclerView;

    private RecyclerViewBinding2(ConstraintLayout rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerViewBinding2 inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout params to the container that adds it later.
        return inflateWithParent(inflater, null, false);
    }

    public static RecyclerViewBinding2 inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the layout root. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.recycler_view_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerViewBinding2 bind(View rootView) {
        // A missing view breaks out to the exception below, naming its id.
        int id;
        missingId: {
            id = R.id.recycler_view_2_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // the list has been found.
            return new RecyclerViewBinding2((ConstraintLayout) rootView, recyclerView);
        }
        // With a single lookup, id here can only be the list's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
