/*
 * Gives typed access to the seven child views of one inflated row layout and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind, which
 * finds each child once and hands all of them to the private constructor. bind can also wrap a
 * view that was inflated elsewhere. The fields are final, so a binding stays tied to the tree it
 * was built from.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;


public final class CheckableItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView leadingIcon;

    public final MaterialCheckBox checkBox;

    public final AppCompatImageView trailingIcon;

    public final MaterialTextView titleText;

    /**
     * Declared as plain TextView, so the cast in bind accepts any TextView subclass here, unlike
     * the MaterialTextView fields.
     */
    public final TextView valueText;

    public final MaterialTextView subtitleText;

    /**
     * Typed as View, so bind looks it up without a cast and any view with this ID qualifies.
     */
    public final View dividerView;

    private CheckableItemBinding(ConstraintLayout root, AppCompatImageView leadingIcon, MaterialCheckBox checkBox,
            AppCompatImageView trailingIcon, MaterialTextView titleText, TextView valueText,
            MaterialTextView subtitleText, View dividerView) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.checkBox = checkBox;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    // Looks up every child view; the first missing one is reported by its resource name.
    public static CheckableItemBinding bind(View view) {
        // id is reassigned before each lookup, so after a failed check it still holds the missing
        // ID. If the leading icon and check box exist but the trailing icon does not, id equals
        // R.id.checkableTrailingIcon when control falls out of the nested ifs.
        int id = R.id.checkableLeadingIcon;
        AppCompatImageView leadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (leadingIcon != null) {
            id = R.id.checkableCheckBox;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
            if (checkBox != null) {
                id = R.id.checkableTrailingIcon;
                AppCompatImageView trailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (trailingIcon != null) {
                    id = R.id.checkableTitleText;
                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.checkableValueText;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            id = R.id.checkableSubtitleText;
                            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = R.id.checkableDivider;
                                View dividerView = ViewBindings.findChildViewById(view, id);
                                if (dividerView != null) {
                                    // The root is cast as well, so a root that is not a
                                    // ConstraintLayout throws ClassCastException even when all
                                    // seven children are found.
                                    return new CheckableItemBinding((ConstraintLayout) view, leadingIcon, checkBox,
                                            trailingIcon, titleText, valueText, subtitleText, dividerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout parameters;
        // attaching is left to the next step.
        View root = inflater.inflate(R.layout.checkable_bill_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null. The view is added before bind
            // runs, so a bind failure leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }
}
