/*
 * Binds the text_field_form layout to typed fields: a save button, a LinearLayout container, four
 * TextInputEditText fields and four TextInputLayout wrappers. inflate builds the tree and hands
 * the root to bind. bind checks the ten children in a fixed order, all edit texts before any
 * layout, and returns a binding only when every one exists. The first missing id stops the checks
 * and is named in the thrown NullPointerException.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


/**
 * Only bind creates instances, so every child field of a binding has already passed its null
 * check.
 */
public final class TextFieldFormBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final MaterialButton saveButton;
    public final LinearLayout container;
    /**
     * bind resolves each edit text and each TextInputLayout by its own id, so the binding does not
     * check that an edit text sits inside the layout with the same ordinal.
     */
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final TextInputEditText inputThree;
    public final TextInputEditText inputFour;
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;
    public final TextInputLayout inputLayoutThree;
    public final TextInputLayout inputLayoutFour;

    /**
     * The four edit texts and the four layouts each share a type, so the argument order in bind is
     * what maps each id to its field.
     */
    private TextFieldFormBinding(NestedScrollView nestedScrollView, MaterialButton materialButton, LinearLayout linearLayout, TextInputEditText textInputEditText,
            TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4,
            TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4) {
        this.rootView = nestedScrollView;
        this.saveButton = materialButton;
        this.container = linearLayout;
        this.inputOne = textInputEditText;
        this.inputTwo = textInputEditText2;
        this.inputThree = textInputEditText3;
        this.inputFour = textInputEditText4;
        this.inputLayoutOne = textInputLayout;
        this.inputLayoutTwo = textInputLayout2;
        this.inputLayoutThree = textInputLayout3;
        this.inputLayoutFour = textInputLayout4;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a container and is not attached.
     */
    public static TextFieldFormBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TextFieldFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.text_field_form, viewGroup, false);
        // Adding comes after inflating with attachToRoot false, so the returned root is the form's
        // NestedScrollView whether attached or not; a null viewGroup here throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TextFieldFormBinding bind(View view) {
        // id holds the id most recently tried; if, say, textFieldFormInputThree is missing, the
        // lookups end at the fifth step and the message names that id, with none of the four
        // layouts searched.
        int id = R.id.textFieldFormSaveButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.textFieldFormContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.textFieldFormInputOne;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (textInputEditText != null) {
                    id = R.id.textFieldFormInputTwo;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (textInputEditText2 != null) {
                        id = R.id.textFieldFormInputThree;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (textInputEditText3 != null) {
                            id = R.id.textFieldFormInputFour;
                            TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                            if (textInputEditText4 != null) {
                                // Layouts are looked up only after all four edit texts, so a form
                                // missing both an edit text and a layout reports the edit text.
                                id = R.id.textFieldFormInputLayoutOne;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (textInputLayout != null) {
                                    id = R.id.textFieldFormInputLayoutTwo;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (textInputLayout2 != null) {
                                        id = R.id.textFieldFormInputLayoutThree;
                                        TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (textInputLayout3 != null) {
                                            id = R.id.textFieldFormInputLayoutFour;
                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (textInputLayout4 != null) {
                                                // The root is cast to NestedScrollView only here,
                                                // after all ten children were found.
                                                return new TextFieldFormBinding((NestedScrollView) view,
                                                        materialButton,
                                                        linearLayout,
                                                        textInputEditText,
                                                        textInputEditText2,
                                                        textInputEditText3,
                                                        textInputEditText4,
                                                        textInputLayout,
                                                        textInputLayout2,
                                                        textInputLayout3,
                                                        textInputLayout4);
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
        // getResourceName needs the view's Resources to turn id into a readable name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
