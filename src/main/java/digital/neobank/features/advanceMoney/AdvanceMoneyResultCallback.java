/*
 * Lets one ValueCallback implementation serve twelve static result handlers in several feature
 * screens, each taking a View and a typed result. The caller sets the handler index and the View
 * in the constructor, and both stay fixed. invoke casts its Object argument to the type the
 * selected handler expects and returns that handler's result unchanged.
 */
package digital.neobank.features.advanceMoney;

import android.view.View;

import callbacks.ValueCallback;

import digital.neobank.features.loans.vamino.VaminoSettlementSummeryFragment;
import digital.neobank.features.loans.vamino.VaminoSettlementTransactionPinFragment;
import digital.neobank.features.mobileBankServices.PayaSummeryFragment;
import digital.neobank.features.mobileBankServices.SatnaSummeryFragment;
import digital.neobank.features.mobileBankServices.TransactionConfrimResultDto;
import digital.neobank.features.openAccount.UpdateUserDocumentResponse;
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraSelectDisabilityDocumentTypeFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureNewPhoneNumberFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureTermAndRulesFragment;
import digital.neobank.features.profile.digitalSignature.NewRequestUserDigitalSignatureResponse;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreNewPhoneNumberFragment;

// Shared result handler for several fragments; index selects which handler runs.
public final class AdvanceMoneyResultCallback implements ValueCallback {
    /**
     * Cases 0 through 10 each name a specific handler; any other value, including negatives,
     * reaches the default branch.
     */
    public final int index;
    /**
     * Passed as the first argument to whichever handler the index selects.
     */
    public final View view;

    public AdvanceMoneyResultCallback(View view, int i) {
        this.index = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's runtime type must match the case. For example, index 1 with a
        // RequestSettleAdvanceMoneyResultDto throws ClassCastException before any handler runs.
        switch (this.index) {
            case 0:
                // Cases 0, 4 and 5 take the same settlement result type but hand it to three
                // different screens.
                return AdvanceMoneyInstallmentSummeryFragment.openSettleScreen(this.view, (RequestSettleAdvanceMoneyResultDto) obj);
            case 1:
                return FollowAdvanceMoneyFragment.navigateToDetailScreen(this.view, (AdvanceMoneyDto) obj);
            case 2:
                return FollowAdvanceMoneyFragment.navigateToWaitingOrLoanScreen(this.view, (AdvanceMoneyDto) obj);
            case 3:
                return FollowAdvanceMoneyFragment.navigateToPendingScreen(this.view, (AdvanceMoneyDto) obj);
            case 4:
                return VaminoSettlementSummeryFragment.openSettleScreen(this.view, (RequestSettleAdvanceMoneyResultDto) obj);
            case 5:
                return VaminoSettlementTransactionPinFragment.onSettleResult(this.view, (RequestSettleAdvanceMoneyResultDto) obj);
            case 6:
                return PayaSummeryFragment.onConfirmedNavigate(this.view, (TransactionConfrimResultDto) obj);
            case 7:
                return SatnaSummeryFragment.onTransactionConfirmed(this.view, (TransactionConfrimResultDto) obj);
            case 8:
                // Cases 8 and 10 cast to Boolean; a null obj passes the cast and reaches the
                // handler as null.
                return DigitalSignatureNewPhoneNumberFragment.onNextStepReady(this.view, (Boolean) obj);
            case 9:
                return DigitalSignatureTermAndRulesFragment.openTransactionPin(this.view, (NewRequestUserDigitalSignatureResponse) obj);
            case 10:
                return IranianCreditScoreNewPhoneNumberFragment.openVerifyPhoneAction(this.view, (Boolean) obj);
            default:
                // Catches every index outside 0 to 10, for example 11 or -1, and expects an
                // UpdateUserDocumentResponse.
                return OpenAccountExtraSelectDisabilityDocumentTypeFragment.onUpdateDocumentResponse(this.view, (UpdateUserDocumentResponse) obj);
        }
    }
}
