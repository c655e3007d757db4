/*
 * One-argument callback shared by many screens, view models and DAOs. It captures two values at
 * construction; when invoked with a third, it calls the static handler picked by kind with all
 * three. The kind a caller passes fixes what the captured values mean and their order. invoke only
 * casts them, so a mismatch between a kind and the constructor values shows up as a
 * ClassCastException when the callback runs, not when it is built. The callback keeps strong
 * references to both captured values for as long as it lives.
 */
package digital.neobank.features.lifeStyle;

import android.view.View;

import app.ui.binding.ListItemBinding2;
import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.accountTransactions.ReceiptResponse;
import digital.neobank.features.advanceMoney.CalculateAdvanceMoneyDto;
import digital.neobank.features.advanceMoney.GetGuaranteeRequestInfoResponse;
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse;
import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse;
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse;
import digital.neobank.features.advanceMoney.GuaranteeRequest;
import digital.neobank.features.advanceMoney.RespondToGuaranteeRequestResponse;
import digital.neobank.features.advanceMoney.VaminoHistoryResponse;
import digital.neobank.features.directDebit.MandateResponse;
import digital.neobank.features.loans.FollowLoansFragment;
import digital.neobank.features.loans.LoansMainPageFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanAmountSelectionDetailFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorInfoFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorResultFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel;
import digital.neobank.features.loans.installmentLoan.changePhoneNumber.InstallmentLoanChangePhoneNemberFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanGuarantorDetailsFragment;
import digital.neobank.features.loans.installmentLoan.history.InstallmentSettlementHistoryInvoiceFragment;
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanSettlementInvoiceFragment;
import digital.neobank.features.loans.vamino.VaminoSelectProductDetailsFragment;
import digital.neobank.features.loans.vamino.VaminoSettlementInvoiceFragment;
import digital.neobank.features.mainPage.MainPageViewModel;
import digital.neobank.features.mobileBankServices.BankDtoDaoImpl;
import digital.neobank.features.mobileBankServices.InternalTransactionFormFragment;
import digital.neobank.features.mobileBankServices.InternalTransactionInvoiceFragment;
import digital.neobank.features.mobileBankServices.InternalTransactionSummeryFragment;
import digital.neobank.features.mobileBankServices.PayaSummeryFragment;
import digital.neobank.features.mobileBankServices.SatnaSummeryFragment;
import digital.neobank.features.myAccounts.BankDtoDao;
import digital.neobank.features.myAccounts.MyAccountsViewModel;
import digital.neobank.features.myCards.CardDaoImpl;
import digital.neobank.features.profile.TransactionPinCheckResultDto;
import digital.neobank.features.profile.TransactionPinSetRequestDto;
import digital.neobank.platform.custom_views.ItemModel;
import forms.FormState;

import java.util.ArrayList;
import java.util.List;

