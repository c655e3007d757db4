/*
 * Binds the mobile_number layout's NestedScrollView root to an included phone field, a
 * CustomETMobileNumber input, its TextInputLayout and a message text. The phone field is wrapped
 * in a nested ButtonLayoutBinding, built from the view under mobile_number_phone_field before the
 * remaining views are looked up. Any absent id ends bind with a NullPointerException naming that
 * id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


import digital.neobank.platform.custom_views.CustomETMobileNumber;

public final class MobileNumberBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * A nested binding rather than a view; callers reach the included layout's children through
     * this object.
     */
    public final ButtonLayoutBinding phoneField;
    public final CustomETMobileNumber mobileNumberInput;
    public final TextInputLayout inputLayout;
    public final MaterialTextView messageText;

    private MobileNumberBinding(
            NestedScrollView rootView,
            ButtonLayoutBinding phoneField,
            CustomETMobileNumber mobileNumberInput,
            TextInputLayout inputLayout,
            MaterialTextView messageText) {
        this.rootView = rootView;
        this.phoneField = phoneField;
        this.mobileNumberInput = mobileNumberInput;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
    }

    public static MobileNumberBinding bind(View rootView) {
        int viewId = R.id.mobile_number_phone_field;
        View phoneFieldView = ViewBindings.findChildViewById(rootView, viewId);
        if (phoneFieldView != null) {
            // The nested bind runs as soon as its root view is found, so any exception it raises
            // escapes this method before the input, the input layout and the message are checked.
            ButtonLayoutBinding phoneField = ButtonLayoutBinding.bind(phoneFieldView);
            viewId = R.id.mobile_number_input;
            CustomETMobileNumber mobileNumberInput = (CustomETMobileNumber) ViewBindings.findChildViewById(rootView, viewId);
            if (mobileNumberInput != null) {
                viewId = R.id.mobile_number_input_layout;
                // The input and its TextInputLayout are each found independently by id on the
                // root; bind does not check that one sits inside the other.
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (inputLayout != null) {
                    viewId = R.id.mobile_number_message;
                    MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (messageText != null) {
                        // The root is cast to NestedScrollView only after all four required
                        // lookups succeeded.
                        return new MobileNumberBinding(
                                (NestedScrollView) rootView,
                                phoneField,
                                mobileNumberInput,
                                inputLayout,
                                messageText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    public static MobileNumberBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it before
     * binding.
     */
    public static MobileNumberBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mobile_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
