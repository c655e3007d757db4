/*
 * Binds the settings layout R.layout.settings2, whose LinearLayout root holds an included card
 * section, guidelines, icons, constraint groups, two switches, dividers and a set of text labels.
 * inflate creates the tree and passes the root to bind. bind looks up each child by id in a fixed
 * order and wraps the included section in its own ActionCardBinding2 before it builds the
 * immutable holder. The first id that cannot be found stops the search and is thrown as a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;


public final class SettingsBinding2 implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding object rather than a view, built from the child found at includedSectionId.
     */
    @NonNull
    public final ActionCardBinding2 includedSection;

    /**
     * Guidelines and Groups are ConstraintLayout helpers that draw nothing, yet bind still
     * requires each one to be present, so removing one from the layout makes binding fail.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final AppCompatImageView iconTop;

    @NonNull
    public final AppCompatImageView iconBottom;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final SwitchMaterial secondToggleSwitch;

    @NonNull
    public final Group primaryGroup;

    @NonNull
    public final Group secondaryGroup;

    @NonNull
    public final Group tertiaryGroup;

    @NonNull
    public final Group quaternaryGroup;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    /**
     * The dividers are typed plain View, so whatever class sits at those ids is accepted.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerEnd;

    @NonNull
    public final MaterialTextView labelTitle;

    @NonNull
    public final MaterialTextView labelSubtitle;

    @NonNull
    public final MaterialTextView labelValue;

    @NonNull
    public final MaterialTextView labelAmount;

    @NonNull
    public final MaterialTextView labelDate;

    @NonNull
    public final MaterialTextView labelStatus;

    @NonNull
    public final MaterialTextView labelNote;

    @NonNull
    public final MaterialTextView labelHint;

    @NonNull
    public final MaterialTextView labelFooter;

    @NonNull
    public final MaterialTextView labelExtra;

    @NonNull
    public final View footerDivider;

    /**
     * Private, so every instance comes from bind with all arguments found; many parameters share a
     * type, so swapping two of them still compiles, and a new field must go in the same position
     * here and in the call in bind.
     */
    private SettingsBinding2(@NonNull LinearLayout rootView,
            @NonNull ActionCardBinding2 includedSection, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull AppCompatImageView iconLeft,
            @NonNull AppCompatImageView iconRight, @NonNull AppCompatImageView iconTop,
            @NonNull AppCompatImageView iconBottom, @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatImageView iconEnd, @NonNull Group primaryGroup,
            @NonNull Group secondaryGroup, @NonNull Group tertiaryGroup,
            @NonNull Group quaternaryGroup, @NonNull ConstraintLayout contentLayout,
            @NonNull SwitchMaterial toggleSwitch, @NonNull SwitchMaterial secondToggleSwitch,
            @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom,
            @NonNull View dividerEnd, @NonNull MaterialTextView labelTitle,
            @NonNull MaterialTextView labelSubtitle, @NonNull MaterialTextView labelValue,
            @NonNull MaterialTextView labelAmount, @NonNull MaterialTextView labelDate,
            @NonNull MaterialTextView labelStatus, @NonNull MaterialTextView labelNote,
            @NonNull MaterialTextView labelHint, @NonNull MaterialTextView labelFooter,
            @NonNull MaterialTextView labelExtra, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.includedSection = includedSection;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.tertiaryGroup = tertiaryGroup;
        this.quaternaryGroup = quaternaryGroup;
        this.contentLayout = contentLayout;
        this.toggleSwitch = toggleSwitch;
        this.secondToggleSwitch = secondToggleSwitch;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.labelValue = labelValue;
        this.labelAmount = labelAmount;
        this.labelDate = labelDate;
        this.labelStatus = labelStatus;
        this.labelNote = labelNote;
        this.labelHint = labelHint;
        this.labelFooter = labelFooter;
        this.labelExtra = labelExtra;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parent-less form: the root is neither attached nor given parent layout params.
     */
    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater because inflating with attach true returns
        // parent instead of the layout root, and bind must receive the root; parent is still given
        // for layout params.
        View root = inflater.inflate(R.layout.settings2, parent, false);
        // Needs a non-null parent when true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it names the first missing view; if
        // iconTopId is absent, for example, the included section, both guidelines, iconLeft and
        // iconRight have been found and later ids are never searched.
        missingId: {
            id = R.id.includedSectionId;
            View includedSection = ViewBindings.findChildViewById(rootView, id);
            if (includedSection == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, and anything it throws propagates
            // unchanged instead of going through the missing-id message below.
            ActionCardBinding2 binding_includedSection = ActionCardBinding2.bind(includedSection);

            id = R.id.startGuidelineId;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.endGuidelineId;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // The six icons are fetched in a fixed sequence, and a missing one reports its own id;
            // for instance, iconEndId is reported when only that icon is gone.
            id = R.id.iconLeftId;
            AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.iconRightId;
            AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.iconTopId;
            AppCompatImageView iconTop = ViewBindings.findChildViewById(rootView, id);
            if (iconTop == null) {
                break missingId;
            }

            id = R.id.iconBottomId;
            AppCompatImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
            if (iconBottom == null) {
                break missingId;
            }

            id = R.id.iconStartId;
            AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = R.id.iconEndId;
            AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            // A Group controls the visibility of the views it references, so setting visibility on
            // one of these fields changes those views together.
            id = R.id.primaryGroupId;
            Group primaryGroup = ViewBindings.findChildViewById(rootView, id);
            if (primaryGroup == null) {
                break missingId;
            }

            id = R.id.secondaryGroupId;
            Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondaryGroup == null) {
                break missingId;
            }

            id = R.id.tertiaryGroupId;
            Group tertiaryGroup = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryGroup == null) {
                break missingId;
            }

            id = R.id.quaternaryGroupId;
            Group quaternaryGroup = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryGroup == null) {
                break missingId;
            }

            id = R.id.contentLayoutId;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The two switches have separate ids; field declaration order and lookup order are
            // unrelated, so secondToggleSwitch is declared among the icons but found here.
            id = R.id.toggleSwitchId;
            SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.secondToggleSwitchId;
            SwitchMaterial secondToggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondToggleSwitch == null) {
                break missingId;
            }

            // Dividers come as plain View, so this step checks only that they are present, not
            // their widget class.
            id = R.id.dividerTopId;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerMiddleId;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.dividerBottomId;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerEndId;
            View dividerEnd = ViewBindings.findChildViewById(rootView, id);
            if (dividerEnd == null) {
                break missingId;
            }

            // findChildViewById is generic, and the cast happens at this assignment, so a view of
            // another class at one of the ten label ids passes the null check and then throws
            // ClassCastException.
            id = R.id.labelTitleId;
            MaterialTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.labelSubtitleId;
            MaterialTextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (labelSubtitle == null) {
                break missingId;
            }

            id = R.id.labelValueId;
            MaterialTextView labelValue = ViewBindings.findChildViewById(rootView, id);
            if (labelValue == null) {
                break missingId;
            }

            id = R.id.labelAmountId;
            MaterialTextView labelAmount = ViewBindings.findChildViewById(rootView, id);
            if (labelAmount == null) {
                break missingId;
            }

            id = R.id.labelDateId;
            MaterialTextView labelDate = ViewBindings.findChildViewById(rootView, id);
            if (labelDate == null) {
                break missingId;
            }

            id = R.id.labelStatusId;
            MaterialTextView labelStatus = ViewBindings.findChildViewById(rootView, id);
            if (labelStatus == null) {
                break missingId;
            }

            id = R.id.labelNoteId;
            MaterialTextView labelNote = ViewBindings.findChildViewById(rootView, id);
            if (labelNote == null) {
                break missingId;
            }

            id = R.id.labelHintId;
            MaterialTextView labelHint = ViewBindings.findChildViewById(rootView, id);
            if (labelHint == null) {
                break missingId;
            }

            id = R.id.labelFooterId;
            MaterialTextView labelFooter = ViewBindings.findChildViewById(rootView, id);
            if (labelFooter == null) {
                break missingId;
            }

            id = R.id.labelExtraId;
            MaterialTextView labelExtra = ViewBindings.findChildViewById(rootView, id);
            if (labelExtra == null) {
                break missingId;
            }

            // Last lookup; a failure at footerDividerId means every earlier id was found.
            id = R.id.footerDividerId;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; the cast throws ClassCastException if the
            // layout's top view is not a LinearLayout, and binding_includedSection is passed in
            // place of the raw included view.
            return new SettingsBinding2((LinearLayout) rootView, binding_includedSection,
                    startGuideline, endGuideline, iconLeft, iconRight, iconTop, iconBottom, iconStart,
                    iconEnd, primaryGroup, secondaryGroup, tertiaryGroup, quaternaryGroup,
                    contentLayout, toggleSwitch, secondToggleSwitch, dividerTop, dividerMiddle,
                    dividerBottom, dividerEnd, labelTitle, labelSubtitle, labelValue, labelAmount,
                    labelDate, labelStatus, labelNote, labelHint, labelFooter, labelExtra,
                    footerDivider);
        }
        // Reached only by a break, so id holds the failing lookup; getResourceName turns it into
        // the package:id/name form, so the message ends in id/iconTopId for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
