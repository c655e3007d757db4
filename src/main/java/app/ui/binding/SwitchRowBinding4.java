/*
 * Binds a row layout with a ConstraintLayout root that holds a SwitchMaterial, two images, a
 * divider, six numbered text views and a title. inflate builds the switch_row4 tree and calls
 * bind. bind first takes the root itself as contentLayout, then looks up every child in a fixed
 * order. It returns a fully populated binding or throws an exception that names the first id it
 * could not find.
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

import com.google.android.material.switchmaterial.SwitchMaterial;


public final class SwitchRowBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Refers to the same object as root. bind casts the top view for both fields, so no child with
     * its own id is looked up for this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final View divider;

    /**
     * The switch is typed as SwitchMaterial, so its checked state and listeners are reached
     * directly from this field.
     */
    @NonNull
    public final SwitchMaterial switchView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView titleText;

    /**
     * Private; instances come only from bind, which supplies the root twice, once as root and once
     * as contentLayout.
     */
    private SwitchRowBinding4(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull View divider, @NonNull SwitchMaterial switchView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
            @NonNull TextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.divider = divider;
        this.switchView = switchView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout instance that contentLayout holds.
        return root;
    }

    @NonNull
    public static SwitchRowBinding4 bind(@NonNull View view) {
        // The cast comes before any lookup. A root that is not a ConstraintLayout throws
        // ClassCastException at once, before any child is checked.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        // id records the current lookup so the exception below can name it. For example, if both
        // images and the divider are found but switchRowSwitch is absent, id is
        // R.id.switchRowSwitch at the throw.
        int id = R.id.switchRowFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            id = R.id.switchRowSecondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage != null) {
                // rowDivider is the same id resource that the icon-text row layout uses. The
                // lookup searches only this view's tree, so the two do not interfere.
                id = R.id.rowDivider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.switchRowSwitch;
                    SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                    if (switchView != null) {
                        id = R.id.switchRowFirstText;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (firstText != null) {
                            id = R.id.switchRowSecondText;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (secondText != null) {
                                id = R.id.switchRowThirdText;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (thirdText != null) {
                                    id = R.id.switchRowFourthText;
                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (fourthText != null) {
                                        id = R.id.switchRowFifthText;
                                        TextView fifthText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (fifthText != null) {
                                            id = R.id.switchRowSixthText;
                                            TextView sixthText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (sixthText != null) {
                                                // titleText is also looked up by the icon-text row
                                                // and the two-label layouts. Each lookup stays
                                                // within its own root.
                                                id = R.id.titleText;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    // The root is cast again here and passed alongside
                                                    // contentLayout, so both fields end up holding the
                                                    // same view.
                                                    return new SwitchRowBinding4((ConstraintLayout) view, contentLayout, firstImage, secondImage, divider, switchView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, titleText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that was not found
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing id in the lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwitchRowBinding4 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for LayoutParams without attaching. The addView below does
        // the attaching when requested.
        View root = inflater.inflate(R.layout.switch_row4, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }
}
