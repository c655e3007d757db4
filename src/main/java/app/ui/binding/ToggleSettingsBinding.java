/*
 * Wraps the toggle_settings_layout tree in a typed holder: a NestedScrollView root with three
 * ConstraintLayout sections, two dividers, two SwitchMaterial controls with their labels and
 * values, and a footer text. inflate builds the views and passes the root to bind; bind can also
 * be called with a view inflated elsewhere. bind looks up twelve children by id one at a time, and
 * the first absent one ends the process with a NullPointerException naming it. A binding is built
 * only after all twelve lookups pass, so its fields are never null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;


public final class ToggleSettingsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * firstSwitch and secondSwitch are looked up separately from firstLabel, secondLabel,
     * firstValue and secondValue; this class does not link a switch to its texts.
     */
    @NonNull
    public final SwitchMaterial firstSwitch;

    @NonNull
    public final SwitchMaterial secondSwitch;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final MaterialTextView firstValue;

    @NonNull
    public final MaterialTextView secondValue;

    @NonNull
    public final TextView footerText;

    /**
     * Private so that only bind creates instances; the argument order must match the order bind
     * passes the views in, since several share a type.
     */
    private ToggleSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull SwitchMaterial firstSwitch,
            @NonNull SwitchMaterial secondSwitch,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull MaterialTextView firstValue,
            @NonNull MaterialTextView secondValue,
            @NonNull TextView footerText) {
        this.root = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ToggleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root is inflated unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflater from adding the view; a given parent only supplies
        // layout params for the root.
        View view = inflater.inflate(R.layout.toggle_settings_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with attachToParent true and parent null this throws
            // NullPointerException.
            parent.addView(view);
        }
        // Delegating to bind means inflated views and views supplied from elsewhere go through the
        // same checks.
        return bind(view);
    }

    @NonNull
    public static ToggleSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is read only after a break, where it names
        // the missing child.
        int viewId;
        // each lookup breaks out with the id of the first missing child
        missingView: {
            // The three section layouts are checked first, then the dividers, switches, labels,
            // values and footer; this order decides which id is reported when several are missing.
            viewId = R.id.firstLayoutId;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (firstLayout == null)
                break missingView;
            viewId = R.id.secondLayoutId;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (secondLayout == null)
                break missingView;
            viewId = R.id.thirdLayoutId;
            ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (thirdLayout == null)
                break missingView;
            viewId = R.id.dividerOneId;
            View dividerOne = ViewBindings.findChildViewById(rootView, viewId);
            if (dividerOne == null)
                break missingView;
            viewId = R.id.dividerTwoId;
            View dividerTwo = ViewBindings.findChildViewById(rootView, viewId);
            if (dividerTwo == null)
                break missingView;
            viewId = R.id.firstSwitchId;
            // The generic lookup casts to SwitchMaterial at this assignment, so a view of another
            // class under this id throws ClassCastException rather than taking the null branch.
            SwitchMaterial firstSwitch = ViewBindings.findChildViewById(rootView, viewId);
            if (firstSwitch == null)
                break missingView;
            viewId = R.id.secondSwitchId;
            SwitchMaterial secondSwitch = ViewBindings.findChildViewById(rootView, viewId);
            if (secondSwitch == null)
                break missingView;
            viewId = R.id.firstLabelId;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (firstLabel == null)
                break missingView;
            viewId = R.id.secondLabelId;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (secondLabel == null)
                break missingView;
            viewId = R.id.firstValueId;
            MaterialTextView firstValue = ViewBindings.findChildViewById(rootView, viewId);
            if (firstValue == null)
                break missingView;
            viewId = R.id.secondValueId;
            MaterialTextView secondValue = ViewBindings.findChildViewById(rootView, viewId);
            if (secondValue == null)
                break missingView;
            viewId = R.id.footerTextId;
            TextView footerText = ViewBindings.findChildViewById(rootView, viewId);
            if (footerText == null)
                break missingView;
            // The root must be a NestedScrollView, or this cast throws ClassCastException after
            // all lookups have passed.
            return new ToggleSettingsBinding((NestedScrollView) rootView,
                    firstLayout, secondLayout, thirdLayout,
                    dividerOne, dividerTwo
                    , firstSwitch, secondSwitch
                    , firstLabel, secondLabel
                    , firstValue, secondValue,
                    footerText);
        }
        // Example: if all views up to secondLabelId are present but firstValueId is not, the break
        // leaves viewId as firstValueId and its resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }
}
