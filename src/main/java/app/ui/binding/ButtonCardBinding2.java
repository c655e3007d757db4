/*
 * Wraps the button_card_layout view tree in a typed holder: a ConstraintLayout root with an action
 * Button, two image views and a divider. inflate creates the views and delegates to bind, and bind
 * resolves the four children by id, in declaration order, before the private constructor runs. A
 * missing child stops the search at once and raises a NullPointerException carrying that child's
 * resource name, so no half-filled binding is returned.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ButtonCardBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView secondIcon;

    /**
     * Private so only bind can build an instance, after all four lookups have succeeded.
     */
    private ButtonCardBinding2(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull AppCompatImageView firstIcon,
            @NonNull View divider,
            @NonNull AppCompatImageView secondIcon) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.firstIcon = firstIcon;
        this.divider = divider;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the new root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.button_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ButtonCardBinding2 bind(@NonNull View rootView) {
        int viewId;
        // each lookup breaks out with the id of the first missing child
        missingView: {
            viewId = R.id.cardActionButtonId;
            // findChildViewById returns null rather than throwing when the id is absent, which is
            // what the null check relies on.
            Button actionButton = ViewBindings.findChildViewById(rootView, viewId);
            if (actionButton == null)
                break missingView;
            viewId = R.id.cardFirstIconId;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (firstIcon == null)
                break missingView;
            viewId = R.id.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, viewId);
            if (divider == null)
                break missingView;
            viewId = R.id.cardSecondIconId;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (secondIcon == null)
                break missingView;
            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new ButtonCardBinding2((ConstraintLayout) rootView, actionButton, firstIcon, divider, secondIcon);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }
}
