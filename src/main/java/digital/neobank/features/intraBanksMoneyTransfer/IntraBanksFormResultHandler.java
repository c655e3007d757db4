/*
 * Dispatches a single observed value to one of eleven form-fragment handlers, selected by the kind
 * given at construction. Each branch casts the value to the type its handler expects, so the kind
 * and the source of the value must be paired correctly when the callback is built. Accounts,
 * loading state, account detail, bank list, errors, transfer type, transfer code, SATNA message
 * and PIN state all arrive through this one class.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.GeneralServerError;

import java.util.List;

public final class IntraBanksFormResultHandler implements callbacks.ValueCallback {
    public final int kind;

    public IntraBanksFormResultHandler(IntraBanksFormFragment intraBanksFormFragment, int i) {
        this.kind = i;
        this.fragment = intraBanksFormFragment;
    }

    public final IntraBanksFormFragment fragment;

    @Override // callbacks.ValueCallback
    public final Object invoke(Object obj) {
        // Kinds 0 and 3 both take a List but reach different handlers, and kinds 5 and 7 both take
        // a Failure, one going to showFailure and the other to showFailureDialog; any kind above 9
        // or below 0 reaches setPinSubmitted, which expects a Boolean.
        switch (this.kind) {
            case 0:
                return IntraBanksFormFragment.observeAccounts(this.fragment, (List) obj);
            case 1:
                return IntraBanksFormFragment.setLoading(this.fragment, (Boolean) obj);
            case 2:
                return IntraBanksFormFragment.showAccountDetail(this.fragment, (BankAccountDetilDto) obj);
            case 3:
                return IntraBanksFormFragment.observeBankList(this.fragment, (List) obj);
            case 4:
                return IntraBanksFormFragment.showServerError(this.fragment, (GeneralServerError) obj);
            case 5:
                return IntraBanksFormFragment.showFailure(this.fragment, (Failure) obj);
            case 6:
                return IntraBanksFormFragment.showTransferType(this.fragment, (IntraTransferTypeResponseDto) obj);
            case 7:
                return IntraBanksFormFragment.showFailureDialog(this.fragment, (Failure) obj);
            case 8:
                return IntraBanksFormFragment.showTransferCode(this.fragment, (String) obj);
            case 9:
                return IntraBanksFormFragment.showSatnaMessage(this.fragment, (String) obj);
            default:
                return IntraBanksFormFragment.setPinSubmitted(this.fragment, (Boolean) obj);
        }
    }
}
