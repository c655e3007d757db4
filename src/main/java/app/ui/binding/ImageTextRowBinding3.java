/*
 * Wraps a row layout whose root is a ConstraintLayout: two images, five text views and a divider,
 * with the root exposed a second time as the public root field. Both inflate overloads load
 * image_text_row and pass the result to bind. Bind casts the root first, then finds eight children
 * by id in order. It returns a binding only when all are present and otherwise throws with the
 * first missing id.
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


public final class ImageTextRowBinding3 implements ViewBinding {
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView fourthText;

    @NonNull
    public final MaterialTextView fifthText;

    /**
     * Same object as rootView. Bind passes the one root view for both, so this field is a public
     * handle on what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    /**
     * The five MaterialTextView parameters share a type and are matched by position, so reordering
     * them compiles but reassigns which text each field holds.
     */
    private ImageTextRowBinding3(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView firstImage,
        @NonNull AppCompatImageView secondImage,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText,
        @NonNull MaterialTextView thirdText,
        @NonNull MaterialTextView fourthText,
        @NonNull MaterialTextView fifthText,
        @NonNull View divider
    ) {
        this.rootView = rootView;
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding3 bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
        // ClassCastException at once, before any id is checked.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id is set ahead of each lookup, so a null result, which leaves the labeled block, keeps
        // the missing child's id. Without rowDivider, all seven earlier views are found and then
        // discarded before the error names rowDivider.
        int id = R.id.rowFirstImage;
        missingId: {
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.rowSecondImage;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.rowFirstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.rowSecondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.rowThirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.rowFourthText;
            MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            id = R.id.rowFifthText;
            MaterialTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }
            id = R.id.rowDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // rootView is cast again here, giving the same object already held in root, so getRoot
            // and the root field return one view.
            return new ImageTextRowBinding3((ConstraintLayout) rootView, root, firstImage, secondImage,
                firstText, secondText, thirdText, fourthText, fifthText, divider);
        }
        // Reached only via a break. getResourceName turns the id into its package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageTextRowBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding3 inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
