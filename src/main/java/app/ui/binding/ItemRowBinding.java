/*
 * Binds the item_row layout, a ConstraintLayout holding an icon, a divider view and two text
 * views, to typed public fields. Inflating and binding are split, so a caller can either inflate a
 * fresh tree or wrap a view it already has. bind looks up icon, divider, title and subtitle in
 * that order and stops at the first one missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                           @NonNull View divider, @NonNull TextView title,
                           @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.idRowIcon;
            // findChildViewById returns null rather than throwing when no view under rootView has
            // this id, and that null is what each nested check tests.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.idDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.idTitle;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The subtitle field is filled from the view whose id is R.id.idLabel4.
                        id = R.id.idLabel4;
                        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            // rootView is cast to ConstraintLayout only after all four children
                            // are found, so a missing child is reported before a wrong root type.
                            return new ItemRowBinding((ConstraintLayout) rootView, icon, divider, title,
                                    subtitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of that id becomes part of
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
