/*
 * Binds the search_form layout: a submit button, status and empty texts, a text input with its
 * layout, and a results RecyclerView under a NestedScrollView root. The inflate overloads create
 * the tree and pass it to bind. bind finds the six children by ID in a fixed order and builds the
 * binding only when all of them exist. A missing child ends bind with a NullPointerException that
 * names its ID.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SearchFormBinding implements ViewBinding {
    /**
     * Top-level NestedScrollView returned by getRoot.
     */
    private final NestedScrollView root;

    public final MaterialButton submitButton;
    public final MaterialTextView statusText;
    public final TextInputEditText searchInput;
    public final RecyclerView resultsList;
    public final TextInputLayout inputLayout;
    public final MaterialTextView emptyText;

    private SearchFormBinding(NestedScrollView root, MaterialButton submitButton, MaterialTextView statusText, TextInputEditText searchInput, RecyclerView resultsList, TextInputLayout inputLayout, MaterialTextView emptyText) {
        this.root = root;
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.inputLayout = inputLayout;
        this.emptyText = emptyText;
    }

    public static SearchFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and calls addView itself when attachToParent is true, so
     * parent must then be non-null. bind always gets the layout root.
     */
    public static SearchFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.search_form, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Each lookup runs only if the earlier ones succeeded, and id is updated before each one. For
     * example, if search_input_layout is missing, four views are found first and the throw reports
     * search_input_layout.
     */
    public static SearchFormBinding bind(View view) {
        int id = R.id.search_submit_button;
        MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = R.id.search_status_text;
            MaterialTextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText != null) {
                id = R.id.search_input;
                TextInputEditText searchInput = ViewBindings.findChildViewById(view, id);
                if (searchInput != null) {
                    id = R.id.search_results_list;
                    RecyclerView resultsList = ViewBindings.findChildViewById(view, id);
                    if (resultsList != null) {
                        id = R.id.search_input_layout;
                        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                        if (inputLayout != null) {
                            id = R.id.search_empty_text;
                            MaterialTextView emptyText = ViewBindings.findChildViewById(view, id);
                            if (emptyText != null) {
                                // The root is cast only after all six lookups succeed, so a
                                // non-NestedScrollView root surfaces as a ClassCastException here.
                                return new SearchFormBinding((NestedScrollView) view, submitButton, statusText, searchInput, resultsList, inputLayout, emptyText);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. The message carries the resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the concrete NestedScrollView type, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
