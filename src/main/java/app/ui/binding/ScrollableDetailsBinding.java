/*
 * Inflates or adopts a NestedScrollView details screen and holds final references to its button,
 * content layout, spacers, group, icon and sixteen text labels. Both inflate overloads end in
 * bind. bind resolves twenty-four children by id in a fixed order and constructs the binding only
 * when every lookup succeeds. The first missing id aborts bind with a NullPointerException naming
 * it; a view of an unexpected class fails instead with ClassCastException. Callers read the public
 * fields and place the scroll root through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollableDetailsBinding implements ViewBinding {
    /**
     * Shares its name with bind's parameter, but bind is static, so that parameter never touches
     * this field.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * First in bind's lookup order, so when the layout lacks several children this one is reported
     * ahead of the rest.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Found by id among the root's descendants, so it is a separate view from the scroll root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View headerDivider;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references, yet bind requires
     * it by id like any other child.
     */
    @NonNull
    public final Group detailsGroup;

    /**
     * The three spacers and headerDivider are plain Views; only their ids are checked, not their
     * class.
     */
    @NonNull
    public final View firstSpacer;

    @NonNull
    public final View secondSpacer;

    @NonNull
    public final View thirdSpacer;

    /**
     * Requires AppCompatImageView; a plain ImageView with this id throws ClassCastException in
     * bind.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * This and the fifteen label fields after it are all MaterialTextView, and each one is
     * required.
     */
    @NonNull
    public final MaterialTextView primaryLabel;

    @NonNull
    public final MaterialTextView secondaryLabel;

    @NonNull
    public final MaterialTextView amountLabel;

    @NonNull
    public final MaterialTextView dateLabel;

    @NonNull
    public final MaterialTextView statusLabel;

    @NonNull
    public final MaterialTextView referenceLabel;

    @NonNull
    public final MaterialTextView feeLabel;

    @NonNull
    public final MaterialTextView totalLabel;

    @NonNull
    public final MaterialTextView noteLabel;

    @NonNull
    public final MaterialTextView timeLabel;

    @NonNull
    public final MaterialTextView nameLabel;

    @NonNull
    public final MaterialTextView addressLabel;

    @NonNull
    public final MaterialTextView codeLabel;

    @NonNull
    public final MaterialTextView typeLabel;

    @NonNull
    public final MaterialTextView balanceLabel;

    @NonNull
    public final MaterialTextView limitLabel;

    /**
     * Twenty-five parameters in field order; sixteen share the MaterialTextView type, so the
     * compiler cannot catch two labels passed in swapped positions.
     */
    private ScrollableDetailsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View headerDivider,
            @NonNull Group detailsGroup,
            @NonNull View firstSpacer,
            @NonNull View secondSpacer,
            @NonNull View thirdSpacer,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialTextView primaryLabel,
            @NonNull MaterialTextView secondaryLabel,
            @NonNull MaterialTextView amountLabel,
            @NonNull MaterialTextView dateLabel,
            @NonNull MaterialTextView statusLabel,
            @NonNull MaterialTextView referenceLabel,
            @NonNull MaterialTextView feeLabel,
            @NonNull MaterialTextView totalLabel,
            @NonNull MaterialTextView noteLabel,
            @NonNull MaterialTextView timeLabel,
            @NonNull MaterialTextView nameLabel,
            @NonNull MaterialTextView addressLabel,
            @NonNull MaterialTextView codeLabel,
            @NonNull MaterialTextView typeLabel,
            @NonNull MaterialTextView balanceLabel,
            @NonNull MaterialTextView limitLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.headerDivider = headerDivider;
        this.detailsGroup = detailsGroup;
        this.firstSpacer = firstSpacer;
        this.secondSpacer = secondSpacer;
        this.thirdSpacer = thirdSpacer;
        this.iconImage = iconImage;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.referenceLabel = referenceLabel;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
        this.noteLabel = noteLabel;
        this.timeLabel = timeLabel;
        this.nameLabel = nameLabel;
        this.addressLabel = addressLabel;
        this.codeLabel = codeLabel;
        this.typeLabel = typeLabel;
        this.balanceLabel = balanceLabel;
        this.limitLabel = limitLabel;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView, the single view to add to a container or set as content.
        return rootView;
    }

    @NonNull
    public static ScrollableDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, which leaves the root without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollableDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters here; attaching waits for the addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_scrollable_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a view inflated elsewhere, provided it is a NestedScrollView that holds all
     * twenty-four required ids.
     */
    @NonNull
    public static ScrollableDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Every lookup below follows the same pattern: a null result breaks out of the block to
        // the throw, and id still names that lookup.
        missingId: {
            id = R.id.resActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.resContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.resHeaderDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.resDetailsGroup;
            // The generic result is cast to Group on assignment, so a view of another class with
            // this id throws ClassCastException, not the missing-view error.
            Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailsGroup == null) {
                break missingId;
            }

            id = R.id.resFirstSpacer;
            View firstSpacer = ViewBindings.findChildViewById(rootView, id);
            if (firstSpacer == null) {
                break missingId;
            }

            id = R.id.resSecondSpacer;
            View secondSpacer = ViewBindings.findChildViewById(rootView, id);
            if (secondSpacer == null) {
                break missingId;
            }

            id = R.id.resThirdSpacer;
            View thirdSpacer = ViewBindings.findChildViewById(rootView, id);
            if (thirdSpacer == null) {
                break missingId;
            }

            id = R.id.resIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // From here to the end, the sixteen label lookups run in the same order as their
            // fields.
            id = R.id.resPrimaryLabel;
            MaterialTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = R.id.resSecondaryLabel;
            MaterialTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            id = R.id.resAmountLabel;
            MaterialTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }

            id = R.id.resDateLabel;
            MaterialTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.resStatusLabel;
            MaterialTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.resReferenceLabel;
            MaterialTextView referenceLabel = ViewBindings.findChildViewById(rootView, id);
            if (referenceLabel == null) {
                break missingId;
            }

            id = R.id.resFeeLabel;
            MaterialTextView feeLabel = ViewBindings.findChildViewById(rootView, id);
            if (feeLabel == null) {
                break missingId;
            }

            id = R.id.resTotalLabel;
            MaterialTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            id = R.id.resNoteLabel;
            MaterialTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
            if (noteLabel == null) {
                break missingId;
            }

            id = R.id.resTimeLabel;
            MaterialTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.resNameLabel;
            MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.resAddressLabel;
            MaterialTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.resCodeLabel;
            MaterialTextView codeLabel = ViewBindings.findChildViewById(rootView, id);
            if (codeLabel == null) {
                break missingId;
            }

            id = R.id.resTypeLabel;
            MaterialTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.resBalanceLabel;
            MaterialTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            // The last lookup; passing it means every id check succeeded.
            id = R.id.resLimitLabel;
            MaterialTextView limitLabel = ViewBindings.findChildViewById(rootView, id);
            if (limitLabel == null) {
                break missingId;
            }

            // The root is cast only now, so a wrong root type is detected after all children are
            // found.
            return new ScrollableDetailsBinding(
                (NestedScrollView) rootView,
                actionButton,
                contentLayout,
                headerDivider,
                detailsGroup,
                firstSpacer,
                secondSpacer,
                thirdSpacer,
                iconImage,
                primaryLabel,
                secondaryLabel,
                amountLabel,
                dateLabel,
                statusLabel,
                referenceLabel,
                feeLabel,
                totalLabel,
                noteLabel,
                timeLabel,
                nameLabel,
                addressLabel,
                codeLabel,
                typeLabel,
                balanceLabel,
                limitLabel
            );
        }
        // Turns id into its full resource name. For example, a layout missing only the fee and
        // note labels stops at feeLabel, the fifteenth lookup, so only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // bind either returns a complete instance or throws here, so no partial binding escapes
        // for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
