package digital.neobank.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse;
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse;
import digital.neobank.features.advanceMoney.LastRequestedProductInfo;
import digital.neobank.features.advanceMoney.LoansStatus;
import digital.neobank.features.broker.GetFundListResponseDto;
import digital.neobank.features.collatral.EpnDetailsDto;
import digital.neobank.features.openAccount.GetLastOpenAccountResponse;
import digital.neobank.features.register.RequestTrustedDeviceResult;

import java.util.ArrayList;

/**
 * Navigation entry points, one per destination. Optional arguments are filled by the static
 * helpers in AdvocacyNavigation, whose mask bits follow these parameter positions. Adding,
 * removing or reordering a parameter shifts those bits, so the helpers must change with it.
 */
public interface AppFlowNavigator {

    void openStandingOrder();

    void openAccountTransactionHistory();

    void openAboutUs();

    void openCardActivation();

    void openSetTransactionPin();

    void openNotificationSettings();

    void openMainRoute();

    void openFundDetail(String fundDsCode, String whichPAge);

    void openUrl(String url);

    /**
     * When needShowNotActivatedCardView is omitted through AdvocacyNavigation it is false; the
     * context has no default.
     */
    void openMainWithCardNotice(Context context, boolean needShowNotActivatedCardView);

    void openMyCards();

    // The home tab's "bankAccountDetails" and "card2card" services (MyBankFragment)
    void openBankAccountDetailBankFragment(long accountId);

    void openCardTransferFragment();

    void openFollowAccountCardActivation();

    void openPointingSystem();

    void openCardSelectionForResult(Fragment activity, boolean saveCard, int requestCode, String title);

    void openIntraBankTransferDetails(String state, String submitDetails, String bankAccountDetail, String accountName, boolean hasAccountNumber, String digitalSignature, boolean fromDestinationAccount, String saveDestinationNumber);

    void openInvitationCode(boolean isFromAutoStart);

    void openStanaTransfer(boolean fromCreateServerPattern);

    void openSignUp(boolean logout);

    void openMobileBankServicesWithDetails(Fragment activity, String details, boolean needServerPattern);

    void openBroker();

    void openIntraBankTransfer(String state, String sumbitDetails, String intraTransferTypeDetails, double paymentRequest, String accountName, boolean hasAccountNumber);

    void openAccountTransactions(String accountNo, String accountType, long account_id, String bankImage);

    void openCarServices();

    void openCardManagement();

    void openProfileEdit();

    void openCardPin(String cardPinType, BankCardDto cardDto);

    void openFaq();

    void openContactUs();

    void openChangePhoneNumber();

    void openMandatoryAppUpdate();

    void openIntro();

    /**
     * When step is omitted through AdvocacyNavigation it is -1.
     */
    void openAccountStep(int step);

    void openGainPointDescription();

    void openDigitalCheque();

    /**
     * When notificationId and hyperLink are omitted through AdvocacyNavigation they arrive as "",
     * not null. logout has no default.
     */
    void openSignUpWithLink(boolean logout, String notificationId, String hyperLink);

    void openDigitalSignature(String status);

    void openIntroWithNotification(String notificationId);

    void openRenewCard(String renewCardId);

    void openPickFaceImage(Fragment activity, int requestCode, String title, String desc);

    void openContactPickerForResult(Fragment activity, int requestCode);

    void openFundDto(GetFundListResponseDto funddto, String whichPAge);

    void openSmartTransactions(double remaining, String accountId, String accountNumber, String sourceCardNumber, String sourceShebaNumber);

    void openCardRenewal();

    void ignoreUrl(String url);

    void openMain();

    void openSplash();

    void openBrokerPage(String whichPAge);

    void openBillPayment(String accountId);

    void openSignUpWithDeviceResult(Context context, RequestTrustedDeviceResult requestTrustedDeviceResult);

    void openDrugstore(String title, String businessProductType);

    void openDirectDebit();

    void openCardToCard(String accountNumber, String state, String submit, String cardProperties);

    void openTermDeposit(String nationalId, int status);

    void openRenewCardAfterAccountOpen(String renewCardId);

