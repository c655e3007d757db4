/*
 * Routes a single callback result into one of thirty term-deposit view model handlers, picked by
 * the selector fixed at construction. invoke casts the argument to the type the chosen handler
 * expects, calls it with the bound view model and returns its result. Selectors 0 to 28 each name
 * a handler, and every other value, negative ones included, falls to LoadContract.onFailure. Apart
 * from selector 0, the handlers come in pairs on consecutive selectors, the odd one taking a
 * Failure and the even one the payload, so the selector must match the result type delivered.
 */
package digital.neobank.features.broker.termDeposit;

import Z3.l_2;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto;
import digital.neobank.features.profile.TransactionPinCheckResultDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.List;

// One callback class bound to a view model; the selector picks the result handler to run.
public final class TermDepositResultHandler implements l_2 {
    /**
     * invoke never inspects the argument's runtime type, so this value alone decides the handler.
     */
    public final int selector;
    public final TermDepositViewModel viewModel;

    /**
     * Binds the view model that every handler call receives as its first argument.
     */
    public TermDepositResultHandler(TermDepositViewModel termDepositViewModel, int selector) {
        this.selector = selector;
        this.viewModel = termDepositViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The Boolean is unboxed before the call, so a null argument throws
                // NullPointerException here instead of reaching LogShowing.onResult.
                Object result = TermDepositViewModel.LogShowing.onResult(this.viewModel, ((Boolean) obj).booleanValue());
                return result;
            case 1:
                Object result2 = TermDepositViewModel.PinCheck.onFailure(this.viewModel, (Failure) obj);
                return result2;
            case 2:
                Object result3 = TermDepositViewModel.PinCheck.onSuccess(this.viewModel, (TransactionPinCheckResultDto) obj);
                return result3;
            case 3:
                Object result4 = TermDepositViewModel.PinWithdrawal.onFailure(this.viewModel, (Failure) obj);
                return result4;
            case 4:
                // PinWithdrawal, WithdrawTermDeposit and RequestDepositWithdrawal all accept a
                // DepositWithdrawalResponse, so only the selector tells these three outcomes
                // apart.
                Object result5 = TermDepositViewModel.PinWithdrawal.onSuccess(this.viewModel, (DepositWithdrawalResponse) obj);
                return result5;
            case 5:
                Object result6 = TermDepositViewModel.ConfirmTermDeposit.onFailure(this.viewModel, (Failure) obj);
                return result6;
            case 6:
                Object result7 = TermDepositViewModel.ConfirmTermDeposit.onSuccess(this.viewModel, (ConfirmTermDepositAccountResponse) obj);
                return result7;
            case 7:
                Object result8 = TermDepositViewModel.OpenTermDeposit.onFailure(this.viewModel, (Failure) obj);
                return result8;
            case 8:
                Object result9 = TermDepositViewModel.OpenTermDeposit.onSuccess(this.viewModel, (CreateAccountResponse) obj);
                return result9;
            case 9:
                Object result10 = TermDepositViewModel.WithdrawTermDeposit.onFailure(this.viewModel, (Failure) obj);
                return result10;
            case 10:
                Object result11 = TermDepositViewModel.WithdrawTermDeposit.onSuccess(this.viewModel, (DepositWithdrawalResponse) obj);
                return result11;
            case 11:
                Object result12 = TermDepositViewModel.ShowContract.onFailure(this.viewModel, (Failure) obj);
                return result12;
            case 12:
                Object result13 = TermDepositViewModel.ShowContract.onSuccess(this.viewModel, (DownloadContractResponse) obj);
                return result13;
            case 13:
                Object result14 = TermDepositViewModel.RefreshUserAssessmentList.onFailure(this.viewModel, (Failure) obj);
                return result14;
            case 14:
                // The list is cast raw, so its element type is not checked here.
                Object result15 = TermDepositViewModel.RefreshUserAssessmentList.onSuccess(this.viewModel, (List) obj);
                return result15;
            case 15:
                Object result16 = TermDepositViewModel.DebtStatus.onFailure(this.viewModel, (Failure) obj);
                return result16;
            case 16:
                Object result17 = TermDepositViewModel.DebtStatus.onSuccess(this.viewModel, (CustomerDebtStatusResponse) obj);
                return result17;
            case 17:
                Object result18 = TermDepositViewModel.FundList.onFailure(this.viewModel, (Failure) obj);
                return result18;
            case 18:
                // Same raw List cast as selector 14, leaving the element type unchecked.
                Object result19 = TermDepositViewModel.FundList.onSuccess(this.viewModel, (List) obj);
                return result19;
            case 19:
                Object result20 = TermDepositViewModel.RequestDepositWithdrawal.onFailure(this.viewModel, (Failure) obj);
                return result20;
            case 20:
                Object result21 = TermDepositViewModel.RequestDepositWithdrawal.onSuccess(this.viewModel, (DepositWithdrawalResponse) obj);
                return result21;
            case 21:
                Object result22 = TermDepositViewModel.RetrieveDigitalSignature.onFailure(this.viewModel, (Failure) obj);
                return result22;
            case 22:
                // The digital-signature and product-assessment results use types imported from the
                // profile and advance-money packages.
                Object result23 = TermDepositViewModel.RetrieveDigitalSignature.onSuccess(this.viewModel, (GetLastRequestUserDigitalSignatureResponse) obj);
                return result23;
            case 23:
                Object result24 = TermDepositViewModel.ProductAssessment.onFailure(this.viewModel, (Failure) obj);
                return result24;
            case 24:
                Object result25 = TermDepositViewModel.ProductAssessment.onSuccess(this.viewModel, (AssessmentOnProductResponseDto) obj);
                return result25;
            case 25:
                Object result26 = TermDepositViewModel.SendReceiptDetails.onFailure(this.viewModel, (Failure) obj);
                return result26;
            case 26:
                Object result27 = TermDepositViewModel.SendReceiptDetails.onSuccess(this.viewModel, (ReceiptResponse) obj);
                return result27;
            case 27:
                Object result28 = TermDepositViewModel.AccountDetails.onFailure(this.viewModel, (Failure) obj);
                return result28;
            case 28:
                // AccountDetails.onSuccess takes the same TermDepositAccountResponse type that
                // OpenTermDepositFromStepper.onSuccess takes in TermDepositAccountResultHandler.
                Object result29 = TermDepositViewModel.AccountDetails.onSuccess(this.viewModel, (TermDepositAccountResponse) obj);
                return result29;
            // Catches selector 29 and every unlisted value, giving LoadContract its failure
            // handler; its success handler is selector 0 of TermDepositAccountResultHandler.
            default:
                Object result30 = TermDepositViewModel.LoadContract.onFailure(this.viewModel, (Failure) obj);
                return result30;
        }
    }
}
