/*
 * Binds the views of the search_form layout, whose root is a NestedScrollView, to final public
 * fields. inflate creates the tree and calls bind. bind finds five required descendants by id, in
 * a fixed order, and throws on the first missing one, naming it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFormBinding2 implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton submitButton;

    /**
     * Must be a TextInputEditText at R.id.query_input. queryLayout below is looked up separately,
     * and bind does not check how the two are nested.
     */
    public final TextInputEditText queryInput;

    /**
     * bind only locates this list; no adapter or layout manager is set here.
     */
    public final RecyclerView resultList;

    public final TextInputLayout queryLayout;

    public final TextView emptyText;

    private SearchFormBinding2(NestedScrollView rootView, MaterialButton submitButton,
            TextInputEditText queryInput, RecyclerView resultList, TextInputLayout queryLayout,
            TextView emptyText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.queryInput = queryInput;
        this.resultList = resultList;
        this.queryLayout = queryLayout;
        this.emptyText = emptyText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static SearchFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so root is always the layout's own root. addView below
        // attaches it only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.search_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchFormBinding2 bind(View rootView) {
        int id;
        // Lookups run submit button, query input, result list, query layout and empty text, in
        // that order; the first null breaks out with id set to that view's id.
        missingId: {
            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.query_input;
            TextInputEditText queryInput = ViewBindings.findChildViewById(rootView, id);
            if (queryInput == null) {
                break missingId;
            }

            id = R.id.result_list;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.query_layout;
            TextInputLayout queryLayout = ViewBindings.findChildViewById(rootView, id);
            if (queryLayout == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView.
            return new SearchFormBinding2((NestedScrollView) rootView, submitButton, queryInput,
                    resultList, queryLayout, emptyText);
        }
        // For example, a layout lacking empty_text passes four checks, breaks at the fifth, and
        // the message names empty_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
