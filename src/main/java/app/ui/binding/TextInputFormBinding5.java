/*
 * Binds a two-field text-entry layout rooted in a NestedScrollView. bind resolves fourteen
 * children: two animations, five labels, a submit button, two input layouts with their edit texts,
 * and two container layouts. Each child is found by ID, and the first absent one throws before any
 * object is built. The inflate overloads only load the layout, optionally attach it to a parent,
 * and then delegate to bind. After construction the binding holds fixed, non-null references and
 * nothing else.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes the form's views for other code to drive. It sets no listeners, text or visibility
 * itself.
 */
public final class TextInputFormBinding5 implements ViewBinding {
    /**
     * Private root, reachable only through getRoot with its NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootScroll;

    /**
     * The form has two LottieAnimationView fields, loadingAnimation and statusAnimation, told
     * apart only by the IDs they are resolved from.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final MaterialTextView label1;
    @NonNull
    public final MaterialTextView label2;
    @NonNull
    public final MaterialTextView label3;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * Declared as CopyPasteDisableTextInputEditText, while the second field below is a plain
     * TextInputEditText. The view under inputEditTextId must be of this exact class or a subclass.
     */
    @NonNull
    public final CopyPasteDisableTextInputEditText inputEditText;
    @NonNull
    public final TextInputEditText secondInputEditText;
    @NonNull
    public final LottieAnimationView statusAnimation;
    /**
     * The two containers are found by ID like any other child, so they are required too: a layout
     * without either one fails to bind.
     */
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Each input layout and its edit text are resolved separately by their own IDs. bind does not
     * check that an edit text actually sits inside the matching layout.
     */
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final MaterialTextView label4;
    @NonNull
    public final MaterialTextView label5;

    /**
     * Parameter order must match the argument order in bind. Several parameters share a type, such
     * as the five labels, the two animations and the two input layouts, so a swap would compile
     * unnoticed.
     */
    private TextInputFormBinding5(
            @NonNull NestedScrollView rootScroll,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull MaterialTextView label1,
            @NonNull MaterialTextView label2,
            @NonNull MaterialTextView label3,
            @NonNull MaterialButton submitButton,
            @NonNull CopyPasteDisableTextInputEditText inputEditText,
            @NonNull TextInputEditText secondInputEditText,
            @NonNull LottieAnimationView statusAnimation,
            @NonNull RelativeLayout rowLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull MaterialTextView label4,
            @NonNull MaterialTextView label5
    ) {
        this.rootScroll = rootScroll;
        this.loadingAnimation = loadingAnimation;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.submitButton = submitButton;
        this.inputEditText = inputEditText;
        this.secondInputEditText = secondInputEditText;
        this.statusAnimation = statusAnimation;
        this.rowLayout = rowLayout;
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
        this.label4 = label4;
        this.label5 = label5;
    }

    /**
     * Fourteen lookups run in sequence, and the first null throws. If inputLabel3Id and
     * statusAnimationId are both missing, only inputLabel3Id is reported.
     */
    @NonNull
    public static TextInputFormBinding5 bind(@NonNull View view) {
        int id = R.id.loadingAnimationId;
        LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(view, id);
        if (loadingAnimation == null) {
            throw missingId(view, id);
        }

        id = R.id.inputLabel1Id;
        MaterialTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            throw missingId(view, id);
        }

        id = R.id.inputLabel2Id;
        MaterialTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            throw missingId(view, id);
        }

        id = R.id.inputLabel3Id;
        MaterialTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            throw missingId(view, id);
        }

        id = R.id.submitButtonId;
        MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton == null) {
            throw missingId(view, id);
        }

        id = R.id.inputEditTextId;
        // The generic lookup is narrowed to CopyPasteDisableTextInputEditText by this assignment.
        // A view with this ID but another class fails here with a ClassCastException, not with the
        // missing-view message.
        CopyPasteDisableTextInputEditText inputEditText =
                ViewBindings.findChildViewById(view, id);
        if (inputEditText == null) {
            throw missingId(view, id);
        }

        id = R.id.secondInputEditTextId;
        TextInputEditText secondInputEditText = ViewBindings.findChildViewById(view, id);
        if (secondInputEditText == null) {
            throw missingId(view, id);
        }

        id = R.id.statusAnimationId;
        LottieAnimationView statusAnimation = ViewBindings.findChildViewById(view, id);
        if (statusAnimation == null) {
            throw missingId(view, id);
        }

        // Looked up as a RelativeLayout, so the view with this ID must be a RelativeLayout or a
        // subclass of it.
        id = R.id.rowLayoutId;
        RelativeLayout rowLayout = ViewBindings.findChildViewById(view, id);
        if (rowLayout == null) {
            throw missingId(view, id);
        }

        id = R.id.contentLayoutId;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw missingId(view, id);
        }

        id = R.id.inputLayoutId;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
        if (inputLayout == null) {
            throw missingId(view, id);
        }

        id = R.id.secondInputLayoutId;
        TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, id);
        if (secondInputLayout == null) {
            throw missingId(view, id);
        }

        id = R.id.inputLabel4Id;
        MaterialTextView label4 = ViewBindings.findChildViewById(view, id);
        if (label4 == null) {
            throw missingId(view, id);
        }

        id = R.id.inputLabel5Id;
        MaterialTextView label5 = ViewBindings.findChildViewById(view, id);
        if (label5 == null) {
            throw missingId(view, id);
        }

        // The root is cast after every child is found, so a wrong root type fails with a
        // ClassCastException only after all fourteen checks have passed.
        return new TextInputFormBinding5(
                (NestedScrollView) view,
                loadingAnimation,
                label1,
                label2,
                label3,
                submitButton,
                inputEditText,
                secondInputEditText,
                statusAnimation,
                rowLayout,
                contentLayout,
                inputLayout,
                secondInputLayout,
                label4,
                label5
        );
    }

    /**
     * Converts the numeric ID into its resource name so the NullPointerException message names the
     * missing view rather than a raw integer.
     */
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TextInputFormBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent layout parameters are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputFormBinding5 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false makes the call return the form's root rather than the parent, which is the view
        // bind must cast and search.
        View view = inflater.inflate(
                R.layout.text_input_form_layout,
                parent,
                false
        );

        // Requires a non-null parent whenever attachToParent is true, because addView is invoked
        // on it directly.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after any attachment, so a failed lookup throws while the view remains added
        // to the parent.
        return bind(view);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the scroll view recorded in bind. Every call yields that same instance.
        return rootScroll;
    }
}
