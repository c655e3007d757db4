/*
 * Binds the image_text8 layout: a ConstraintLayout root with an icon, a divider and two text
 * views. inflate reads the layout and hands the root to bind. bind looks each child up in a fixed
 * order and either returns a binding holding all four or throws naming the first id it could not
 * find. The fields are final, so the references stay fixed for the binding's life.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ImageTextBinding8 implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView iconView;

    public final View divider;

    public final MaterialTextView titleText;

    public final MaterialTextView descriptionText;

    private ImageTextBinding8(ConstraintLayout root, AppCompatImageView iconView,
                               View divider, MaterialTextView titleText,
                               MaterialTextView descriptionText) {
        this.root = root;
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static ImageTextBinding8 bind(View view) {
        int id;
        // Any missing view leaves the block; id then holds the id that was not found.
        bindViews:
        {
            AppCompatImageView iconView;
            // The assignment inside the call records the id before the lookup, so a null here
            // reaches the throw with this id set. For example, if the icon is found but the
            // divider is not, the message names imageTextDivider and the two text views are never
            // looked up.
            iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, (id = R.id.imageTextIconView));
            if (iconView == null) {
                break bindViews;
            }

            View divider;
            divider = ViewBindings.findChildViewById(view, (id = R.id.imageTextDivider));
            if (divider == null) {
                break bindViews;
            }

            MaterialTextView titleText;
            titleText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.imageTextTitleText));
            if (titleText == null) {
                break bindViews;
            }

            MaterialTextView descriptionText;
            descriptionText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.imageTextDescriptionText));
            if (descriptionText == null) {
                break bindViews;
            }

            // The root itself is cast to ConstraintLayout. A view of another type passed to bind
            // throws ClassCastException here, after all four children were found.
            return new ImageTextBinding8((ConstraintLayout) view, iconView, divider, titleText,
                    descriptionText);
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ImageTextBinding8 inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextBinding8 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.image_text8, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
