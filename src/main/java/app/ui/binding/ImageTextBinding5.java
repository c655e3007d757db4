/*
 * Wraps the image_text5 layout, a ConstraintLayout holding two image views and a text view, in a
 * binding whose fields are set once and never change. inflate builds the view tree and hands it to
 * bind. bind looks up leftIcon, rightIcon and labelText in that order and throws, naming the first
 * one that is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ImageTextBinding5 implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final android.widget.TextView labelText;

    private ImageTextBinding5(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, android.widget.TextView labelText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
    }

    public static ImageTextBinding5 bind(android.view.View view) {
        // These ids carry no layout-specific prefix. Any tree with a ConstraintLayout root and
        // children under these three ids can therefore be bound.
        int id = R.id.leftIcon;
        android.widget.ImageView leftIcon = ViewBindings.findChildViewById(view, id);
        if (leftIcon != null) {
            id = R.id.rightIcon;
            android.widget.ImageView rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon != null) {
                id = R.id.labelText;
                android.widget.TextView labelText = ViewBindings.findChildViewById(view, id);
                if (labelText != null) {
                    // The root cast happens only after all three children are found.
                    return new ImageTextBinding5((androidx.constraintlayout.widget.ConstraintLayout) view, leftIcon, rightIcon, labelText);
                }
            }
        }
        // The message names whichever of the three ids was looked up last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ImageTextBinding5 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not parent, is passed to bind.
        android.view.View view = inflater.inflate(R.layout.image_text5, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
