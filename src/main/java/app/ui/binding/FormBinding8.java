/*
 * Binds R.layout.layout_form, whose root is a NestedScrollView holding a submit button, two input
 * fields with their TextInputLayouts, four icons and six labels. Callers get a binding from either
 * inflate overload or from bind on an existing view. bind checks each required child in a fixed
 * order before the private constructor stores them. The scroll view is exposed twice: once through
 * getRoot and once as the public contentScroll field, and both refer to the same root object.
 * Nothing is mutable after construction; callers work through the public view fields.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;


public final class FormBinding8 implements ViewBinding {
    /**
     * The NestedScrollView at the top of the layout, returned by getRoot. contentScroll holds the
     * same object.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Both inputs use the project's CopyPasteDisableTextInputEditText type, so any caller casting
     * to a plainer edit text still gets this subclass.
     */
    @NonNull
    public final CopyPasteDisableTextInputEditText firstInput;

    @NonNull
    public final CopyPasteDisableTextInputEditText secondInput;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    /**
     * The same NestedScrollView as root, not a separate child. bind assigns it by casting
     * rootView.
     */
    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    private FormBinding8(@NonNull NestedScrollView root, @NonNull MaterialButton submitButton,
                         @NonNull CopyPasteDisableTextInputEditText firstInput,
                         @NonNull CopyPasteDisableTextInputEditText secondInput,
                         @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
                         @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
                         @NonNull NestedScrollView contentScroll, @NonNull TextInputLayout firstLayout,
                         @NonNull TextInputLayout secondLayout, @NonNull TextView firstLabel,
                         @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
                         @NonNull TextView fifthLabel, @NonNull TextView sixthLabel) {
        this.root = root;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.contentScroll = contentScroll;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Shortcut that passes a null parent and false, leaving the root unattached and without
     * container layout params.
     */
    @NonNull
    public static FormBinding8 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding8 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent only shapes the generated layout
        // params, and the manual addView below does the attaching. attachToParent true with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.layout_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding8 bind(@NonNull View rootView) {
        int id;
        // Every null result breaks out of this labeled block to the throw below, and id still
        // holds the last id assigned. For example, if the button, both inputs and the first three
        // icons are found but idFormFourthIcon is not, the exception names idFormFourthIcon and no
        // label is searched.
        missingId:
        {
            // The submit button is searched first, so when it is missing it is reported even if
            // later views are also absent.
            id = R.id.idSubmitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.idFormFirstInput;
            CopyPasteDisableTextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.idFormSecondInput;
            CopyPasteDisableTextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.idFormFirstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.idFormSecondIcon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.idFormThirdIcon;
            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.idFormFourthIcon;
            AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            // The scroll view is the root itself, and findChildViewById searches only the root's
            // children, so it is taken by cast rather than by id. A root that is not a
            // NestedScrollView throws ClassCastException here, after the button, inputs and icons
            // were found but before any layout or label is checked.
            NestedScrollView contentScroll = (NestedScrollView) rootView;

            id = R.id.idFormFirstLayout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.idFormSecondLayout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.idFormFirstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.idFormSecondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.idFormThirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.idFormFourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.idFormFifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.idFormSixthLabel;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            // rootView is cast a second time for the root argument. This cannot fail, because the
            // same cast already succeeded above.
            return new FormBinding8((NestedScrollView) rootView, submitButton, firstInput, secondInput, firstIcon, secondIcon, thirdIcon, fourthIcon, contentScroll, firstLayout, secondLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel);
        }
        // id is always assigned before any break, so this resolves the exact failing id to its
        // package:id/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
