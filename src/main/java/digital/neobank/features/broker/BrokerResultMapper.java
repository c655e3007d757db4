/*
 * Wraps thirty response transformations behind one Kotlin one-argument function type, with the
 * transformation chosen by an index fixed at construction. invoke casts its argument to the type
 * its branch expects, forwards it to a static method and returns that method's result unchanged.
 * Indexes 0 to 14 route into BrokerRepositoryImpl, 15 and 16 into the fund list adapter and its
 * view holder, and 17 onward into TermDepositRepositoryImpl. The index is the only state held, so
 * one instance per index can be reused freely.
 */
package digital.neobank.features.broker;

import digital.neobank.features.broker.termDeposit.ConfirmTermDepositAccountResponse;
import digital.neobank.features.broker.termDeposit.DepositWithdrawalResponse;
import digital.neobank.features.broker.termDeposit.DownloadContractResponse;
import digital.neobank.features.broker.termDeposit.ListUserTermDepositAccountsResponse;
import digital.neobank.features.broker.termDeposit.OpenAccountOverviewResponse;
import digital.neobank.features.broker.termDeposit.ReceiptResponse;
import digital.neobank.features.broker.termDeposit.TermDepositAccountResponse;
import digital.neobank.features.broker.termDeposit.TermDepositContractDto;
import digital.neobank.features.broker.termDeposit.TermDepositRepositoryImpl;
import digital.neobank.features.broker.termDeposit.UserTotalDepositResult;
import digital.neobank.features.broker.termDeposit.WithdrawOverviewResponse;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class BrokerResultMapper implements Function1 {
    // Selects which mapping to run
    public final int index;

    /**
     * Any int is accepted; all values outside 0 to 28 select the default branch.
     */
    public BrokerResultMapper(int i) {
        index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast throws ClassCastException if the argument's runtime type does not match the
        // branch, so callers must pair each index with the matching response type.
        switch (index) {
            case 0:
                return BrokerRepositoryImpl.applyCheckCustomerFundsResponseDto((CheckCustomerFundsResponseDto) obj);
            case 1:
                return BrokerRepositoryImpl.applyChangeSejamShebaOtpResponse((ChangeSejamShebaOtpResponse) obj);
            case 2:
                return BrokerRepositoryImpl.applyBrokerIntroResponseDto((BrokerIntroResponseDto) obj);
            case 3:
                // Raw List casts check only that the argument is a List; the element types are not
                // checked here.
                return BrokerRepositoryImpl.applyListA((List) obj);
            case 4:
                return BrokerRepositoryImpl.applyDownloadCertificateResponseDto((DownloadCustomerFundCertificateResponseDto) obj);
            case 5:
                // This branch passes the argument through without a cast, so it accepts any
                // object.
                return BrokerRepositoryImpl.applyObject(obj);
            case 6:
                return BrokerRepositoryImpl.applyDownloadContractResponseDto((DownloadCustomerFundContractResponseDto) obj);
            case 7:
                return BrokerRepositoryImpl.applyUnit((R3.z_2) obj);
            case 8:
                return BrokerRepositoryImpl.applyCheckSejamResponseDto((CheckSejamResponseDto) obj);
            case 9:
                return BrokerRepositoryImpl.applySaveUnitRequestResponseA((SaveUnitRequestResponse) obj);
            case 10:
                return BrokerRepositoryImpl.applyBrokerCancellationOtpResponseA((BrokerCancellationOtpResponse) obj);
            case 11:
                return BrokerRepositoryImpl.applySaveUnitRequestResponseC((SaveUnitRequestResponse) obj);
            case 12:
                return BrokerRepositoryImpl.applyRequestReceiptResponse((RequestReceiptResponse) obj);
            case 13:
                return BrokerRepositoryImpl.applyBrokerCancellationOtpResponseB((BrokerCancellationOtpResponse) obj);
            case 14:
                return BrokerRepositoryImpl.applyListB((List) obj);
            // These two branches take a fund list item and call into the adapter rather than a
            // repository.
            case 15:
                return BrokerFundListAdapter.noopItemClick((GetFundListResponseDto) obj);
            case 16:
                return BrokerFundListAdapter.FundViewHolder.noopEnabledClick((GetFundListResponseDto) obj);
            // From here on every branch forwards into TermDepositRepositoryImpl. Indexes 22, 25
            // and 28 all take a TermDepositContractDto but call different methods.
            case 17:
                return TermDepositRepositoryImpl.forwardConfirmAccount((ConfirmTermDepositAccountResponse) obj);
            case 18:
                return TermDepositRepositoryImpl.forwardTotalDeposit((UserTotalDepositResult) obj);
            case 19:
                return TermDepositRepositoryImpl.forwardTermDepositAccountRecord((TermDepositAccountResponse) obj);
            case 20:
                return TermDepositRepositoryImpl.forwardDownloadContract((DownloadContractResponse) obj);
            case 21:
                return TermDepositRepositoryImpl.forwardReceipt((ReceiptResponse) obj);
            case 22:
                return TermDepositRepositoryImpl.forwardTermDepositContractEntry((TermDepositContractDto) obj);
            case 23:
                return TermDepositRepositoryImpl.forwardOpenAccountOverview((OpenAccountOverviewResponse) obj);
            case 24:
                return TermDepositRepositoryImpl.forwardTypeList((List) obj);
            case 25:
                return TermDepositRepositoryImpl.forwardTermDepositContractRecord((TermDepositContractDto) obj);
            case 26:
                return TermDepositRepositoryImpl.forwardUserTermDepositAccounts((ListUserTermDepositAccountsResponse) obj);
            case 27:
                return TermDepositRepositoryImpl.forwardDepositWithdrawalRecord((DepositWithdrawalResponse) obj);
            case 28:
                return TermDepositRepositoryImpl.forwardTermDepositContract((TermDepositContractDto) obj);
            // Index 29 and any other unmatched value, negatives included, end up here and cast to
            // WithdrawOverviewResponse.
            default:
                return TermDepositRepositoryImpl.forwardWithdrawOverview((WithdrawOverviewResponse) obj);
        }
    }
}
