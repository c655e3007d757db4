/*
 * Gives typed access to the views of the mobile_number_form layout: a phone-number field, its
 * TextInputLayout, a RecyclerView, title, hint and error texts, a divider, and an included layout
 * exposed as a nested ButtonLayoutBinding. bind finds each child by id in a fixed order, binds the
 * included view as soon as it is found, and throws a NullPointerException naming the first missing
 * id. inflate and inflateWithRoot inflate the layout, attach it if asked, and then run bind.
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

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.CustomETMobileNumber;

public final class MobileNumberFormBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Nested binding for the included layout, built from the view found under R.id.action_button.
     */
    public final ButtonLayoutBinding toolbarInclude;
    public final CustomETMobileNumber phoneInput;
    public final MaterialTextView titleText;
    public final RecyclerView codeList;
    public final TextInputLayout inputLayout;
    public final MaterialTextView hintText;
    public final MaterialTextView errorText;
    public final View dividerView;

    private MobileNumberFormBinding(ConstraintLayout root, ButtonLayoutBinding toolbarInclude,
                                    CustomETMobileNumber phoneInput, MaterialTextView titleText,
                                    RecyclerView codeList, TextInputLayout inputLayout,
                                    MaterialTextView hintText, MaterialTextView errorText, View dividerView) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.phoneInput = phoneInput;
        this.titleText = titleText;
        this.codeList = codeList;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.dividerView = dividerView;
    }

    /**
     * rootView must be a ConstraintLayout; the cast runs only after every lookup has succeeded, so
     * a missing id is reported before a wrong root class is.
     */
    public static MobileNumberFormBinding bind(View rootView) {
        int id;
        id = R.id.action_button;
        // The included root is found as a plain View first, so if the id is absent missing throws
        // before ButtonLayoutBinding.bind is ever called.
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) return missing(rootView, id);
        // Whatever ButtonLayoutBinding.bind throws is not caught here and leaves this bind without
        // a binding being built.
        ButtonLayoutBinding toolbarInclude = ButtonLayoutBinding.bind(toolbarView);

        id = R.id.mobile_form_phone_input;
        // A view under this id of another class throws ClassCastException rather than the
        // missing-view error.
        CustomETMobileNumber phoneInput = (CustomETMobileNumber) ViewBindings.findChildViewById(rootView, id);
        if (phoneInput == null) return missing(rootView, id);

        id = R.id.mobile_form_title;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) return missing(rootView, id);

        id = R.id.mobile_form_code_list;
        RecyclerView codeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (codeList == null) return missing(rootView, id);

        id = R.id.mobile_form_input_layout;
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) return missing(rootView, id);

        id = R.id.mobile_form_hint;
        MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) return missing(rootView, id);

        id = R.id.mobile_form_error;
        MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) return missing(rootView, id);

        id = R.id.mobile_form_divider;
        // Kept as a plain View with no cast, so only its absence can fail.
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) return missing(rootView, id);

        return new MobileNumberFormBinding((ConstraintLayout) rootView, toolbarInclude, phoneInput,
                titleText, codeList, inputLayout, hintText, errorText, dividerView);
    }

    // Always throws; reports the first required view that the layout lacks.
    private static MobileNumberFormBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static MobileNumberFormBinding inflate(LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    public static MobileNumberFormBinding inflateWithRoot(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root parent-based layout params
        // without adding it twice; addView below does the single attach.
        View root = inflater.inflate(R.layout.mobile_number_form, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Same object as the rootView that bind received.
        return root;
    }
}
