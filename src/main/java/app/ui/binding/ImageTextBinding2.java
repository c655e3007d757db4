/*
 * Gives typed access to the icon and label inside the image_text layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind, which looks up both
 * children, throws naming the first one absent, and otherwise builds the binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ImageTextBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView iconImage;
    public final TextView labelText;

    private ImageTextBinding2(ConstraintLayout root, AppCompatImageView iconImage, TextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() { return root; }

    public static ImageTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the layout root, not parent, comes back for bind; passing true for
     * attachToParent requires a non-null parent.
     */
    public static ImageTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ImageTextBinding2 bind(View rootView) {
        int id;
        // A break from this single pass leaves id at the missing child, with the icon checked
        // first and the label second.
        do {
        id = R.id.imageTextIconImage;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) break;

        id = R.id.imageTextLabelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) break;

        // The cast requires rootView to be a ConstraintLayout, or it throws ClassCastException.
        return new ImageTextBinding2((ConstraintLayout) rootView, iconImage, labelText);
        } while (false);
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
