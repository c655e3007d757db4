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

    void goToCalendar();

    void goToAccounts();

    void goToAbout();

    void goToTerms();

    void goToRules();

    void goBack();

    void goToDashboard();

    void goToSupport(String title, String subTitle);

    void goToWebPage(String url);

    /**
     * When hideBottomNavigationMenu is omitted through AdvocacyNavigation it is false; the context
     * has no default.
     */
    void goToMainWithPopStack(Context context, boolean hideBottomNavigationMenu);

    void goToCardList();

    void goToLanguage();

    void goToSecurity();

    void goToDocumentUpload(Fragment fragment, boolean isAsset, int requestCodeToReplace, String navigatedFrom );

    void goToRegisterForm(String phone, String code, String nationalCode, String birthDate, boolean withMobile, String title, boolean hideBottomNavigationMenu, String navigatedFrom);

    void goToInvitationCode(boolean hideBottomNavigationMenu);

    void goToIntraBanksTransferActivity(boolean hideBottomNavigationMenu);

    void goToPinSetup(boolean isChangingPassword);

    void goToFragmentPage(Fragment fragment, String navigatedFrom, boolean addToBackStack);

    void goToLoanList();

    void goToLoanRequest(String loanNumber, String permittedLoanAmount, String title, double loanAmount, String duration, boolean onlyWaitingFor);

    void goToTransferReceipt(String sourceCard, String destinationCard, long amount, String navigatedFrom);

    void goToHelp();

    void goToSearch();

    void goToProfile();

    void goToBankCardDetails(String cardNumber, BankCardDto cardDto);

    void goToFaq();

    void goToContacts();

    void goToOnboarding();

    void goToBalance();

    void goToIntro();

    /**
     * When requestCodeToReplace is omitted through AdvocacyNavigation it is -1.
     */
    void gotoCreateAccount(int requestCodeToReplace);

    void goToSplashScreen();

    void goToStatements();

    /**
     * When cif and nationalCode are omitted through AdvocacyNavigation they arrive as "", not
     * null. isAssetRegister has no default.
     */
    void goToLogin(boolean isAssetRegister, String cif, String nationalCode);

    void goToPassword(String username);

    void goToNotifications(String navigatedFrom);

    void goToMessage(String messageId);

    void goToFragmentWithResult(Fragment fragment, int requestCode, String title, String navigatedFrom);

    void goToFragmentForResult(Fragment fragment, int requestCode);

    void goToFundList(GetFundListResponseDto fundList, String navigatedFrom);

    void goToPaymentConfirmation(double amountValueFa, String depositNumberLabel, String depositNumberValue, String destinationNumberLabel, String destinationNumberValue);

    void goToPaymentHistory();

    void goToWebView(String url);

    void goToHome();

    void goToSplash();

    void goToDetail(String title);

    void goToDeposit(String depositNumber);

    void goToTrustedDevice(Context context, RequestTrustedDeviceResult result);

    void goToLinkDevice(String resStatus, String result);

    void goToTicket();

    void goToTransfer(String amount, String deposit, String iban, String description);

    void goToTransactionDetail(String deepLinkData, int notificationId);

    void goToReferral(String deepLinkData);

    void goToFragmentScreen(Fragment fragment);

    void goToBranch(String deepLinkData);

    void goToNewAccount();

    void goToPayBill();

    void goToAmountConfirm(double amount, String srcDepositName, String desDepositName, String note, String navigatedFrom);

    void goToOpenAccountResult(GetLastOpenAccountResponse lastOpenAccountResponse);

    void goToInbox(String deepLinkData);

    void gotoNewEPromissoryNote(EpnDetailsDto epnDetailsDto);

    void goToNewEPromissoryNoteForGuarantee(GetSyncedGuaranteeFlowStepsResponse response);

    /**
     * closeForMRZ is a boxed Boolean, so null is a third value distinct from false, and the helper
     * default is null. The helper defaults registerUser to true and asset to false.
     */
    void gotoFaceVideoWithResult(Fragment fragment, int requestCodeToReplace, String duration, String signBase64, String signedSign, String signedAt, boolean registerUser, boolean asset, Boolean closeForMRZ, Bundle bundle);

    /**
     * Activity-hosted counterpart of the Fragment overload; both helpers apply the same defaults.
     */
    void gotoFaceVideoWithResult(Activity activity, int requestCodeToReplace, String duration, String signBase64, String signedSign, String signedAt, boolean registerUser, boolean asset, Boolean closeForMRZ, Bundle bundle);

    void goToDeeplink(String deepLinkData);

    void goToSetBiometric(boolean isSignUp, boolean isRemoteSdk, boolean isAsset);

    void gotoNewEPromissoryNoteWithResult(Activity activity, EpnDetailsDto epnDetailsDto, boolean isCallFromMefaFlow);

    void gotoIranianCreditScore(FlowType2 flowType2);

    void gotoCampaignActivity(String deepLinkData);

    void gotoCampaignOpenAccount(String deepLinkData);

    void gotoInstallmentLoan(String selectedLoanType, LastRequestedProductInfo lastRequestedProductInfo, LoansStatus loansStatus, String flowId);

    void goToPickImage(Fragment fragment, int requestCodeToReplace, String cameraDescription, String galleryDescription, String navigatedFrom);

    void goToPickEvidenceImageWithResult(Fragment fragment, int requestCodeToReplace, String navigatedFrom, String imsDocumentItemId, boolean isPenaltyRemovalDocument);

    /**
     * AdvocacyNavigation defaults evidenceType to a new empty list, and flowType, listResponse and
     * evidenceId to null.
     */
    void gotoCollaterals(FlowType2 flowType, GetSyncedAdvanceMoneyStepStatusListResponse listResponse, String evidenceId, ArrayList<String> evidenceType);

    void gotoCollateralsResult(boolean isNeededToChangeMaturityDateUsage, int loanAmount, Fragment navigatedFrom, FlowType2 flowType, GetSyncedAdvanceMoneyStepStatusListResponse listResponse, ArrayList<String> evidenceType);

    void gotoCollateralsFromGuarantor(FlowType2 flowType, GetSyncedGuaranteeFlowStepsResponse response, String evidenceId, ArrayList<String> evidenceType);

    /**
     * When registerId is omitted through AdvocacyNavigation it is "".
     */
    void goToVamino(String registerId);

    void gotoSelectShebaAccount(Fragment fragment, int requestCodeToReplace, boolean hideSystemsAccounts, String selectedAccount);

    void goToWallet(String registerId);

    void goToQr(Context context);

    void goToPage(String pageId);

    void goToSettings();

    void goToMenu();
}
