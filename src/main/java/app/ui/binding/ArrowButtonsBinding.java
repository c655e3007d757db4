/*
 * Builds a typed holder for the arrow_buttons_layout view tree, whose root is a NestedScrollView
 * holding three RegularWithArrowButton children. Callers either inflate the layout through
 * inflate, which hands the new view to bind, or pass an existing view straight to bind. bind looks
 * up each required child by id in a fixed order and only then calls the private constructor, so a
 * finished binding holds every view. A missing child ends binding with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.neobank.platform.custom_views.RegularWithArrowButton;


public final class ArrowButtonsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final RegularWithArrowButton firstArrowButton;

    @NonNull
    public final RegularWithArrowButton secondArrowButton;

    @NonNull
    public final RegularWithArrowButton thirdArrowButton;

    /**
     * Not a separate child: bind fills it with the root view itself, so this field and getRoot
     * return the same NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollContent;

    private ArrowButtonsBinding(@NonNull NestedScrollView rootView,
            @NonNull RegularWithArrowButton firstArrowButton,
            @NonNull RegularWithArrowButton secondArrowButton,
            @NonNull RegularWithArrowButton thirdArrowButton,
            @NonNull NestedScrollView scrollContent) {
        this.root = rootView;
        this.firstArrowButton = firstArrowButton;
        this.secondArrowButton = secondArrowButton;
        this.thirdArrowButton = thirdArrowButton;
        this.scrollContent = scrollContent;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ArrowButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArrowButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // adding the view; attaching is done by hand below.
        View view = inflater.inflate(R.layout.arrow_buttons_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ArrowButtonsBinding bind(@NonNull View rootView) {
        int viewId;
        // each lookup breaks out with the id of the first missing child
        missingView: {
            viewId = R.id.firstArrowButtonId;
            RegularWithArrowButton firstArrowButton = ViewBindings.findChildViewById(rootView, viewId);
            if (firstArrowButton == null)
                break missingView;
            viewId = R.id.secondArrowButtonId;
            RegularWithArrowButton secondArrowButton = ViewBindings.findChildViewById(rootView, viewId);
            if (secondArrowButton == null)
                break missingView;
            viewId = R.id.thirdArrowButtonId;
            RegularWithArrowButton thirdArrowButton = ViewBindings.findChildViewById(rootView, viewId);
            if (thirdArrowButton == null)
                break missingView;
            NestedScrollView scrollContent = (NestedScrollView) rootView;
            return new ArrowButtonsBinding((NestedScrollView) rootView, firstArrowButton, secondArrowButton,
                    thirdArrowButton, scrollContent);
        }
        // viewId still holds the id of the lookup that failed; for example, if only the third
        // button is absent it is thirdArrowButtonId, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }
}