// Shared callback whose kind selects which handler receives the two captured values.
public final class LifeStyleMultiCallback
        implements CallbackTypes.ValueCallback {
    /**
     * Set once from the constructor's third parameter. Values 0 to 28 each have a case, and
     * anything else reaches the default branch.
     */
    public final int kind;
    /**
     * Usually the fragment or view model that owns the handler, with some exceptions. In kinds 4,
     * 6, 7, 13, 14 and 21 it is a data value and the owner is secondArg. In kinds 9, 19 and 27 it
     * is a kotlinx.coroutines.M_2 and the view model is secondArg. In kind 20 it is an ArrayList
     * and there is no owner.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The kind is the last argument, after the two captured values. For example, new
     * LifeStyleMultiCallback(fragment, receipt, 0) later routes a boolean to
     * LifeStyleInvoiceFragment.onPermissionResult.
     */
    public LifeStyleMultiCallback(Object obj, Object obj2, int n) {
        this.kind = n;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cases are not in numeric order, and the default label sits between cases 28 and 4.
        // Java matches case labels regardless of their position, so kinds 4, 7, 13, 11 and 12
        // still reach their own branches and only unmatched values take the default.
        switch (kind) {
            case 0:
                // Casting obj to boolean unboxes it, so a null value here throws
                // NullPointerException. The same holds for kinds 15, 16, 18 and 21.
                return LifeStyleInvoiceFragment.onPermissionResult((LifeStyleInvoiceFragment) this.firstArg, (ReceiptDto) this.secondArg, (boolean) obj);
            case 1:
                return LifeStyleViewModel.MandateResponseCoroutine.onMandatesLoaded((LifeStyleViewModel) this.firstArg, (String) this.secondArg, (MandateResponse) obj);
            case 2:
                // obj is passed uncast, as in kind 10, so any value, including null, reaches
                // onPinSetSuccess.
                return LifeStyleViewModel.TransactionPinSetCoroutine.onPinSetSuccess((LifeStyleViewModel) this.firstArg, (TransactionPinSetRequestDto) this.secondArg, obj);
            case 17:
                return VaminoSelectProductDetailsFragment.submitAdvanceMoney((VaminoSelectProductDetailsFragment) this.firstArg, (CalculateAdvanceMoneyDto) this.secondArg, (BankAccount) obj);
            case 19:
                return MainPageViewModel.LoadCoroutine.onListLoaded((kotlinx.coroutines.M_2) this.firstArg, (MainPageViewModel) this.secondArg, (List) obj);
            case 23:
                // Kinds 23, 26, 28 and the default pair a DAO in firstArg with the data to insert
                // in secondArg, and they receive a FormState as the invoked value.
                return BankDtoDaoImpl.insertAllInConnection((BankDtoDaoImpl) this.firstArg, (List) this.secondArg, (FormState) obj);
            case 27:
                return MyAccountsViewModel.LaunchSaveBanksCoroutine.launchSaveBanks((kotlinx.coroutines.M_2) this.firstArg, (MyAccountsViewModel) this.secondArg, (List) obj);
            case 3:
                return FollowLoansFragment.openVaminoSettlement((FollowLoansFragment) this.firstArg, (View) this.secondArg, (VaminoHistoryResponse) obj);
            case 6:
                return InstallmentLoanAmountSelectionDetailFragment.onAccountSelected((GetInstallmentLoanInitialReceiptInfoResponse) this.firstArg, (InstallmentLoanAmountSelectionDetailFragment) this.secondArg, (BankAccount) obj);
            case 9:
                return InstallmentLoanViewModel.BankListCoroutine.startBankList((kotlinx.coroutines.M_2) this.firstArg, (InstallmentLoanViewModel) this.secondArg, (List) obj);
            case 16:
                return InstallmentLoanSettlementInvoiceFragment.onCopyCompletedAction((InstallmentLoanSettlementInvoiceFragment) this.firstArg, (String) this.secondArg, (boolean) obj);
            case 20:
                // All three values are lists: firstArg must be an ArrayList, while secondArg and
                // obj may be any List.
                return InternalTransactionFormFragment.mergeFavoriteBanks((ArrayList) this.firstArg, (List) this.secondArg, (List) obj);
            case 5:
                // secondArg is itself a CallbackTypes.NoArgCallback, which is handed on to
                // onTransactionPinChecked.
                return LoansMainPageFragment.onTransactionPinChecked((LoansMainPageFragment) this.firstArg, (CallbackTypes.NoArgCallback) this.secondArg, (TransactionPinCheckResultDto) obj);
            case 8:
                return InstallmentLoanGuarantorResultFragment.onResultLoaded((InstallmentLoanGuarantorResultFragment) this.firstArg, (String) this.secondArg, (GetGuarantorRequestInfoResponse) obj);
            case 21:
                return InternalTransactionInvoiceFragment.downloadReceipt((ReceiptResponse) this.firstArg, (InternalTransactionInvoiceFragment) this.secondArg, (boolean) obj);
            case 22:
                return InternalTransactionSummeryFragment.onFavoritesLoaded((InternalTransactionSummeryFragment) this.firstArg, (String) this.secondArg, (List) obj);
            case 10:
                return InstallmentLoanViewModel.SetTransactionPinCoroutine.onPinSetSuccess((InstallmentLoanViewModel) this.firstArg, (TransactionPinSetRequestDto) this.secondArg, obj);
            case 14:
                return InstallmentLoanGuarantorDetailsFragment.onGuaranteeResponded((GetGuaranteeRequestInfoResponse) this.firstArg, (InstallmentLoanGuarantorDetailsFragment) this.secondArg, (RespondToGuaranteeRequestResponse) obj);
            case 15:
                return InstallmentSettlementHistoryInvoiceFragment.handleImageSaved((InstallmentSettlementHistoryInvoiceFragment) this.firstArg, (String) this.secondArg, (boolean) obj);
            case 18:
                return VaminoSettlementInvoiceFragment.onDownloadResult((VaminoSettlementInvoiceFragment) this.firstArg, (ReceiptDto) this.secondArg, (boolean) obj);
            case 24:
                return PayaSummeryFragment.observeTransactionList((PayaSummeryFragment) this.firstArg, (View) this.secondArg, (List) obj);
            case 25:
                return SatnaSummeryFragment.observeBanks((SatnaSummeryFragment) this.firstArg, (View) this.secondArg, (List) obj);
            case 26:
                return BankDtoDao.insertBankDtosInTransaction((BankDtoDao) this.firstArg, (List) this.secondArg, (FormState) obj);
            case 28:
                return CardDaoImpl.insertCardPropertiesOnConnection((CardDaoImpl) this.firstArg, (CardProperties) this.secondArg, (FormState) obj);
            default:
                // Any kind outside 0 to 28, such as 29 or a negative value, lands here and needs a
                // CardDaoImpl and a List.
                return CardDaoImpl.insertBankDtoBatch((CardDaoImpl) this.firstArg, (List) this.secondArg, (FormState) obj);
            case 4:
                // obj is cast to Boolean, not boolean. Unlike the unboxing cases, a null value
                // therefore passes through to onResultReceived.
                return LoansMainPageFragment.onResultReceived((String) this.firstArg, (LoansMainPageFragment) this.secondArg, (Boolean) obj);
            case 7:
                return InstallmentLoanGuarantorInfoFragment.onRelationItemSelected((ListItemBinding2) this.firstArg, (InstallmentLoanGuarantorInfoFragment) this.secondArg, (ItemModel) obj);
            case 13:
                return InstallmentLoanGuarantorDetailsFragment.onRequestInfoFetched((GuaranteeRequest) this.firstArg, (InstallmentLoanGuarantorDetailsFragment) this.secondArg, (GetGuaranteeRequestInfoResponse) obj);
            case 11:
                // secondArg is a CharSequence fixed at construction, while obj arrives as a String
                // when the callback runs.
                return InstallmentLoanChangePhoneNemberFragment.PhoneNumberTextWatcher.handlePhoneTextChanged((InstallmentLoanChangePhoneNemberFragment) this.firstArg, (CharSequence) this.secondArg, (String) obj);
            case 12:
                return InstallmentLoanGuarantorDetailsFragment.onSyncedStepsLoaded((InstallmentLoanGuarantorDetailsFragment) this.firstArg, (String) this.secondArg, (GetSyncedGuaranteeFlowStepsResponse) obj);
        }
    }
}
