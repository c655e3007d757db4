/*
 * Binds the otp_scroll layout, whose root is a LinearLayout holding a confirm button, a title, a
 * form container, a NestedScrollView, an OTP entry view and two helper texts. inflate builds the
 * tree, and bind looks up the seven children in declaration order. bind builds the binding only if
 * all exist and otherwise throws with the first absent id. getRoot returns a LinearLayout here,
 * not a ConstraintLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.MukeshOtpView;

public final class OtpScrollBinding implements ViewBinding {
    /**
     * Both this private root and formContainer are LinearLayouts, but formContainer is a separate
     * child found by id, not the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed to the custom OTP view class, so the view with id otpView in the layout must be of
     * that class or a subclass; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MukeshOtpView otpView;

    @NonNull
    public final MaterialTextView helperTextOne;

    @NonNull
    public final MaterialTextView helperTextTwo;

    /**
     * Private; bind is the only caller and passes only references it has checked for null.
     */
    private OtpScrollBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmButton,
                             @NonNull MaterialTextView titleText, @NonNull LinearLayout formContainer,
                             @NonNull NestedScrollView scrollView, @NonNull MukeshOtpView otpView,
                             @NonNull MaterialTextView helperTextOne,
                             @NonNull MaterialTextView helperTextTwo) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.formContainer = formContainer;
        this.scrollView = scrollView;
        this.otpView = otpView;
        this.helperTextOne = helperTextOne;
        this.helperTextTwo = helperTextTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtpScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot stays false so inflate returns the LinearLayout root rather than the
        // parent. The root is attached afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.otp_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpScrollBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing id behind. With confirmButton
        // found and otpTitleText missing, the message names otpTitleText.
        missingId: {
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.otpTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.formContainer;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.otpView;
            MukeshOtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.otpHelperTextOne;
            MaterialTextView helperTextOne = ViewBindings.findChildViewById(rootView, id);
            if (helperTextOne == null) {
                break missingId;
            }

            id = R.id.otpHelperTextTwo;
            MaterialTextView helperTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (helperTextTwo == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new OtpScrollBinding((LinearLayout) rootView, confirmButton, titleText, formContainer,
                    scrollView, otpView, helperTextOne, helperTextTwo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
