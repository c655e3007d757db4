/*
 * Binds the image_label layout, whose ConstraintLayout root holds an icon and a text label.
 * inflate builds the tree and hands it to bind, which finds labelIcon then labelText and throws
 * naming the first one missing.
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


public final class ImageLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final TextView label;

    /**
     * Only bind calls this, after both lookups succeeded, so imageIcon and label are never null in
     * a built instance.
     */
    private ImageLabelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageIcon,
                              @NonNull TextView label) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The root is inflated detached and added afterwards so that inflate returns the layout
        // root, not the parent. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.image_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLabelBinding bind(@NonNull View rootView) {
        int id;
        // If labelIcon is present but labelText is not, id holds labelText when the break reaches
        // the throw.
        missingId: {
            id = R.id.labelIcon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ImageLabelBinding((ConstraintLayout) rootView, imageIcon, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
