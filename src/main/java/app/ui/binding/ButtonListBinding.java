/*
 * Gives typed, direct access to the views of the layout_button_list layout: two MaterialButtons, a
 * RecyclerView, a MaterialTextView and the NestedScrollView root. Both inflate overloads create
 * the root from the layout and pass it to bind. bind is the only caller of the private
 * constructor. It finds each child by ID and throws before any instance exists if one is absent,
 * so every public field of a returned binding is non-null. The root is published twice, through
 * getRoot() and as scrollView.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ButtonListBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    /**
     * Not looked up by ID: bind passes the root here as well, so scrollView and getRoot() are the
     * same object, and changes made through either affect one view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView descriptionTextView;

    private ButtonListBinding(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull RecyclerView itemsRecyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialTextView descriptionTextView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.scrollView = scrollView;
        this.descriptionTextView = descriptionTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to produce
     * layout params. Use the three-argument form when the target ViewGroup is known.
     */
    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent. parent, if given, only supplies layout params.
        View root = inflater.inflate(
                R.layout.layout_button_list,
                parent,
                false
        );

        // Attaching happens after inflation. With attachToParent true, parent must be non-null, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        // Children are checked in this order, and the first absent one aborts bind. If both
        // buttons were missing, the message would name only resourceIdFirstButton's resource.
        int primaryButtonId = R.id.resourceIdFirstButton;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(
                rootView,
                primaryButtonId
        );
        if (primaryButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(primaryButtonId)
            );
        }

        int secondaryButtonId = R.id.resourceIdSecond;
        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(
                rootView,
                secondaryButtonId
        );
        if (secondaryButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(secondaryButtonId)
            );
        }

        int itemsRecyclerViewId = R.id.resourceIdItemsRecyclerView;
        RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(
                rootView,
                itemsRecyclerViewId
        );
        if (itemsRecyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(itemsRecyclerViewId)
            );
        }

        int descriptionTextViewId = R.id.resourceIdDescriptionText;
        MaterialTextView descriptionTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                descriptionTextViewId
        );
        if (descriptionTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(descriptionTextViewId)
            );
        }

        // The root is cast rather than searched for, because findChildViewById looks only beneath
        // the given view. A root that is not a NestedScrollView fails here with
        // ClassCastException.
        return new ButtonListBinding(
                (NestedScrollView) rootView,
                primaryButton,
                secondaryButton,
                itemsRecyclerView,
                (NestedScrollView) rootView,
                descriptionTextView
        );
    }
}
