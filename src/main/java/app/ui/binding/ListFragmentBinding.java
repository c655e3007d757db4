/*
 * Gives typed access to the list_fragment layout: a ConstraintLayout root, an icon, a RecyclerView
 * and two labels. The inflate overloads create the tree and defer to bind. bind checks each child
 * id in order and returns a holder only when every one is present. The container field and the
 * root are the same view object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself, as set in bind, so container and getRoot() return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    private ListFragmentBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
                                @NonNull RecyclerView recyclerView, @NonNull TextView label1,
                                @NonNull TextView label2) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. The explicit addView below attaches the
        // root when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListFragmentBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing child can be reported.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
            id = R.id.idListFragmentIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.idRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.idLabel1;
                    TextView label1 = ViewBindings.findChildViewById(rootView, id);
                    if (label1 != null) {
                        id = R.id.idLabel2;
                        TextView label2 = ViewBindings.findChildViewById(rootView, id);
                        if (label2 != null) {
                            // The root is cast a second time for the rootView slot, so both
                            // arguments refer to the one view passed in.
                            return new ListFragmentBinding((ConstraintLayout) rootView, container, icon,
                                    recyclerView, label1, label2);
                        }
                    }
                }
            }
        }
        // For example, if the RecyclerView is absent, id is still R.id.idRecyclerView, and label1
        // and label2 were never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
