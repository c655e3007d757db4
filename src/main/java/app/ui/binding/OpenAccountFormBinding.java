/*
 * Holds typed references to the views of a layout whose root is a SwipeRefreshLayout. inflate
 * builds the view tree from R.layout.open_account_form and passes it to bind. bind looks up nine
 * child views by id in a fixed order and builds the binding only when every one is found. On
 * success, each field points into that single tree; otherwise a NullPointerException names the
 * first id that was absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.OpenAccountStepView;

public final class OpenAccountFormBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * Bound from R.id.form_message_text, so the field name does not match the id.
     */
    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final OpenAccountStepView openAccountForm;

    /**
     * This is not a child lookup: bind fills it with the root itself, so rootLayout and getRoot()
     * are the same view.
     */
    @NonNull
    public final SwipeRefreshLayout rootLayout;

    /**
     * Stores the references only; bind is its one call site here and passes views it has already
     * checked for null.
     */
    private OpenAccountFormBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull MaterialButton closeButton, @NonNull MaterialButton confirmButton,
            @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout headerLayout,
            @NonNull MaterialTextView headerText, @NonNull ConstraintLayout layout,
            @NonNull MaterialTextView messageText, @NonNull ScrollView rootScrollView,
            @NonNull OpenAccountStepView openAccountForm, @NonNull SwipeRefreshLayout rootLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.layout = layout;
        this.messageText = messageText;
        this.rootScrollView = rootScrollView;
        this.openAccountForm = openAccountForm;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenAccountFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with no parent, so the root gets no parent-derived layout parameters and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenAccountFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used here only to derive the root's layout parameters;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.open_account_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenAccountFormBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was
        // absent. For example, if close_button is found but confirm_button is not, the message
        // reads "Missing required view with ID: " followed by a resource name ending in
        // id/confirm_button. Only the first absent view in this order is reported, and later ids
        // are not searched.
        missingId: {
            id = R.id.close_button;
            // A view that has this id but is of another class fails at this assignment with
            // ClassCastException, so it never reaches the missing-id message.
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.container_layout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_text;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.form_message_text;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.root_scroll_view;
            ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView == null) {
                break missingId;
            }

            id = R.id.open_account_form;
            OpenAccountStepView openAccountForm = ViewBindings.findChildViewById(rootView, id);
            if (openAccountForm == null) {
                break missingId;
            }

            // The root cast happens only after all nine lookups succeed, so a root that is not a
            // SwipeRefreshLayout surfaces here as ClassCastException.
            SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) rootView;

            return new OpenAccountFormBinding((SwipeRefreshLayout) rootView, closeButton,
                    confirmButton, containerLayout, headerLayout, headerText, layout, messageText,
                    rootScrollView, openAccountForm, rootLayout);
        }
        // getResourceName turns the numeric id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
