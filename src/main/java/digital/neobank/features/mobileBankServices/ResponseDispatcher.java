/*
 * Routes job outcomes to static callbacks on MobileBankServicesViewModel, with the owning
 * ViewModel passed first and the callback chosen by a fixed index. Index 0 is
 * LoadAccountDetailJob's success. Its failure is the default branch of FailureDispatcher. From 1
 * onward, failure and success alternate for the profile banks, receipt, internal transaction,
 * Paya/Satna transaction and Paya/Satna retry jobs.
 */
package digital.neobank.features.mobileBankServices;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.features.accountTransactions.ReceiptResponse;

import java.util.List;

public final class ResponseDispatcher implements Z3.l_2 {
    public final int index;
    public final MobileBankServicesViewModel owner;

    public ResponseDispatcher(MobileBankServicesViewModel mobileBankServicesViewModel, int index) {
        this.index = index;
        this.owner = mobileBankServicesViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return MobileBankServicesViewModel.LoadAccountDetailJob.onSuccess(this.owner, (BankAccountDetilDto) value);
            case 1:
                return MobileBankServicesViewModel.LoadProfileBanksJob.onFailure(this.owner, (Failure) value);
            case 2:
                return MobileBankServicesViewModel.LoadProfileBanksJob.onSuccess(this.owner, (List) value);
            case 3:
                return MobileBankServicesViewModel.ReceiptJob.onFailure(this.owner, (Failure) value);
            case 4:
                return MobileBankServicesViewModel.ReceiptJob.onSuccess(this.owner, (ReceiptResponse) value);
            case 5:
                return MobileBankServicesViewModel.InternalTransactionJob.onFailure(this.owner, (Failure) value);
            case 6:
                return MobileBankServicesViewModel.InternalTransactionJob.onSuccess(this.owner, (InternalTransactionResultDto) value);
            case 7:
                return MobileBankServicesViewModel.PayaSatnaTransactionJob.onFailure(this.owner, (Failure) value);
            case 8:
                return MobileBankServicesViewModel.PayaSatnaTransactionJob.onSuccess(this.owner, (InternalTransactionResultDto) value);
            case 9:
                return MobileBankServicesViewModel.PayaSatnaRetryJob.onFailure(this.owner, (Failure) value);
            // Reached by 10 and by any index not listed, so an out-of-range index is treated as a
            // retry success and cast to InternalTransactionResultDto.
            default:
                return MobileBankServicesViewModel.PayaSatnaRetryJob.onSuccess(this.owner, (InternalTransactionResultDto) value);
        }
    }
}
