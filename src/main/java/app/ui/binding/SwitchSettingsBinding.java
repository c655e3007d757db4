/*
 * Binds a settings row inside a LinearLayout root: an inner row layout, a switch, three icons, a
 * divider, three text views and a badge container. inflate builds the tree from the switch
 * settings layout resource and calls bind. bind resolves ten required children in order, casts
 * each to its declared type, and casts the root to LinearLayout at the end. Any missing child ends
 * bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchSettingsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Found through the container id that FadingEdgeFormBinding uses for a FrameLayout. Here that
     * id must resolve to a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * Plain View, so the layout can use any view class for the divider.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final FrameLayout badgeContainer;

    private SwitchSettingsBinding(@NonNull LinearLayout rootView,
                                  @NonNull ConstraintLayout rowLayout,
                                  @NonNull SwitchMaterial toggleSwitch,
                                  @NonNull AppCompatImageView leadingIcon,
                                  @NonNull AppCompatImageView trailingIcon,
                                  @NonNull AppCompatImageView arrowIcon,
                                  @NonNull View dividerView,
                                  @NonNull TextView titleText,
                                  @NonNull TextView subtitleText,
                                  @NonNull TextView valueText,
                                  @NonNull FrameLayout badgeContainer) {

        this.rootView = rootView;

        this.rowLayout = rowLayout;
        this.toggleSwitch = toggleSwitch;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.arrowIcon = arrowIcon;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.badgeContainer = badgeContainer;
    }

    @NonNull
    public static SwitchSettingsBinding bind(@NonNull View rootView) {

        // Carries the id of the lookup in progress into the throw.
        int id;

        missingId:
        {
            // The first lookup uses the shared container id. It is scoped to this root, so another
            // layout using the same id does not matter.
            id = R.id.containerId;
            ConstraintLayout rowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.toggleSwitchId;
            SwitchMaterial toggleSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // The leading, trailing and arrow icons are each required. Hiding one must be done
            // through visibility, not by removing it from the layout.
            id = R.id.leadingIconId;
            AppCompatImageView leadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.trailingIconId;
            AppCompatImageView trailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.arrowIconId;
            AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.settingDividerId;
            // This lookup has no cast, so a divider of any type passes. It fails only if it is
            // absent.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The text views use setting-specific ids and are cast to TextView, which also accepts
            // subclasses such as MaterialTextView.
            id = R.id.settingTitleTextId;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.settingSubtitleTextId;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.settingValueTextId;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The badge container is the last lookup, so its absence is reported only after the
            // nine before it succeed.
            id = R.id.badgeContainerId;
            FrameLayout badgeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            // The LinearLayout cast runs here, so a root of another type fails only after every
            // child is found.
            return new SwitchSettingsBinding(
                    (LinearLayout) rootView,
                    rowLayout,
                    toggleSwitch,
                    leadingIcon,
                    trailingIcon,
                    arrowIcon,
                    dividerView,
                    titleText,
                    subtitleText,
                    valueText,
                    badgeContainer);
        }

        // Thrown only through a break. It names the one id that was not found.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {

        // Inflating with false keeps the root unattached until the optional addView below.
        View root = inflater.inflate(R.layout.layout_switch_settings, parent, false);

        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout fixed by bind.
        return rootView;
    }
}
