/*
 * Binds the text_icon_row layout: a ConstraintLayout root with a title text, an icon and a value
 * text. inflate creates the tree, and bind looks up the three children in that order. bind builds
 * the binding only when all exist and otherwise throws with the first missing id.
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

public final class TextIconRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * Private; reached only from bind after all three lookups returned non-null views.
     */
    private TextIconRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
                               @NonNull AppCompatImageView iconView, @NonNull MaterialTextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextIconRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextIconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than the parent.
        // The root is attached afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.text_icon_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextIconRowBinding bind(@NonNull View rootView) {
        int id;
        // With iconRowTitleText found and iconRowIcon missing, id still holds iconRowIcon when the
        // break jumps to the throw, so that is the name reported.
        missingId: {
            id = R.id.iconRowTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconRowIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.iconRowValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root element must be a ConstraintLayout for this cast.
            return new TextIconRowBinding((ConstraintLayout) rootView, titleText, iconView, valueText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