    void openMobileBankServicesList(Fragment activity);

    void openRenewCardReturn(String renewCardId);

    void openInviteFriends();

    void openAppDataUpdate();

    void openSmartStandingOrder(double amountDouble, String sourceDestination, String customTransactionId, String destinationDescription, String destinationNumber);

    void openFollowOpenAccount(GetLastOpenAccountResponse account);

    void openAppUpdate(String updateUrl);

    void openEpn(EpnDetailsDto epnDetailsDto);

    void openEpnWithSyncResponse(GetSyncedGuaranteeFlowStepsResponse response);

    /**
     * isDeaf is a boxed Boolean, so null is a third value distinct from false, and the helper
     * default is null. The helper defaults isLoggedIn to true and isFromForgetPassword to false.
     */
    void openFaceVideoPicker(Fragment activity, int requestCode, String title, String videoSentence, String guideForVideoSentence, String guideForVideoTitle, boolean isLoggedIn, boolean isFromForgetPassword, Boolean isDeaf, Bundle fromWhichFlow);

    /**
     * Activity-hosted counterpart of the Fragment overload; both helpers apply the same defaults.
     */
    void openFaceVideoPickerForResult(Activity activity, int requestCode, String title, String videoSentence, String guideForVideoSentence, String guideForVideoTitle, boolean isLoggedIn, boolean isFromForgetPassword, Boolean isDeaf, Bundle fromWhichFlow);

    void openInternetPackage(String accountId);

    void openBiometricActivation(boolean needIgnoreBiometricActivation, boolean needInvitationCode, boolean registrationMode);

    void openEpnForResult(Activity activity, EpnDetailsDto epnDetailsDto, boolean vaminoNotCompleted);

    void openCreditScore(FlowType2 fromWhere);

    void openCampaign(String id);

    void openOpenAccountCampaign(String status);

    void openInstallmentLoan(String loanType, LastRequestedProductInfo lastRequestInfo, LoansStatus loanState, String loanTitle);

    void openFaceImagePicker(Fragment activity, int requestCode, String title, String desc, String imageAddress);

    void openEvidenceImagePicker(Fragment activity, int requestCode, String title, String desc, boolean useVerticalLayout);

    /**
     * AdvocacyNavigation defaults allowedCollateralTypes to a new empty list, and fromWhere,
     * loanSyncResponse and advanceMoneyId to null.
     */
    void openCollateralForAdvance(FlowType2 fromWhere, GetSyncedAdvanceMoneyStepStatusListResponse loanSyncResponse, String advanceMoneyId, ArrayList<String> allowedCollateralTypes);

    void openCollateralForResult(boolean fromEpn, int requestCode, Fragment activity, FlowType2 fromWhere, GetSyncedAdvanceMoneyStepStatusListResponse loanSyncResponse, ArrayList<String> allowedCollateralTypes);

    void openCollateralForGuarantee(FlowType2 fromWhere, GetSyncedGuaranteeFlowStepsResponse loanSyncResponse, String advanceMoneyId, ArrayList<String> allowedCollateralTypes);

    /**
     * When advanceMoneyId is omitted through AdvocacyNavigation it is "".
     */
    void openVaminoFlow(String advanceMoneyId);

    /** An organization's advance money: the loans' flow (VaminoActivity) for that organization. */
    void openAdvanceMoney(long organizationId);

    /** A merchant's payment (MerchantPaymentActivity): the merchant, its product and attributes, and the value. */
    void openMerchantPayment(String name, String iconUrl, String color, String attributes, long productId, double value);

    void openAccountSelectionForResult(Fragment activity, int requestCode, boolean filterDigitalAccounts, String title);

    // The transfer forms' destination IBAN picker (MyAccountsActivity's favourite IBANs)
    void openShebaSelectionForResult(Fragment activity, int requestCode, boolean filterDigitalAccounts, String title);

    void openCardToCardAccount(String accountNumber);

    void openLogoutWithClearCache(Context context);

    void openTransactionsReportExport(String accountNo);

    void openForgotPassword();

    void openLifeStyle();

    void openMyAccounts(Fragment activity, int requestCode);
}
