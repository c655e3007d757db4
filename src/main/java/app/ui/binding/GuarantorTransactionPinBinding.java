/*
 * Gives typed access to a scrollable PIN entry layout whose root is a NestedScrollView: a Lottie
 * animation, a title, a submit button, a CirclePinField, a checkbox, two guidelines, a logo image
 * and five text views. The inflate overloads load guarantor_transaction_pin and pass the root to
 * bind. Bind looks up thirteen children in sequence and returns a binding only if all are present;
 * otherwise it throws naming the first absent id. Every public field of a built instance therefore
 * refers to a real view.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class GuarantorTransactionPinBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CirclePinField pinField;

    @NonNull
    public final AppCompatCheckBox rememberCheckBox;

    /**
     * The guidelines are required like every other child. A layout without pinStartGuideline or
     * pinEndGuideline makes bind throw even though the visible views exist.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final MaterialTextView fourthText;

    @NonNull
    public final MaterialTextView fifthText;

    /**
     * Arguments are matched by position, and the six MaterialTextView parameters share a type, so
     * reordering them compiles but swaps which text each field refers to.
     */
    private GuarantorTransactionPinBinding(
        @NonNull NestedScrollView rootView,
        @NonNull LottieAnimationView animationView,
        @NonNull MaterialTextView titleText,
        @NonNull MaterialButton submitButton,
        @NonNull CirclePinField pinField,
        @NonNull AppCompatCheckBox rememberCheckBox,
        @NonNull Guideline startGuideline,
        @NonNull Guideline endGuideline,
        @NonNull AppCompatImageView logoImage,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText,
        @NonNull MaterialTextView thirdText,
        @NonNull MaterialTextView fourthText,
        @NonNull MaterialTextView fifthText
    ) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.pinField = pinField;
        this.rememberCheckBox = rememberCheckBox;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.logoImage = logoImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static GuarantorTransactionPinBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so a null result, which leaves the labeled block,
        // keeps id on the missing child. If pinField is missing, bind stops at the fourth lookup
        // and the remaining nine are never attempted.
        int id = R.id.pinAnimation;
        missingId: {
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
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
            id = R.id.pinField;
            // The lookup result is assigned to a CirclePinField, so the view with this id must be
            // that class or a subclass. A view of another class fails the assignment with a
            // ClassCastException rather than returning null.
            CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
            if (pinField == null) {
                break missingId;
            }
            id = R.id.pinRememberCheckBox;
            AppCompatCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckBox == null) {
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
            id = R.id.pinLogoImage;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.pinFirstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.pinSecondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.pinThirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.pinFourthText;
            MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            id = R.id.pinFifthText;
            MaterialTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }
            // The NestedScrollView cast runs only after all thirteen lookups, so a root of another
            // type fails here with a ClassCastException.
            return new GuarantorTransactionPinBinding((NestedScrollView) rootView, animationView,
                titleText, submitButton, pinField, rememberCheckBox, startGuideline, endGuideline,
                logoImage, firstText, secondText, thirdText, fourthText, fifthText);
        }
        // Only reachable through a break. getResourceName converts the id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static GuarantorTransactionPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuarantorTransactionPinBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only supplies layout parameters. Attaching is
        // done below, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.guarantor_transaction_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
