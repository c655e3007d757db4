/*
 * Binds the form_scroll4 layout, rooted at a NestedScrollView, exposing a submit button, a text
 * input with its layout, two RecyclerViews and two text views. bind is the single place that
 * resolves these children. inflate defaults to no parent, while inflateAttached inflates,
 * optionally adds to a parent, then binds.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


/**
 * View binding for the form layout.
 */
public final class FormScrollBinding4 implements ViewBinding {
    private final NestedScrollView root;
    /**
     * Resolved from primary_action_button, the same id ActionCardBinding3 uses for its primary
     * button.
     */
    public final MaterialButton submitButton;
    public final TextInputEditText inputField;
    /**
     * Both lists are only located here; this binding sets no adapter or layout manager on them.
     */
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final TextInputLayout inputLayout;
    public final TextView errorText;
    /**
     * Looked up under message_text, not a helper-specific id.
     */
    public final TextView helperText;

    private FormScrollBinding4(NestedScrollView root, MaterialButton submitButton, TextInputEditText inputField, RecyclerView primaryList,
                               RecyclerView secondaryList, TextInputLayout inputLayout, TextView errorText, TextView helperText) {
        this.root = root;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.helperText = helperText;
    }

    /**
     * Seven children are looked up in declaration order, with id reassigned before each. Because
     * of the nesting, later lookups never run once one returns null. The exception therefore names
     * only the first gap, such as input_edit_text when both it and primary_list are absent.
     */
    public static FormScrollBinding4 bind(View view) {
        int id = R.id.primary_action_button;
        MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = R.id.input_edit_text;
            TextInputEditText inputField = ViewBindings.findChildViewById(view, id);
            if (inputField != null) {
                id = R.id.primary_list;
                RecyclerView primaryList = ViewBindings.findChildViewById(view, id);
                if (primaryList != null) {
                    id = R.id.secondary_list;
                    RecyclerView secondaryList = ViewBindings.findChildViewById(view, id);
                    if (secondaryList != null) {
                        id = R.id.input_layout;
                        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                        if (inputLayout != null) {
                            id = R.id.error_text;
                            TextView errorText = ViewBindings.findChildViewById(view, id);
                            if (errorText != null) {
                                id = R.id.message_text;
                                TextView helperText = ViewBindings.findChildViewById(view, id);
                                if (helperText != null) {
                                    return new FormScrollBinding4((NestedScrollView) view, submitButton, inputField, primaryList, secondaryList, inputLayout, errorText, helperText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName needs the view's resources and a valid id; the id here is always one of
        // the constants assigned above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FormScrollBinding4 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static FormScrollBinding4 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same parent as
        // inflating attached. It also keeps the returned view as the layout root itself rather
        // than the parent.
        View view = inflater.inflate(R.layout.form_scroll4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
