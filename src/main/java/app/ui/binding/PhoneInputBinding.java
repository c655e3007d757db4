/*
 * Gives typed access to the views of the phone_input layout: a submit button, a phone-number
 * field, a RecyclerView, the number's TextInputLayout and three text views, under a
 * ConstraintLayout root. bind checks the seven ids in the order the fields are declared and throws
 * a NullPointerException naming the first one it cannot find. inflate and inflateWithRoot inflate
 * the layout, add it to a parent if asked, and pass it to bind, so inflated and hand-bound views
 * get the same checks.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.CustomETMobileNumber;

/**
 * Instances come only from bind, through the private constructor, and all fields are final.
 */
public final class PhoneInputBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialButton submitButton;
    public final CustomETMobileNumber mobileNumberInput;
    public final RecyclerView countryList;
    public final TextInputLayout numberLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView helperText;

    private PhoneInputBinding(ConstraintLayout root, MaterialButton submitButton,
                              CustomETMobileNumber mobileNumberInput, RecyclerView countryList,
                              TextInputLayout numberLayout, MaterialTextView titleText,
                              MaterialTextView subtitleText, MaterialTextView helperText) {
        this.root = root;
        this.submitButton = submitButton;
        this.mobileNumberInput = mobileNumberInput;
        this.countryList = countryList;
        this.numberLayout = numberLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
    }

    /**
     * rootView must be a ConstraintLayout holding all seven ids, each with a view of the class
     * cast to below. Lookups search rootView's descendants, so an id on rootView itself does not
     * count.
     */
    public static PhoneInputBinding bind(View rootView) {
        int id;
        // The id variable always holds the id of the lookup just tried, which is what missing
        // reports; for example, if only phone_input_helper is absent, the first six lookups pass
        // and the message names phone_input_helper.
        id = R.id.phone_input_submit_button;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) return missing(rootView, id);

        id = R.id.phone_input_mobile_number;
        // A view of another class under this id throws ClassCastException here instead of reaching
        // missing.
        CustomETMobileNumber mobileNumberInput = (CustomETMobileNumber) ViewBindings.findChildViewById(rootView, id);
        if (mobileNumberInput == null) return missing(rootView, id);

        id = R.id.phone_input_country_list;
        RecyclerView countryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (countryList == null) return missing(rootView, id);

        id = R.id.phone_input_number_layout;
        TextInputLayout numberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (numberLayout == null) return missing(rootView, id);

        id = R.id.phone_input_title;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) return missing(rootView, id);

        id = R.id.phone_input_subtitle;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) return missing(rootView, id);

        id = R.id.phone_input_helper;
        MaterialTextView helperText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (helperText == null) return missing(rootView, id);

        // The root is cast only after every child was found, so a missing id is reported before a
        // wrong root class is.
        return new PhoneInputBinding((ConstraintLayout) rootView, submitButton, mobileNumberInput,
                countryList, numberLayout, titleText, subtitleText, helperText);
    }

    // Always throws; reports the first required view that the layout lacks.
    private static PhoneInputBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static PhoneInputBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container; whoever adds it
        // later must supply them.
        return inflateWithRoot(inflater, null, false);
    }

    public static PhoneInputBinding inflateWithRoot(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent for layout params; with
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.phone_input, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the rootView bind received, typed as ConstraintLayout.
        return root;
    }
}
