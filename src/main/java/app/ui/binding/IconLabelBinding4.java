/*
 * Gives typed access to a ConstraintLayout with two images and two text views. inflate builds
 * R.layout.icon_label_layout and passes it to bind. bind requires all four children and throws,
 * naming the first missing id, if any is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding4 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Called only by bind, once all four views were found.
     */
    private IconLabelBinding4(
            ConstraintLayout rootLayout,
            ImageView leftImage,
            ImageView rightImage,
            TextView titleText,
            TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Null parent: no container layout parameters and no attachment.
     */
    public static IconLabelBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconLabelBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. A true attachToParent with a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.icon_label_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconLabelBinding4 bind(View rootView) {
        int id;
        // A failed lookup jumps to the throw with id holding the failed id. The lookup order fixes
        // which missing view is reported first.
        missingId: {
            // The left image is read from R.id.leadingIcon, the same id CardItemBinding13 uses for
            // its leading icon.
            id = R.id.leadingIcon;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.iconLabelRightImage;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.iconLabelTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconLabelSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all four children were found.
            return new IconLabelBinding4(
                    (ConstraintLayout) rootView, leftImage,
                    rightImage, titleText, subtitleText);
        }
        // Reports the full resource name of the first id whose view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
