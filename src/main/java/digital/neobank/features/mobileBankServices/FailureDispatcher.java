/*
 * Routes the outcome of ViewModel jobs to static callbacks on MobileBankServicesViewModel, passing
 * along the owning ViewModel and choosing the callback by a fixed index. Apart from case 0, which
 * forwards a Boolean to PinCheckJob, indices 1 to 28 come in pairs: the odd one handles a Failure
 * and the even one the success payload of the same job. The default branch handles
 * LoadAccountDetailJob's failure, and its success is index 0 of ResponseDispatcher, so that job
 * spans the two classes.
 */
package digital.neobank.features.mobileBankServices;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.ResultDeleteCards;

import java.util.List;

public final class FailureDispatcher implements Z3.l_2 {
    /**
     * Selects the callback. Any value outside 0 to 28, including negatives, falls to the default
     * branch.
     */
    public final int index;
    /**
     * Passed as the first argument to every callback, so each one can update this ViewModel's
     * state.
     */
    public final MobileBankServicesViewModel owner;

    public FailureDispatcher(MobileBankServicesViewModel mobileBankServicesViewModel, int index) {
        this.index = index;
        this.owner = mobileBankServicesViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                // The value must be a non-null Boolean. Unboxing null throws NullPointerException,
                // and another type throws ClassCastException.
                boolean inputData = ((Boolean) value).booleanValue();
                return MobileBankServicesViewModel.PinCheckJob.onResult(this.owner, inputData);
            // From here on, the index must match the runtime type of the value: a Failure for odd
            // cases, and the job's payload type for even cases.
            case 1:
                return MobileBankServicesViewModel.AddFavoriteJob.onFailure(this.owner, (Failure) value);
            case 2:
                return MobileBankServicesViewModel.AddFavoriteJob.onSuccess(this.owner, (R3.z_2) value);
            case 3:
                return MobileBankServicesViewModel.AccountVerifyJob.onFailure(this.owner, (Failure) value);
            case 4:
                return MobileBankServicesViewModel.AccountVerifyJob.onSuccess(this.owner, (BankAccountBriefDto) value);
            case 5:
                return MobileBankServicesViewModel.AccountDetailJob.onFailure(this.owner, (Failure) value);
            case 6:
                return MobileBankServicesViewModel.AccountDetailJob.onSuccess(this.owner, (BankAccountVerifyfDto) value);
            case 7:
                return MobileBankServicesViewModel.TransactionPinCheckJob.onFailure(this.owner, (Failure) value);
            case 8:
                return MobileBankServicesViewModel.TransactionPinCheckJob.onSuccess(this.owner, (TransactionPinCheckResultDto) value);
            case 9:
                return MobileBankServicesViewModel.InternalTransactionConfirmJob.onFailure(this.owner, (Failure) value);
            case 10:
                return MobileBankServicesViewModel.InternalTransactionConfirmJob.onSuccess(this.owner, (TransactionConfrimResultDto) value);
            case 11:
                return MobileBankServicesViewModel.SatnaTransactionConfirmJob.onFailure(this.owner, (Failure) value);
            case 12:
                return MobileBankServicesViewModel.SatnaTransactionConfirmJob.onSuccess(this.owner, (TransactionConfrimResultDto) value);
            case 13:
                return MobileBankServicesViewModel.PayaTransactionConfirmJob.onFailure(this.owner, (Failure) value);
            case 14:
                return MobileBankServicesViewModel.PayaTransactionConfirmJob.onSuccess(this.owner, (TransactionConfrimResultDto) value);
            case 15:
                return MobileBankServicesViewModel.DeleteCardsJob.onFailure(this.owner, (Failure) value);
            case 16:
                return MobileBankServicesViewModel.DeleteCardsJob.onSuccess(this.owner, (ResultDeleteCards) value);
            case 17:
                return MobileBankServicesViewModel.BankAccountVerifyJob.onFailure(this.owner, (Failure) value);
            case 18:
                return MobileBankServicesViewModel.BankAccountVerifyJob.onSuccess(this.owner, (BankAccountVerifyfDto) value);
            case 19:
                return MobileBankServicesViewModel.LoadBanksJob.onFailure(this.owner, (Failure) value);
            case 20:
                return MobileBankServicesViewModel.LoadBanksJob.onSuccess(this.owner, (List) value);
            case 21:
                return MobileBankServicesViewModel.LoadBankAccountsJob.onFailure(this.owner, (Failure) value);
            case 22:
                return MobileBankServicesViewModel.LoadBankAccountsJob.onSuccess(this.owner, (List) value);
            case 23:
                return MobileBankServicesViewModel.LoadAccountsJob.onFailure(this.owner, (Failure) value);
            case 24:
                return MobileBankServicesViewModel.LoadAccountsJob.onSuccess(this.owner, (List) value);
            case 25:
                return MobileBankServicesViewModel.LoadFirstAccountJob.onFailure(this.owner, (Failure) value);
            case 26:
                return MobileBankServicesViewModel.LoadFirstAccountJob.onSuccess(this.owner, (List) value);
            case 27:
                return MobileBankServicesViewModel.LoadAccountListJob.onFailure(this.owner, (Failure) value);
            case 28:
                return MobileBankServicesViewModel.LoadAccountListJob.onSuccess(this.owner, (List) value);
            // Covers index 29 and every other index not listed. For example, 35 is treated as a
            // LoadAccountDetailJob failure and cast to Failure.
            default:
                return MobileBankServicesViewModel.LoadAccountDetailJob.onFailure(this.owner, (Failure) value);
        }
    }
}
