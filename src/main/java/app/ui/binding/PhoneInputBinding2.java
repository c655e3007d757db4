/*
 * Binds the phone_input layout, whose ConstraintLayout root holds a divider, a
 * CustomETMobileNumber field, a TextInputLayout and an error text view. bind looks up the divider
 * and the mobile field first, then casts the root, then looks up the input layout and the error
 * text. It builds the holder only when all four are found. The same root object is stored both as
 * rootView and as container.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.platform.custom_views.CustomETMobileNumber;

public final class PhoneInputBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view, not a separate child; bind passes the same object for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomETMobileNumber mobileInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView errorText;

    private PhoneInputBinding2(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout container, @NonNull View divider,
                               @NonNull CustomETMobileNumber mobileInput,
                               @NonNull TextInputLayout inputLayout, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.mobileInput = mobileInput;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.idPhoneDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.idMobileInput;
                CustomETMobileNumber mobileInput = ViewBindings.findChildViewById(rootView, id);
                if (mobileInput != null) {
                    // The cast sits between lookups. A root of the wrong type is therefore
                    // reported only if the divider and mobile field were found, and before the
                    // remaining two are checked.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    id = R.id.idInputLayout;
                    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        id = R.id.idErrorText;
                        TextView errorText = ViewBindings.findChildViewById(rootView, id);
                        if (errorText != null) {
                            // container is passed twice, once as the private root and once as the
                            // public container field.
                            return new PhoneInputBinding2(container, container, divider, mobileInput,
                                    inputLayout, errorText);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and id names that view. For example, it is
        // R.id.idErrorText when only the error text is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
