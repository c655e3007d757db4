/*
 * Binds the pin_entry2 layout, a NestedScrollView holding a Lottie animation, several
 * MaterialTextViews, a submit button, a checkbox, a CirclePinField, an icon and two guidelines.
 * bind resolves thirteen children by ID in a fixed sequence and, at the first null, throws an
 * exception carrying that ID's resource name. Otherwise it hands every view to the private
 * constructor. inflate only builds the tree, optionally attaches it, and delegates to bind, so a
 * layout change that drops or renames one of these IDs shows up as a failure at bind time rather
 * than as a null field later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;


/**
 * A view binding class for the PIN entry screen.
 */
public final class PinEntryBinding2 implements ViewBinding {
    private final NestedScrollView root;
    public final LottieAnimationView animation;
    public final MaterialTextView titleText;
    public final MaterialButton submitButton;
    public final AppCompatCheckBox rememberCheckBox;
    public final CirclePinField pinField;
    /**
     * The guideline fields expose layout anchors rather than visible content, but they must still
     * be present in the layout for bind to succeed.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageView iconImage;
    public final MaterialTextView messageText;
    public final MaterialTextView hintText;
    public final MaterialTextView timerText;
    public final MaterialTextView resendText;
    public final MaterialTextView footerText;

    /**
     * Only bind calls this, so every field is non-null once an instance exists.
     */
    private PinEntryBinding2(NestedScrollView __root, LottieAnimationView animation,
                             MaterialTextView titleText, MaterialButton submitButton,
                             AppCompatCheckBox rememberCheckBox, CirclePinField pinField,
                             Guideline startGuideline, Guideline endGuideline,
                             AppCompatImageView iconImage, MaterialTextView messageText,
                             MaterialTextView hintText, MaterialTextView timerText,
                             MaterialTextView resendText, MaterialTextView footerText) {
        // Fields are assigned once here and are final, so a binding always refers to the views
        // found in a single bind call.
        this.root = __root;
        this.animation = animation;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.pinField = pinField;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.hintText = hintText;
        this.timerText = timerText;
        this.resendText = resendText;
        this.footerText = footerText;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater cannot create layout params from the root's layout_ attributes,
     * so the container the caller later adds the root to decides its params.
     */
    public static PinEntryBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinEntryBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // The false flag keeps the inflater from attaching, and attachment, when requested,
        // happens once through addView below.
        View root = inflater.inflate(R.layout.pin_entry2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PinEntryBinding2 bind(View rootView) {
        int id;
        // The label marks the exit used by every failed lookup, so leaving the block always leads
        // to the exception and never to a partial binding.
        missingId: {
            id = R.id.pinAnimation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.pinTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pinSubmitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.pinRememberCheckBox;
            AppCompatCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckBox == null) {
                break missingId;
            }

            // A missing pin field breaks out with id equal to R.id.pinField, so the message names
            // it rather than a later view.
            id = R.id.pinField;
            CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
            if (pinField == null) {
                break missingId;
            }

            id = R.id.pinStartGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.pinEndGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.pinIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.pinMessageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.pinHintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.pinTimerText;
            MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.pinResendText;
            MaterialTextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = R.id.pinFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed, and the cast requires the root to
            // be a NestedScrollView.
            return new PinEntryBinding2((NestedScrollView) rootView, animation, titleText, submitButton,
                    rememberCheckBox, pinField, startGuideline, endGuideline, iconImage, messageText, hintText,
                    timerText, resendText, footerText);
        }
        // The resource name is resolved from rootView's own Resources, which gives the
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
