/*
 * Binds the settings layout: a NestedScrollView root with a header, three icons, two dividers,
 * three switches and six labels. inflate inflates the layout and passes the root to bind. bind
 * resolves the fifteen children one ID at a time, in declared order, and constructs the binding
 * only when all are found. missingId tracks the lookup under test, so a failure names the first
 * absent view. All fields are final and assigned once in the private constructor, so a binding
 * never changes which views it refers to.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;


public final class SettingsBinding4 implements ViewBinding {

    /**
     * Private; getRoot exposes it typed as NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Resolved first in bind, so a missing header is reported before any other view is checked.
     */
    @NonNull
    public final MaterialTextView headerText;

    /**
     * The three icons are cast to AppCompatImageView in bind; a view of another class under their
     * IDs throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    /**
     * Plain View; bind stores its lookup result uncast, so a view of any class with this ID fits.
     */
    @NonNull
    public final View dividerTop;

    /**
     * Same uncast lookup as dividerTop, under its own ID, checked right after it.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * Cast to SwitchMaterial in bind, so the view under this ID must be of that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final SwitchMaterial switchOne;

    @NonNull
    public final SwitchMaterial switchTwo;

    @NonNull
    public final SwitchMaterial switchThree;

    /**
     * The six labels are resolved last, after the switches, so a missing label is reported only
     * when every earlier view exists.
     */
    @NonNull
    public final MaterialTextView labelOne;

    @NonNull
    public final MaterialTextView labelTwo;

    @NonNull
    public final MaterialTextView labelThree;

    @NonNull
    public final MaterialTextView labelFour;

    @NonNull
    public final MaterialTextView labelFive;

    @NonNull
    public final MaterialTextView labelSix;

    /**
     * Parameter order must match the argument order in bind. Several parameters share a type, so
     * swapping two of the same type would compile and bind the wrong views to the fields.
     */
    private SettingsBinding4(
            @NonNull final NestedScrollView rootView,
            @NonNull final MaterialTextView headerText,
            @NonNull final AppCompatImageView firstIcon,
            @NonNull final AppCompatImageView secondIcon,
            @NonNull final AppCompatImageView thirdIcon,
            @NonNull final View dividerTop,
            @NonNull final View dividerBottom,
            @NonNull final SwitchMaterial switchOne,
            @NonNull final SwitchMaterial switchTwo,
            @NonNull final SwitchMaterial switchThree,
            @NonNull final MaterialTextView labelOne,
            @NonNull final MaterialTextView labelTwo,
            @NonNull final MaterialTextView labelThree,
            @NonNull final MaterialTextView labelFour,
            @NonNull final MaterialTextView labelFive,
            @NonNull final MaterialTextView labelSix
    ) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @NonNull
    public static SettingsBinding4 bind(@NonNull final View rootView) {
        // missingId is reassigned before each of the fifteen lookups. For example, if the header,
        // icons, dividers and first switch are present but idSwitchTwo is absent, missingId still
        // holds R.id.idSwitchTwo when control falls through to the throw.
        int missingId;
        missingId = R.id.idSettingsHeader;
        final MaterialTextView headerText;
        // findChildViewById searches the root's descendants and returns null on no match; the cast
        // rejects a view of the wrong class with ClassCastException.
        headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
        if (headerText != null) {
            missingId = R.id.idFirstIcon;
            final AppCompatImageView firstIcon;
            firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (firstIcon != null) {
                missingId = R.id.idSecondIcon;
                final AppCompatImageView secondIcon;
                secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (secondIcon != null) {
                    missingId = R.id.idThirdIcon;
                    final AppCompatImageView thirdIcon;
                    thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                    if (thirdIcon != null) {
                        missingId = R.id.idDividerTop;
                        final View dividerTop;
                        // Dividers need no cast, so only their presence is checked.
                        dividerTop = ViewBindings.findChildViewById(rootView, missingId);
                        if (dividerTop != null) {
                            missingId = R.id.idDividerBottom;
                            final View dividerBottom;
                            dividerBottom = ViewBindings.findChildViewById(rootView, missingId);
                            if (dividerBottom != null) {
                                missingId = R.id.idSwitchOne;
                                final SwitchMaterial switchOne;
                                // Switch lookups come after both dividers; a missing divider stops
                                // bind before any switch is searched.
                                switchOne = (SwitchMaterial) ViewBindings.findChildViewById(rootView, missingId);
                                if (switchOne != null) {
                                    missingId = R.id.idSwitchTwo;
                                    final SwitchMaterial switchTwo;
                                    switchTwo = (SwitchMaterial) ViewBindings.findChildViewById(rootView, missingId);
                                    if (switchTwo != null) {
                                        missingId = R.id.idSwitchThree;
                                        final SwitchMaterial switchThree;
                                        switchThree = (SwitchMaterial) ViewBindings.findChildViewById(rootView, missingId);
                                        if (switchThree != null) {
                                            missingId = R.id.idLabelOne;
                                            final MaterialTextView labelOne;
                                            // Each label is cast to MaterialTextView in the same
                                            // way as the header.
                                            labelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                            if (labelOne != null) {
                                                missingId = R.id.idLabelTwo;
                                                final MaterialTextView labelTwo;
                                                labelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                if (labelTwo != null) {
                                                    missingId = R.id.idLabelThree;
                                                    final MaterialTextView labelThree;
                                                    labelThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                    if (labelThree != null) {
                                                        missingId = R.id.idLabelFour;
                                                        final MaterialTextView labelFour;
                                                        labelFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                        if (labelFour != null) {
                                                            missingId = R.id.idLabelFive;
                                                            final MaterialTextView labelFive;
                                                            labelFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                            if (labelFive != null) {
                                                                missingId = R.id.idLabelSix;
                                                                final MaterialTextView labelSix;
                                                                labelSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                if (labelSix != null) {
                                                                    // The root is cast only here, after all fifteen
                                                                    // lookups succeed; a root that is not a
                                                                    // NestedScrollView throws ClassCastException at this
                                                                    // step.
                                                                    return new SettingsBinding4(
                                                                            (NestedScrollView) rootView,
                                                                            headerText,
                                                                            firstIcon,
                                                                            secondIcon,
                                                                            thirdIcon,
                                                                            dividerTop,
                                                                            dividerBottom,
                                                                            switchOne,
                                                                            switchTwo,
                                                                            switchThree,
                                                                            labelOne,
                                                                            labelTwo,
                                                                            labelThree,
                                                                            labelFour,
                                                                            labelFive,
                                                                            labelSix
                                                                    );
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // readable resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(missingId)
        );
    }

    @NonNull
    public static SettingsBinding4 inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params apply and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding4 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final int layoutId;
        layoutId = R.layout.settings;
        final View rootView;
        // attachRoot false makes the inflater return the settings root itself, even when parent is
        // given; the parent is used only for layout params.
        rootView = inflater.inflate(layoutId, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) parent.addView(rootView);
        // bind searches only under the inflated root, so the parent's other children are never
        // matched.
        return bind(rootView);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
