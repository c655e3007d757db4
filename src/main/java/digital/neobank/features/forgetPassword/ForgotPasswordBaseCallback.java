/*
 * Forwards text changes from a TextCallback to one of two fragments, chosen by a selector fixed at
 * construction. The stored BaseFragment is cast to the fragment type that the selector expects.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.core.components.TextCallback;
import digital.neobank.features.mobileBankServices.InternalTransactionFormFragment;
import digital.neobank.platform.BaseFragment;

public final class ForgotPasswordBaseCallback implements TextCallback {
    public final int classId;
    public final BaseFragment fragment;

    public ForgotPasswordBaseCallback(BaseFragment baseFragment, int i) {
        this.classId = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onTextChanged(String text) {
        switch (this.classId) {
            case 0:
                ForgotPasswordNewPhoneNumberFragment.showPhoneNumber((ForgotPasswordNewPhoneNumberFragment) this.fragment, text);
                break;
            // Any selector other than 0 casts to InternalTransactionFormFragment, so pairing it
            // with another fragment throws ClassCastException.
            default:
                InternalTransactionFormFragment.forwardDestinationText((InternalTransactionFormFragment) this.fragment, text);
                break;
        }
    }
}
