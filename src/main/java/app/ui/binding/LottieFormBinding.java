/*
 * Binds the lottie_form_layout tree to typed fields: a ConstraintLayout root holding a Lottie
 * animation, a submit button, two text inputs with their layouts, an icon in a RelativeLayout and
 * a helper text. inflate turns the layout into views and calls bind, which resolves nine children
 * by id in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * bind calls the private constructor only after every lookup succeeds, so a returned binding never
 * holds a null child. formLayout is the root view itself rather than a separate child.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;


public final class LottieFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CopyPasteDisableTextInputEditText codeInput;

    @NonNull
    public final TextInputEditText textInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout iconContainer;

    /**
     * Same object as root: bind assigns it from the cast rootView, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final MaterialTextView helperText;

    /**
     * Private so instances come only from bind; parameters follow the order of the fields.
     */
    private LottieFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull MaterialButton submitButton,
            @NonNull CopyPasteDisableTextInputEditText codeInput,
            @NonNull TextInputEditText textInput,
            @NonNull ImageView iconView,
            @NonNull RelativeLayout iconContainer,
            @NonNull ConstraintLayout formLayout,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull MaterialTextView helperText) {
        this.root = rootView;
        this.loadingAnimation = loadingAnimation;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.textInput = textInput;
        this.iconView = iconView;
        this.iconContainer = iconContainer;
        this.formLayout = formLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.helperText = helperText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached instance with no parent, so no container layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here keeps the inflater from attaching the view itself; parent, if non-null, only
        // shapes the root's layout params.
        View view = inflater.inflate(R.layout.lottie_form_layout, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException at this
            // call.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LottieFormBinding bind(@NonNull View rootView) {
        int viewId;
        // each lookup breaks out with the id of the first missing child
        missingView: {
            viewId = R.id.loadingAnimationId;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, viewId);
            if (loadingAnimation == null)
                break missingView;
            viewId = R.id.submitButtonId;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, viewId);
            if (submitButton == null)
                break missingView;
            viewId = R.id.codeInputId;
            // The lookup is typed by the local variable, so a view with this id of another class
            // fails with ClassCastException rather than reaching the null check.
            CopyPasteDisableTextInputEditText codeInput = ViewBindings.findChildViewById(rootView, viewId);
            if (codeInput == null)
                break missingView;
            viewId = R.id.textInputId;
            TextInputEditText textInput = ViewBindings.findChildViewById(rootView, viewId);
            if (textInput == null)
                break missingView;
            viewId = R.id.iconViewId;
            ImageView iconView = ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null)
                break missingView;
            viewId = R.id.iconContainerId;
            RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (iconContainer == null)
                break missingView;
            // This cast runs before the last three lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException before any later missing input layout or
            // helper text could be reported.
            ConstraintLayout formLayout = (ConstraintLayout) rootView;
            viewId = R.id.firstInputLayoutId;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (firstInputLayout == null)
                break missingView;
            viewId = R.id.secondInputLayoutId;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (secondInputLayout == null)
                break missingView;
            viewId = R.id.helperTextId;
            MaterialTextView helperText = ViewBindings.findChildViewById(rootView, viewId);
            if (helperText == null)
                break missingView;
            // rootView is cast again for root; after the earlier cast succeeded, this one cannot
            // fail.
            return new LottieFormBinding((ConstraintLayout) rootView, loadingAnimation, submitButton,
                    codeInput, textInput,
                    iconView, iconContainer
                    , formLayout, firstInputLayout,
                    secondInputLayout, helperText);
        }
        // Example: with the six views before it present but firstInputLayoutId absent, viewId is
        // firstInputLayoutId here, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }
}
