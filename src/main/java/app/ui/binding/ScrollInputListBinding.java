/*
 * Wraps the scroll_input_list layout, a plain ScrollView root with a text input, its
 * TextInputLayout, a RecyclerView and an empty-state text, in a binding with direct field access.
 * inflate creates the tree and defers to bind, which resolves the four children in order and
 * builds the binding only when all exist.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollInputListBinding implements ViewBinding {
    /**
     * Typed as android.widget.ScrollView, not NestedScrollView, so the root cast in bind requires
     * that class or a subclass.
     */
    private final ScrollView rootScroll;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final RecyclerView list;
    public final MaterialTextView emptyText;

    private ScrollInputListBinding(ScrollView rootScroll, TextInputEditText input,
            TextInputLayout inputLayout, RecyclerView list,
            MaterialTextView emptyText) {
        this.rootScroll = rootScroll;
        this.input = input;
        this.inputLayout = inputLayout;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    public ScrollView getRoot() {
        return rootScroll;
    }

    /**
     * Inflates with no parent and leaves the view detached.
     */
    public static ScrollInputListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollInputListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater call never attaches, so root is the layout's own root; addView attaches it
        // only when asked.
        View root = inflater.inflate(R.layout.scroll_input_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollInputListBinding bind(View rootView) {
        int id;

        id = R.id.input_list_input;
        // Lookups run in the order input, inputLayout, list, emptyText. The first null stops the
        // chain and leaves its ID in id.
        TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (input != null) {
            id = R.id.input_list_input_layout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = R.id.input_list_recycler;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.input_list_empty_text;
                    MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        return new ScrollInputListBinding((ScrollView) rootView, input,
                                inputLayout, list, emptyText);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
