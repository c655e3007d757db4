/*
 * Adapts five callbacks of InstallmentLoanGuarantorInfoFragment to ValueCallback, and the kind
 * fixed at construction picks the one that receives each incoming value.
 */
package digital.neobank.features.loans.installmentLoan;

import callbacks.ValueCallback;
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse;

import java.util.List;

public final class InstallmentLoanGuarantorInfoCallback implements ValueCallback {
    public final int kind;

    public final InstallmentLoanGuarantorInfoFragment fragment;

    public InstallmentLoanGuarantorInfoCallback(InstallmentLoanGuarantorInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 expects a List, kinds 1 to 3 expect a String each, and any other kind expects a
        // GetGuarantorRequestInfoResponse. The value is cast to that type, so a mismatch throws
        // ClassCastException, while null passes the cast.
        switch (kind) {
            case 0:
                return InstallmentLoanGuarantorInfoFragment.disposablesListCallback(this.fragment, (List) object);
            case 1:
                return InstallmentLoanGuarantorInfoFragment.disposablesFirstTextCallback(fragment, (String) object);
            case 2:
                return InstallmentLoanGuarantorInfoFragment.disposablesSecondTextCallback(fragment, (String) object);
            case 3:
                return InstallmentLoanGuarantorInfoFragment.disposablesThirdTextCallback(fragment, (String) object);
            default:
                return InstallmentLoanGuarantorInfoFragment.disposablesResponseCallback(fragment, (GetGuarantorRequestInfoResponse) object);
        }
    }
}
