/*
 * Binds the image_text_row layout. inflate creates the tree and passes its root to bind, which
 * looks up the icon and then the label and wraps them with the root in a new binding. A missing
 * child stops the lookups and raises a NullPointerException naming it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ImageTextRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final MaterialTextView label;

    private ImageTextRowBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.label = materialTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageTextRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ImageTextRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's own root; it is then
        // added to viewGroup only when asked, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.image_text_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ImageTextRowBinding bind(View view) {
        int id = R.id.imageTextRowIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.imageTextRowLabel;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (materialTextView != null) {
                // The root must be a ConstraintLayout; another type fails this cast.
                return new ImageTextRowBinding((ConstraintLayout) view, imageView, materialTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
