/*
 * Binds the radio_button_layout resource to typed references for an apply button, two radio
 * buttons with a title and description each, and a header. inflate builds the tree and hands the
 * root to bind. bind finds the eight children by id in order, casts the root to ConstraintLayout
 * and passes everything to the private constructor. The binding only stores references and sets no
 * listeners, checked state or text on the views. A missing child ends in a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioButtonLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, so callers cannot reach the root under a
     * different type.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final AppCompatRadioButton firstChoiceButton;

    @NonNull
    public final AppCompatRadioButton secondChoiceButton;

    @NonNull
    public final MaterialTextView firstChoiceTitle;

    @NonNull
    public final MaterialTextView firstChoiceDescription;

    @NonNull
    public final MaterialTextView secondChoiceTitle;

    @NonNull
    public final MaterialTextView secondChoiceDescription;

    @NonNull
    public final MaterialTextView choiceHeader;

    /**
     * Called only from bind after every lookup has returned a non-null view.
     */
    private RadioButtonLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @NonNull MaterialButton applyButton, @NonNull AppCompatRadioButton firstChoiceButton, @NonNull AppCompatRadioButton secondChoiceButton, @NonNull MaterialTextView firstChoiceTitle, @NonNull MaterialTextView firstChoiceDescription, @NonNull MaterialTextView secondChoiceTitle, @NonNull MaterialTextView secondChoiceDescription, @NonNull MaterialTextView choiceHeader) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.firstChoiceButton = firstChoiceButton;
        this.secondChoiceButton = secondChoiceButton;
        this.firstChoiceTitle = firstChoiceTitle;
        this.firstChoiceDescription = firstChoiceDescription;
        this.secondChoiceTitle = secondChoiceTitle;
        this.secondChoiceDescription = secondChoiceDescription;
        this.choiceHeader = choiceHeader;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater itself. The parent only supplies layout params,
        // and addView below attaches when asked.
        View root = inflater.inflate(R.layout.radio_button_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioButtonLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The button is checked first, so a layout missing both the button and the header
            // reports R.id.applyButton.
            id = R.id.applyButton;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.firstChoiceButton;
            // The generic lookup casts on assignment. A plain RadioButton or another view under
            // this id throws ClassCastException instead of the missing-id exception.
            AppCompatRadioButton firstChoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (firstChoiceButton == null) {
                break missingId;
            }

            id = R.id.secondChoiceButton;
            AppCompatRadioButton secondChoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (secondChoiceButton == null) {
                break missingId;
            }

            id = R.id.firstChoiceTitle;
            MaterialTextView firstChoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstChoiceTitle == null) {
                break missingId;
            }

            id = R.id.firstChoiceDescription;
            MaterialTextView firstChoiceDescription = ViewBindings.findChildViewById(rootView, id);
            if (firstChoiceDescription == null) {
                break missingId;
            }

            id = R.id.secondChoiceTitle;
            MaterialTextView secondChoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondChoiceTitle == null) {
                break missingId;
            }

            id = R.id.secondChoiceDescription;
            MaterialTextView secondChoiceDescription = ViewBindings.findChildViewById(rootView, id);
            if (secondChoiceDescription == null) {
                break missingId;
            }

            id = R.id.choiceHeader;
            MaterialTextView choiceHeader = ViewBindings.findChildViewById(rootView, id);
            if (choiceHeader == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException after
            // all lookups pass.
            return new RadioButtonLayoutBinding((ConstraintLayout) rootView, applyButton, firstChoiceButton,
                    secondChoiceButton, firstChoiceTitle, firstChoiceDescription,
                    secondChoiceTitle, secondChoiceDescription, choiceHeader);
        }
        // id still holds the value set just before the failing lookup. For example, a missing
        // choiceHeader yields a message ending in package:id/choiceHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
