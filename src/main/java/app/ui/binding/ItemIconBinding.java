/*
 * Binds the item_icon layout: two AppCompatImageView icons and a label below a ConstraintLayout
 * root, which is also exposed a second time as container. inflate creates the tree and hands the
 * root to bind. bind checks the children in order and throws with the first missing id. When all
 * are present, the private constructor stores the references in final fields, so rootView and
 * container end up holding the same view.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
        public final AppCompatImageView leadingIcon;

    /**
     * The same object that getRoot returns, not a separate child layout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
        public final AppCompatImageView trailingIcon;

    @NonNull
    public final TextView label;

    private ItemIconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView leadingIcon,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView trailingIcon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.container = container;
        this.trailingIcon = trailingIcon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach disabled and relies on the addView below when the caller asks for
        // attachment.
        View root = inflater.inflate(R.layout.item_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child view leaves this block and reports its id below.
        missingId:
        {
            // The leading icon is checked first, so its absence is reported even if other children
            // are also missing.
            id = R.id.item_leading_icon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            // The container comes from casting the root instead of a lookup, because
            // findChildViewById only searches below the root. A root that is not a
            // ConstraintLayout fails here with a class cast error, before the trailing icon and
            // label are looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.item_trailing_icon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.item_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is passed once as rootView and once, already cast, as container, so both
            // fields refer to one view.
            return new ItemIconBinding((ConstraintLayout) rootView, leadingIcon, container, trailingIcon, label);
        }
        // id still names the lookup that returned null, for example item_label when only the label
        // is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
