/*
 * Dispatches focus changes from text fields in two different fragments to static handlers, with
 * one listener class serving three fields. The constructor fixes the field, the fragment and the
 * case, and onFocusChange forwards the view and the hasFocus flag unchanged.
 */
package digital.neobank.features.address;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorInfoFragment;
import digital.neobank.platform.BaseFragment;
import digital.neobank.platform.custom_views.CustomETMobileNumber;

// Focus listener shared by the address and guarantor forms; caseIndex picks the target
public final class AddressFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 means the edit-address postal code, 1 the guarantor national code, and any other value the
     * guarantor mobile number.
     */
    public final int caseIndex;
    public final BaseFragment fragment;
    public final TextInputEditText textInput;

    public AddressFocusListener(TextInputEditText textInputEditText, BaseFragment baseFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.textInput = textInputEditText;
        this.fragment = baseFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int index = this.caseIndex;
        TextInputEditText textInputEditText = this.textInput;
        BaseFragment baseFragment = this.fragment;
        switch (index) {
            case 0:
                EditAddressFragment.onPostalCodeFocusChange(textInputEditText, (EditAddressFragment) baseFragment, view, hasFocus);
                return;
            case 1:
                InstallmentLoanGuarantorInfoFragment.onNationalCodeFocusChange(textInputEditText, (InstallmentLoanGuarantorInfoFragment) baseFragment, view, hasFocus);
                return;
            default:
                // Casts both the field and the fragment, so a caseIndex that does not match the
                // fragment type, or a plain text field here, throws ClassCastException when focus
                // changes.
                InstallmentLoanGuarantorInfoFragment.onMobileNumberFocusChange((CustomETMobileNumber) textInputEditText, (InstallmentLoanGuarantorInfoFragment) baseFragment, view, hasFocus);
                return;
        }
    }
}
