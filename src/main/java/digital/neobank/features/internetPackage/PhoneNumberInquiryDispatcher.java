/*
 * Wraps a static call and its two captured values so it can run later as a no-argument callback;
 * the index picks which static method runs, and the two Object fields are cast to that method's
 * parameter types only when invoke runs. The targets span internet-package, intra-bank transfer,
 * lifestyle and loan screens, so whoever builds an instance must pair an index with values of
 * exactly the types its case casts to. invoke returns whatever the chosen method returns.
 */
package digital.neobank.features.internetPackage;

import android.view.View;

import app.ui.binding.ListScreenBinding3;
import callbacktypes.NoArgCallback;
import callbacktypes.ValueCallback;
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse;
import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse;
import digital.neobank.features.advanceMoney.LoanResponseInfo;
import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.directDebit.MandateResponse;
import digital.neobank.features.intraBanksMoneyTransfer.FormType;
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksMoneyTransferRepository;
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksTransactionPinFragment;
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksTransactionSummeryFragment;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeDto;
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRecordResponse;
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusEnterTransactionPinFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusTermsAndRulesFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusHistoryAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusTransactionRequestsHistoryFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaPlusTransferReasonFragment;
import digital.neobank.features.lifeStyle.LifeStyleDetailsFragment;
import digital.neobank.features.lifeStyle.LifeStyleListFragment;
import digital.neobank.features.lifeStyle.LifeStyleStepsFragment;
import digital.neobank.features.lifeStyle.LifeStyleSuccessDetailsFragment;
import digital.neobank.features.lifeStyle.LifeStyleTransactionPinFragment;
import digital.neobank.features.loans.InstallmentInfoDetailAdapter;
import digital.neobank.features.loans.LoanDetailsFragment;
import digital.neobank.features.loans.installmentLoan.InfoDetail;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanAmountSelectionDetailFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorConfirmationFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorInfoFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorResultFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanStepsFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanWagePrePayFragment;
import digital.neobank.features.loans.installmentLoan.changePhoneNumber.InstallmentLoanVerifyPhoneFragment;
import digital.neobank.features.profile.UserProfileDto;
import digital.neobank.platform.custom_views.CustomETMobileNumber;
import digital.neobank.platform.custom_views.ItemSelectAdapter;

