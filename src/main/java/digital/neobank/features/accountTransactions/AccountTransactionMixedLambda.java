/*
 * Packs single-argument success and error callbacks for several view models and one fragment into
 * one class. An index picks the handler, and the stored target and flag are passed along with the
 * incoming value. The target is held as Object and cast in each case, so it must match the type
 * that the chosen index expects.
 */
package digital.neobank.features.accountTransactions;

import callbacks.ValueCallback;

import digital.neobank.core.base.BaseViewModel;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse;
import digital.neobank.features.broker.BrokerViewModel;
import digital.neobank.features.cardPins.CardPinsViewModel;
import digital.neobank.features.cardPins.SetCardPin1OtpResult;
import digital.neobank.features.chargePackage.ChargePackageViewModel;
import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.internetPackage.SavedNumberListResponse;
import digital.neobank.features.lifeStyle.LifeStyleViewModel;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel;
import digital.neobank.features.myCards.BlockCardResponseDto;
import digital.neobank.features.myCards.CardsViewModel;
import digital.neobank.features.myCards.RenewCardSubmitRequestFragment;

import java.util.List;

public final /* synthetic */ class AccountTransactionMixedLambda implements ValueCallback {
    public final /* synthetic */ int index;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Object target;

    /**
     * The two constructors set the same three fields in different parameter orders; this one
     * accepts any Object target.
     */
    public AccountTransactionMixedLambda(int index, Object target, boolean flag) {
        this.index = index;
        this.target = target;
        this.flag = flag;
    }

    /**
     * This form takes the flag first and accepts only a BaseViewModel as the target.
     */
    public AccountTransactionMixedLambda(boolean flag, BaseViewModel baseViewModel, int index2) {
        index = index2;
        this.flag = flag;
        target = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                // Cases 0 and 2 pass the flag before the target, while the other cases pass the
                // target first, matching each handler's parameter order.
                return AccountTransactionViewModel.LoadReceiptCoroutine.onReceiptSuccess(this.flag, (AccountTransactionViewModel) this.target, (ReceiptResponse) obj);
            }
            case 1: {
                return BrokerViewModel.LoadFundsWithRefresh.onSuccess((BrokerViewModel) this.target, this.flag, (List) obj);
            }
            case 2: {
                return CardPinsViewModel.SetCardPinOtpAction.onSetPinOtpSuccess(this.flag, (CardPinsViewModel) this.target, (SetCardPin1OtpResult) obj);
            }
            case 3: {
                return ChargePackageViewModel.SavedNumbersJob.onSavedNumbersSuccess((ChargePackageViewModel) this.target, this.flag, (SavedNumberListResponse) obj);
            }
            case 4: {
                return LifeStyleViewModel.MandateDetailsCoroutine.onMandateDetailsSuccess((LifeStyleViewModel) this.target, this.flag, (MandateDetailsResponse) obj);
            }
            case 5: {
                return InstallmentLoanViewModel.PaymentInvoiceLoader.onSuccess((InstallmentLoanViewModel) this.target, this.flag, (GetPaymentInvoiceResponse) obj);
            }
            case 6: {
                return CardsViewModel.BlockCardAction.onBlockCardSuccess((CardsViewModel) this.target, this.flag, (BlockCardResponseDto) obj);
            }
            default: {
                // Any index other than 0 to 6 treats the value as a GeneralServerError, the only
                // error handler in this class, and casts the target to the renew card fragment.
                return RenewCardSubmitRequestFragment.onSubmitError((RenewCardSubmitRequestFragment) this.target, this.flag, (GeneralServerError) obj);
            }
        }
    }
}
