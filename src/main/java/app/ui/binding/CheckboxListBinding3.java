/*
 * Binds the checkbox_list layout: a submit button, an IndeterminateCheckBox, a LinearLayout, a
 * RecyclerView and two MaterialTextViews under a ConstraintLayout root. inflate inflates the
 * layout and passes the result to bind. bind resolves the six children in a fixed order and stops
 * at the first missing one with a NullPointerException. Because the root cast happens only inside
 * the final constructor call, a root of the wrong type is reported only after every child lookup
 * has succeeded.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

public final class CheckboxListBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final IndeterminateCheckBox selectAllCheckBox;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView descriptionText;

    /**
     * Arguments are positional, and titleText and descriptionText share a type. Swapping them in
     * the call from bind would still compile and wire the wrong text view into each field.
     */
    private CheckboxListBinding3(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton submitButton,
            @NonNull IndeterminateCheckBox selectAllCheckBox,
            @NonNull LinearLayout emptyStateLayout,
            @NonNull RecyclerView itemList,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView descriptionText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.emptyStateLayout = emptyStateLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CheckboxListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater cannot build layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxListBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here. addView does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.checkbox_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxListBinding3 bind(@NonNull View rootView) {
        // Lookup order is list_submit_button, select_all_check_box, empty_state_layout, item_list,
        // list_title_text, description_text. Each step runs only if the one before returned
        // non-null.
        int id = R.id.list_submit_button;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = R.id.select_all_check_box;
            IndeterminateCheckBox selectAllCheckBox = (IndeterminateCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (selectAllCheckBox != null) {
                id = R.id.empty_state_layout;
                LinearLayout emptyStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyStateLayout != null) {
                    id = R.id.item_list;
                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (itemList != null) {
                        id = R.id.list_title_text;
                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.description_text;
                            MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (descriptionText != null) {
                                // A root that is not a ConstraintLayout throws ClassCastException
                                // here rather than the missing-view error.
                                return new CheckboxListBinding3(
                                        (ConstraintLayout) rootView,
                                        submitButton,
                                        selectAllCheckBox,
                                        emptyStateLayout,
                                        itemList,
                                        titleText,
                                        descriptionText);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking only list_title_text leaves id at R.id.list_title_text. The
        // message names that id even though description_text was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
