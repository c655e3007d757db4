/*
 * Binds a PIN entry screen under a NestedScrollView root: an animation, a PIN field, a checkbox, a
 * confirm button, two guidelines, a logo and six text views. inflate and inflateWithParent inflate
 * the layout and pass its root to bind. bind looks up all thirteen child views by id, starting
 * with the animation and the input controls and ending with the texts. It stops at the first id
 * not found with a NullPointerException that names it. The constructor runs only after every
 * lookup succeeds, so a returned binding has no null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinEntryBinding4 implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts rootView to NestedScrollView, so a layout with another
     * top element fails with ClassCastException.
     */
    private final NestedScrollView scrollView;

    public final AppCompatCheckBox agreeCheckBox;

    public final LottieAnimationView animationView;

    public final MaterialButton confirmButton;

    public final MaterialTextView descriptionText;

    public final MaterialTextView errorText;

    public final MaterialTextView footerText;

    public final AppCompatImageView logoImage;

    public final MaterialTextView helperText;

    /**
     * Required like every other view here: a layout without this guideline id makes bind throw,
     * even though a guideline draws nothing.
     */
    public final Guideline startGuideline;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * Custom PIN input; the view under the PIN id must be a CirclePinField or its cast in bind
     * fails.
     */
    public final CirclePinField pinField;

    public final Guideline endGuideline;

    /**
     * The parameter order differs from both the field order and the lookup order: helperText comes
     * before logoImage, and endGuideline before startGuideline. Six parameters are
     * MaterialTextView and two are Guideline, so a misordered call in bind would still compile.
     * Any edit must keep the call and this signature aligned.
     */
    private PinEntryBinding4(NestedScrollView scrollView,
            AppCompatCheckBox agreeCheckBox,
            LottieAnimationView animationView,
            MaterialButton confirmButton,
            MaterialTextView descriptionText,
            MaterialTextView errorText,
            MaterialTextView footerText,
            MaterialTextView helperText,
            AppCompatImageView logoImage, MaterialTextView subtitleText,
            MaterialTextView titleText, Guideline endGuideline,
            Guideline startGuideline,
            CirclePinField pinField) {
        this.scrollView = scrollView;
        this.agreeCheckBox = agreeCheckBox;
        this.animationView = animationView;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.footerText = footerText;
        this.logoImage = logoImage;
        this.helperText = helperText;
        this.startGuideline = startGuideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.pinField = pinField;
        this.endGuideline = endGuideline;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

    public static PinEntryBinding4 inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved from the layout file and
        // are left to the container that adds it.
        return inflateWithParent(inflater, null, false);
    }

    public static PinEntryBinding4 inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root that bind expects.
        // Manual attaching needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pin_entry_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PinEntryBinding4 bind(View rootView) {
        // A missing view breaks out to the exception below, naming its id.
        int id;
        // id is kept outside the block so the exception can name the last lookup attempted. For
        // example, if the PIN field is missing, id still holds the PIN id when the break happens.
        missingId: {
            id = R.id.pin_entry_4_animation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_description;
            MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_confirm;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_pin;
            CirclePinField pinField = (CirclePinField) ViewBindings.findChildViewById(rootView, id);
            if (pinField == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_agree;
            AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_start_guideline;
            // A guideline is found by id like any view, so it must sit inside the root's subtree
            // for this lookup to succeed.
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_end_guideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_logo;
            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_title;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_subtitle;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_error;
            MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_helper;
            MaterialTextView helperText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = R.id.pin_entry_4_footer;
            MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Arguments follow the constructor signature, which is why endGuideline is passed
            // before startGuideline and helperText before logoImage.
            return new PinEntryBinding4((NestedScrollView) rootView, agreeCheckBox, animationView,
                    confirmButton, descriptionText, errorText, footerText, helperText, logoImage,
                    subtitleText, titleText, endGuideline, startGuideline, pinField);
        }
        // Only the break path reaches this line, with id naming the first of the thirteen lookups
        // that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
