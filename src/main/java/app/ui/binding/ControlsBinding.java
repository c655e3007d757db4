/*
 * Collects the buttons, images, text views, constraint groups and divider of one inflated
 * ConstraintLayout-rooted layout into final public fields. inflate builds the tree with a
 * LayoutInflater and delegates to bind, which can also be called on an existing tree. bind looks
 * up each view by id in field order. At the first id with no matching view it leaves the lookup
 * block and throws a NullPointerException naming that id. No partial binding is ever returned: the
 * private constructor runs only after the whole chain succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Every public field points into the tree under root, so a change made through a field shows up in
 * that tree.
 */
public final class ControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final AppCompatImageView badgeLeft;

    @NonNull
    public final AppCompatImageView badgeRight;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view
     * it references. The four group fields here are therefore switches for sets of views.
     */
    @NonNull
    public final Group groupPrimary;

    @NonNull
    public final Group groupSecondary;

    @NonNull
    public final Group groupExtra;

    @NonNull
    public final Group groupFooter;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView timeText;

    @NonNull
    public final MaterialTextView durationText;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView infoText;

    @NonNull
    public final MaterialTextView hintText;

    /**
     * Typed as plain View, so its lookup accepts any view class under that id.
     */
    @NonNull
    public final View divider;

    /**
     * This field and the next two are Groups as well, so the visibility behaviour noted for
     * groupPrimary applies to them.
     */
    @NonNull
    public final Group layoutCardNumber;

    @NonNull
    public final Group layoutDetails;

    @NonNull
    public final Group layoutAccountNumber;

    /**
     * The only non-group field whose id does not use the controls prefix; its lookup uses the id
     * of the same name.
     */
    @NonNull
    public final MaterialTextView tvHomeBankAccountAvailableBalance;

    /**
     * Parameters follow the same order as the fields and the lookups in bind. Many share a type,
     * so swapping two of the same type would still compile and would bind the wrong views.
     */
    private ControlsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull AppCompatImageView logo,
            @NonNull AppCompatImageView badgeLeft, @NonNull AppCompatImageView badgeRight,
            @NonNull AppCompatImageView closeIcon, @NonNull Group groupPrimary, @NonNull Group groupSecondary,
            @NonNull Group groupExtra, @NonNull Group groupFooter, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView timeText,
            @NonNull MaterialTextView durationText, @NonNull MaterialTextView countText,
            @NonNull MaterialTextView labelText, @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView infoText, @NonNull MaterialTextView hintText, @NonNull View divider,
            @NonNull Group layoutCardNumber, @NonNull Group layoutDetails, @NonNull Group layoutAccountNumber,
            @NonNull MaterialTextView tvHomeBankAccountAvailableBalance) {
        this.root = root;
        this.button = button;
        this.logo = logo;
        this.badgeLeft = badgeLeft;
        this.badgeRight = badgeRight;
        this.closeIcon = closeIcon;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.groupExtra = groupExtra;
        this.groupFooter = groupFooter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.countText = countText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.hintText = hintText;
        this.divider = divider;
        this.layoutCardNumber = layoutCardNumber;
        this.layoutDetails = layoutDetails;
        this.layoutAccountNumber = layoutAccountNumber;
        this.tvHomeBankAccountAvailableBalance = tvHomeBankAccountAvailableBalance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller must place the returned root
        // in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params; the root is attached by
        // the explicit addView below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.controls, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // unguarded.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlsBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still holds the id whose view was
        // not found.
        int id;
        missingId:
        {
            id = R.id.controlsButton;
            // The generic lookup result is cast to the variable's type: a view of another class
            // under this id fails with ClassCastException, not through the missing-id path.
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.controlsLogo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.controlsBadgeLeft;
            AppCompatImageView badgeLeft = ViewBindings.findChildViewById(rootView, id);
            if (badgeLeft == null) {
                break missingId;
            }

            id = R.id.controlsBadgeRight;
            AppCompatImageView badgeRight = ViewBindings.findChildViewById(rootView, id);
            if (badgeRight == null) {
                break missingId;
            }

            id = R.id.controlsCloseIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // Groups are looked up like any other view; a Group missing from the layout stops
            // binding just as a missing text view would.
            id = R.id.controlsGroupPrimary;
            Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
            if (groupPrimary == null) {
                break missingId;
            }

            id = R.id.controlsGroupSecondary;
            Group groupSecondary = ViewBindings.findChildViewById(rootView, id);
            if (groupSecondary == null) {
                break missingId;
            }

            id = R.id.controlsGroupExtra;
            Group groupExtra = ViewBindings.findChildViewById(rootView, id);
            if (groupExtra == null) {
                break missingId;
            }

            id = R.id.controlsGroupFooter;
            Group groupFooter = ViewBindings.findChildViewById(rootView, id);
            if (groupFooter == null) {
                break missingId;
            }

            // The nine text-view lookups run in field order, so when several are absent, the
            // earliest one in this sequence is the one reported.
            id = R.id.controlsTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.controlsSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.controlsTimeText;
            MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.controlsDurationText;
            MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.controlsCountText;
            MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.controlsLabelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.controlsStatusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.controlsInfoText;
            MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.controlsHintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // No class check can fail here, because the variable is a plain View.
            id = R.id.controlsDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // These three Group lookups and the balance text lookup follow the same break rule;
            // reaching them means the nineteen earlier views were all found.
            id = R.id.layoutCardNumber;
            Group layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardNumber == null) {
                break missingId;
            }

            id = R.id.layoutDetails;
            Group layoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetails == null) {
                break missingId;
            }

            id = R.id.layoutAccountNumber;
            Group layoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvHomeBankAccountAvailableBalance;
            MaterialTextView tvHomeBankAccountAvailableBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeBankAccountAvailableBalance == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups found a view; the root is cast, not looked
            // up, so it has no id check.
            return new ControlsBinding((ConstraintLayout) rootView, button, logo, badgeLeft, badgeRight, closeIcon,
                    groupPrimary, groupSecondary, groupExtra, groupFooter, titleText, subtitleText, timeText,
                    durationText, countText, labelText, statusText, infoText, hintText, divider,
                    layoutCardNumber, layoutDetails, layoutAccountNumber, tvHomeBankAccountAvailableBalance);
        }
        // Runs only after a break; getResourceName converts the failing integer id into its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with that name, so a failure points to exactly one id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
