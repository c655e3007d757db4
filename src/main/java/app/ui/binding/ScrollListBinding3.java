/*
 * Binds the scroll_list_vehicles layout into a NestedScrollView-rooted binding with an action
 * button, an image, a RecyclerView and a label. Callers inflate through one of the inflate methods
 * or bind an existing tree. bind checks the four children in order and only then casts the root
 * and builds the binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ScrollListBinding3 implements ViewBinding {
    /**
     * Kept private and returned by getRoot; the four child views are public final fields.
     */
    private final NestedScrollView rootScroll;
    public final MaterialButton actionButton;
    public final ImageView image;
    public final RecyclerView list;
    public final TextView label;

    private ScrollListBinding3(NestedScrollView rootScroll, MaterialButton actionButton,
            ImageView image, RecyclerView list, TextView label) {
        this.rootScroll = rootScroll;
        this.actionButton = actionButton;
        this.image = image;
        this.list = list;
        this.label = label;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    public static ScrollListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollListBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout name differs from the class name. Inflation never attaches; addView does so
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.scroll_list_vehicles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollListBinding3 bind(View rootView) {
        int id;

        // Checked first, so when several views are missing the error names list_action_button.
        id = R.id.list_action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.list_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.list_recycler;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.list_label;
                    TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        // The root cast happens only after all four lookups succeed, and it throws
                        // ClassCastException if the root is not a NestedScrollView.
                        return new ScrollListBinding3((NestedScrollView) rootView, actionButton,
                                image, list,
                                label);
                    }
                }
            }
        }
        // Reached when any lookup returned null; id holds that view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
