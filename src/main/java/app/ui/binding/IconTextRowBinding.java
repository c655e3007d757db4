/*
 * Binds a single row layout made of an icon, a divider and two MaterialTextViews under a
 * ConstraintLayout root. inflate creates the icon_text_row tree and passes it to bind, which
 * resolves the four children by id or throws an exception naming the first one it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class IconTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView bodyText;

    @NonNull
    public final MaterialTextView titleText;

    private IconTextRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
            @NonNull View divider, @NonNull MaterialTextView bodyText,
            @NonNull MaterialTextView titleText) {
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextRowBinding bind(@NonNull View view) {
        // Lookups run in a fixed order: icon, divider, body, title. Whichever fails first
        // determines the id reported below. For example, a layout lacking both rowDivider and
        // titleText is reported as missing rowDivider.
        int id = R.id.iconTextRowIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.rowDivider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.iconTextRowBody;
                MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (bodyText != null) {
                    id = R.id.titleText;
                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // The root cast happens only after all four children are found.
                        return new IconTextRowBinding((ConstraintLayout) view, icon, divider, bodyText, titleText);
                    }
                }
            }
        }
        // id still holds the first view that was not found
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so the root's layout_ attributes take
        // effect. The optional addView then attaches it.
        View root = inflater.inflate(R.layout.icon_text_row, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