// Runs one of several deferred two-argument calls, chosen by index.
public final class PhoneNumberInquiryDispatcher
    implements NoArgCallback {
  /**
   * Selects the case in invoke; 0 to 28 each have a case, and any other value, negative included,
   * falls to the default.
   */
  public final int index;
  /**
   * Held as Object and cast per case; every case except 0 passes it as the target's first
   * parameter.
   */
  public final Object receiver;
  /**
   * Second parameter of the target in every case except 0, where it goes first.
   */
  public final Object argument;

  public PhoneNumberInquiryDispatcher(Object receiver, Object argument, int index) {
    this.index = index;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    // A value of the wrong type only fails here, as a ClassCastException at the cast, not when the
    // dispatcher is built; a null receiver or argument passes every reference cast.
    switch (index) {
      case 0:
        // Case 0 swaps the order: argument must be the fragment and receiver the UserProfileDto,
        // so filling the fields the other way round fails at the cast.
        return InternetPackagePhoneNumberInquiryFragment.onProfileResult((InternetPackagePhoneNumberInquiryFragment) this.argument,
                (UserProfileDto) this.receiver);
      case 1:
        // Cases 1 and 8 both hand a repository and a status filter to a factory, one on the
        // internet-package repository and one on the intra-bank transfer repository; the built
        // object is what invoke returns.
        return InternetPackageRepositoryImpl.newPagingSource((InternetPackageRepositoryImpl) this.receiver,
                (Status) this.argument);
      case 2:
        return InternetPackageListAdapter.InternetPackageViewHolder.invokeItemClick((InternetPackageListAdapter.InternetPackageViewHolder) this.receiver,
                (InternetPackageDto) this.argument);
      case 3:
        return InternetPackageRecordAdapter.InternetPackageRecordViewHolder.invokeItemClick((InternetPackageRecordAdapter.InternetPackageRecordViewHolder) this.receiver,
                (InternetPackageRecordResponse) this.argument);
      case 4:
        // Here, and in cases 5, 14, 15, 21, 24, 26, 27 and 28, the fragment is the argument and
        // the receiver holds the data, adapter or flag passed to it.
        return InternetPackageTransactionsFragment.onStatusItemClicked((ItemSelectAdapter) this.receiver,
                (InternetPackageTransactionsFragment) this.argument);
      case 5:
        return InternetPackageWaitingForPurchaseFragment.onNumberChanged((String) this.receiver,
                (InternetPackageWaitingForPurchaseFragment) this.argument);
      case 6:
        return SavedNumberAdapter.SavedNumberViewHolder.invokeItemClick((SavedNumberAdapter.SavedNumberViewHolder) this.receiver,
                (SavedNumberResponse) this.argument);
      case 7:
        // The receiver here is the callback itself, not a view holder, and the argument is the
        // transfer-type item handed to it.
        return IntraTransferTypeAdapter.TransferTypeViewHolder.dispatchClick((ValueCallback) this.receiver,
                (IntraTransferTypeDto) this.argument);
      case 8:
        return IntraBanksMoneyTransferRepository.createSatnaPlusHistorySource((IntraBanksMoneyTransferRepository) this.receiver,
                (SatnaPlusRequestStatus) this.argument);
      case 9:
        // Cases 9, 11, 20 and the default each pair a PIN or verify-phone fragment with the
        // clicked View.
        return IntraBanksTransactionPinFragment.onSubmitClickedHandler((IntraBanksTransactionPinFragment) this.receiver,
                (View) this.argument);
      case 10:
        return IntraBanksTransactionSummeryFragment.applyTransferTypeCallback((IntraBanksTransactionSummeryFragment) this.receiver,
                (IntraTransferTypeDto) this.argument);
      case 11:
        return SatnaPlusEnterTransactionPinFragment.onSubmitClicked((SatnaPlusEnterTransactionPinFragment) this.receiver,
                (View) this.argument);
      case 12:
        return SatnaPlusTermsAndRulesFragment.showReceipt((SatnaPlusTermsAndRulesFragment) this.receiver,
                (GetSatnaPlusDetailsResponseDto) this.argument);
      case 13:
        return SatnaPlusHistoryAdapter.RecordViewHolder.forwardClick((SatnaPlusHistoryAdapter.RecordViewHolder) this.receiver,
                (SatnaPlusRecordResponse) this.argument);
      case 14:
        return SatnaPlusTransactionRequestsHistoryFragment.handleStatusFilter((ItemSelectAdapter) this.receiver,
                (SatnaPlusTransactionRequestsHistoryFragment) this.argument);
      case 15:
        return SatnaPlusTransferReasonFragment.onFormTypeSubmit((FormType) this.receiver,
                (SatnaPlusTransferReasonFragment) this.argument);
      case 16:
        return LifeStyleDetailsFragment.onMandateResponseReceived((LifeStyleDetailsFragment) this.receiver,
                (MandateResponse) this.argument);
      case 17:
        return LifeStyleListFragment.onInfoChanged((LifeStyleListFragment) this.receiver,
                (MandateResponse) this.argument);
      case 18:
        return LifeStyleStepsFragment.onInfoSectionResult((LifeStyleStepsFragment) this.receiver,
                (MandateDetailsResponse) this.argument);
      case 19:
        return LifeStyleSuccessDetailsFragment.handleMandateDetails((LifeStyleSuccessDetailsFragment) this.receiver,
                (MandateDetailsResponse) this.argument);
      case 20:
        return LifeStyleTransactionPinFragment.onSubmitClickedRef((LifeStyleTransactionPinFragment) this.receiver,
                (View) this.argument);
      case 21:
        return LoanDetailsFragment.onInstallmentPaymentClick((LoanResponseInfo) this.receiver,
                (LoanDetailsFragment) this.argument);
      case 22:
        // The receiver is a view binding rather than a holder or fragment.
        return InstallmentInfoDetailAdapter.InfoDetailViewHolder.onInfoDetailClick((ListScreenBinding3) this.receiver,
                (InfoDetail) this.argument);
      case 23:
        return InstallmentLoanAmountSelectionDetailFragment.onReceiptInfoLoaded((InstallmentLoanAmountSelectionDetailFragment) this.receiver,
                (GetInstallmentLoanInitialReceiptInfoResponse) this.argument);
      case 24:
        return InstallmentLoanGuarantorConfirmationFragment.onGuarantorInfoLoaded((GetGuarantorRequestInfoResponse) this.receiver,
                (InstallmentLoanGuarantorConfirmationFragment) this.argument);
      case 25:
        return InstallmentLoanGuarantorInfoFragment.onMobileNumberAction((InstallmentLoanGuarantorInfoFragment) this.receiver,
                (CustomETMobileNumber) this.argument);
      case 26:
        return InstallmentLoanGuarantorResultFragment.onSendRequest((GetGuarantorRequestInfoResponse) this.receiver,
                (InstallmentLoanGuarantorResultFragment) this.argument);
      case 27:
        // The flag arrives boxed, as a Boolean held in the receiver field.
        return InstallmentLoanStepsFragment.onGuarantorRequiredChanged((Boolean) this.receiver,
                (InstallmentLoanStepsFragment) this.argument);
      case 28:
        return InstallmentLoanWagePrePayFragment.checkBalance((GetInstallmentLoanInitialReceiptInfoResponse) this.receiver,
                (InstallmentLoanWagePrePayFragment) this.argument);
      default:
        // Reached by index 29 and by any other index outside 0 to 28, so such an index runs this
        // call rather than failing.
        return InstallmentLoanVerifyPhoneFragment.relaySubmitClicked((InstallmentLoanVerifyPhoneFragment) this.receiver,
                (View) this.argument);
    }
  }
}
