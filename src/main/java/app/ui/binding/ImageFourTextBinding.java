/*
 * Binds a row-style layout whose root is a ConstraintLayout: a divider, an image and four text
 * views, all typed as plain framework classes. Both inflate overloads load image_four_text and
 * call bind. Bind finds the six children by id in order and throws naming the first missing one,
 * so a returned binding always has every field set.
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


public final class ImageFourTextBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView image;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private ImageFourTextBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View divider,
        @NonNull ImageView image,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView fourthText
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFourTextBinding bind(@NonNull View rootView) {
        // The ids mix several prefixes (header, row, detail) and do not follow the field names, so
        // image is found through rowSecondImage and firstText through rowFirstText. Renaming an id
        // in the layout means changing it here too.
        int id = R.id.headerDivider;
        missingId: {
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.rowSecondImage;
            // ImageView and TextView are broad types, so these lookups accept subclasses such as
            // AppCompat or Material variants carrying the same id.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.rowFirstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.detailSecondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.detailThirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.detailFourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            // The ConstraintLayout cast runs only after all six lookups succeed, so a root of
            // another type fails with a ClassCastException rather than the missing-view error.
            return new ImageFourTextBinding((ConstraintLayout) rootView, divider, image, firstText,
                secondText, thirdText, fourthText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageFourTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFourTextBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // If given, the parent supplies only layout parameters because attachToRoot is false.
        // Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.image_four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
