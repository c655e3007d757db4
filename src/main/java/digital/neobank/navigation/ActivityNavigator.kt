/*
 * Turns the navigation requests of AppFlowNavigator into Android activity launches. Most methods
 * build an explicit Intent for one screen, put their arguments in as extras under fixed string
 * keys, and start it through the stored Context. Launches from that Context add
 * FLAG_ACTIVITY_NEW_TASK. The for-result methods start from a Fragment or Activity the caller
 * passes in, so the answer comes back to that caller under its request code. Several screens are
 * opened by more than one method, and those launches differ only in their extras. The key strings
 * and value types are shared with the receiving activities, so both sides must change together.
 */
package digital.neobank.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment

import digital.neobank.core.util.BankCardDto
import digital.neobank.features.UpdateApp.UpdateAppActivity
import digital.neobank.features.accountTransactionReportExport.AccountTransactionsReportExportActivity
import digital.neobank.features.accountTransactions.AccountTransactionActivity
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.advanceMoney.LastRequestedProductInfo
import digital.neobank.features.advanceMoney.LoansStatus
import digital.neobank.features.billPayment.BillPaymentActivity
import digital.neobank.features.biometric.BiometricActiveActivity
import digital.neobank.features.broker.BrokerActivity
import digital.neobank.features.broker.GetFundListResponseDto
import digital.neobank.features.broker.termDeposit.TermDepositActivity
import digital.neobank.features.campaign.CampaignActivity
import digital.neobank.features.carServices.CarServicesActivity
import digital.neobank.features.cardToCard.CardToCardActivity
import digital.neobank.features.collatral.CollateralActivity
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.cheque.DigitalChequeActivity
import digital.neobank.features.contact.ContactsActivity
import digital.neobank.features.directDebit.DirectDebitActivity
import digital.neobank.features.drugStore.DrugstoreActivity
import digital.neobank.features.followAccounts.FollowOpenAccountActivity
import digital.neobank.features.forgetPassword.ForgotPasswordActivity
import digital.neobank.features.internetPackage.InternetPackageActivity
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksMoneyTransferActivity
import digital.neobank.features.intro.IntroActivity
import digital.neobank.features.lifeStyle.LifeStyleActivity
import digital.neobank.features.loans.installmentLoan.InstallmentLoanActivity
import digital.neobank.features.loans.vamino.VaminoActivity
import digital.neobank.features.merchantPayment.MerchantPaymentActivity
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mobileBankServices.MobileBankServicesActivity
import digital.neobank.features.myAccounts.MyAccountsActivity
import digital.neobank.features.myCards.MyCardsActivity
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountActivity
import digital.neobank.features.openAccount.campaignAndWage.OpenAccountCampaignActivity
import digital.neobank.features.pickPhoto.PickPhotoActivity
import digital.neobank.features.points.GainPointDescriptionActivity
import digital.neobank.features.profile.ProfileSettingActivity
import digital.neobank.features.profile.digitalSignature.DigitalSignatureActivity
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreActivity
import digital.neobank.features.profile.newEPromissoryNote.NewEPNActivity
import digital.neobank.features.register.RequestTrustedDeviceResult
import digital.neobank.features.reports.ReportWalletActivity
import digital.neobank.features.w2wReceive.W2WReceiveActivity
import digital.neobank.features.w2wTransfer.W2WTransferActivity
import digital.neobank.features.register.SignUpActivity
import digital.neobank.features.smartTransaction.SmartTransactionsActivity
import digital.neobank.features.splash.SplashActivity
import digital.neobank.features.standingOrder.StandingOrderActivity

import java.util.ArrayList

/**
 * Holds one Context. It builds each explicit Intent and starts every launch that has no Fragment,
 * Activity or Context of its own to start from. That Context need not be an Activity, and Android
 * needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context, so those launches
 * add the flag.
 */
class ActivityNavigator(
    private val context: Context,
) : AppFlowNavigator {

    override fun openBiometricActivation(
        needIgnoreBiometricActivation: Boolean,
        needInvitationCode: Boolean,
        registrationMode: Boolean,
    ) {
        // All three Booleans are written every time, so BiometricActiveActivity always finds the
        // keys present, even when a value is false.
        context.startActivity(Intent(context, BiometricActiveActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_NEED_IGNORE_BIOMETRIC_ACTIVATION", needIgnoreBiometricActivation)
            putExtra("EXTRA_NEED_INVITATION_CODE", needInvitationCode)
            putExtra("EXTRA_BIOMETRIC_ACTIVATION_MODE", registrationMode)
        })
    }

    override fun openMerchantPayment(name: String, iconUrl: String, color: String, attributes: String, productId: Long, value: Double) {
        // productId goes in as a Long and value as a Double, and a Bundle keeps those types. The
        // receiver must read them with getLongExtra and getDoubleExtra. Reading productId 42L with
        // getIntExtra, for example, gives back the default value instead of 42.
        context.startActivity(Intent(context, MerchantPaymentActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTERA_MERCHANT_PAY_NAME", name)
            putExtra("EXTERA_MERCHANT_PAY_ICON", iconUrl)
            putExtra("EXTERA_MERCHANT_PAY_COLOR", color)
            putExtra("EXTERA_MERCHANT_PAY_ATTRS", attributes)
            putExtra("EXTERA_MERCHANT_PAY_PRODUCT_ID", productId)
            putExtra("EXTERA_MERCHANT_PAY_VALUE", value)
        })
    }

    override fun openAdvanceMoney(organizationId: Long) {
        // openAdvanceMoney and openVaminoFlow both start VaminoActivity and differ only in which
        // single key they set: an organization id (Long) here, an advance money id (String) below.
        context.startActivity(Intent(context, VaminoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_LOAN_ORGANIZATION_ID", organizationId)
        })
    }

    override fun openVaminoFlow(advanceMoneyId: String?) {
        context.startActivity(Intent(context, VaminoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null advanceMoneyId is still written, so the key is present with a null value. The
            // collateral methods instead leave out null ids entirely.
            putExtra("EXTRA_ADVANCE_MONEY_ID", advanceMoneyId)
        })
    }

    override fun openCollateralForAdvance(
        fromWhere: FlowType2?,
        loanSyncResponse: GetSyncedAdvanceMoneyStepStatusListResponse?,
        advanceMoneyId: String?,
        allowedCollateralTypes: ArrayList<String>?,
    ) {
        context.startActivity(Intent(context, CollateralActivity::class.java).apply {
            // Each optional argument is written only when it is non-null, so a missing value shows
            // up as an absent key, not a null entry.
            fromWhere?.let { putExtra("EXTRA_FROM_WHERE", fromWhere) }
            loanSyncResponse?.let { putExtra("EXTRA_LOAN_SYNC_RESPONSE", loanSyncResponse) }
            advanceMoneyId?.let { putExtra("EXTRA_ADVANCE_MONEY_ID", advanceMoneyId) }
            // An empty list is treated like null. For example, an empty ArrayList puts no
            // ALLOWED_COLLATERAL_TYPES key, while a list holding "A" puts a one-element string
            // list.
            allowedCollateralTypes?.takeIf { it.isNotEmpty() }?.let {
                putStringArrayListExtra("ALLOWED_COLLATERAL_TYPES", allowedCollateralTypes)
            }
            // The flag is added after the extras, but order inside apply does not matter, because
            // the Intent is only handed to startActivity once apply has returned.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openStandingOrder() {
        context.startActivity(Intent(context, StandingOrderActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openBroker() {
        context.startActivity(Intent(context, BrokerActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openAboutUs() {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            // The value written under EXTRA_PROFILE_PAGE is one of several page names this class
            // sends to ProfileSettingActivity: about us, set transaction pin, notifications, FAQ,
            // invitation code, contact us, invite friends, app data update and profile edit.
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_PROFILE_ABOUT_US")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openAccountStep(step: Int) {
        context.startActivity(Intent(context, OpenAccountActivity::class.java).apply {
            // The step number is sent as an Int under OPEN_ACCOUNT_SUN_STEP, a key name used
            // exactly as it stands.
            putExtra("OPEN_ACCOUNT_SUN_STEP", step)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openIntro() {
        context.startActivity(Intent(context, IntroActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openCardPin(cardPinType: String, cardDto: BankCardDto) {
        context.startActivity(Intent(context, MyCardsActivity::class.java).apply {
            // Both the card object and the PIN type string travel together. Apart from these two
            // extras, this launch of MyCardsActivity differs from the other MyCardsActivity
            // launches only in which keys are present.
            putExtra("EXTRA_BANK_CARD_MODEL", cardDto)
            putExtra("EXTRA_BANK_CARD_PIN_TYPE", cardPinType)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openCardActivation() {
        context.startActivity(Intent(context, MyCardsActivity::class.java).apply {
            // The value repeats the key name, so only the key's presence matters. That is what
            // separates this launch from openCardManagement and openCardRenewal, which start the
            // same activity with their own marker keys.
            putExtra("EXTRA_BANK_CARD_ACTIVATION", "EXTRA_BANK_CARD_ACTIVATION")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openSetTransactionPin() {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_SETTING_SET_TRANSACTION_PIN")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openOpenAccountCampaign(status: String) {
        context.startActivity(Intent(context, OpenAccountCampaignActivity::class.java).apply {
            // The status text is passed through unchanged under EXTRA_STATUS_NAME.
            putExtra("EXTRA_STATUS_NAME", status)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openDigitalSignature(status: String) {
        context.startActivity(Intent(context, DigitalSignatureActivity::class.java).apply {
            putExtra("EXTRA_DIGITAL_SIGN_STATUS_TYPE", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openCollateralForResult(
        fromEpn: Boolean,
        requestCode: Int,
        activity: Fragment,
        fromWhere: FlowType2?,
        loanSyncResponse: GetSyncedAdvanceMoneyStepStatusListResponse?,
        allowedCollateralTypes: ArrayList<String>?,
    ) {
        // Started from the Fragment, so no NEW_TASK flag is added. The result goes to that
        // Fragment's onActivityResult with the same requestCode. Unlike openCollateralForAdvance,
        // there is no advance money id. IS_FROM_EPN_NAVIGATION is always written, so it is present
        // as false rather than absent.
        activity.startActivityForResult(Intent(context, CollateralActivity::class.java).apply {
            fromWhere?.let { putExtra("EXTRA_FROM_WHERE", fromWhere) }
            loanSyncResponse?.let { putExtra("EXTRA_LOAN_SYNC_RESPONSE", loanSyncResponse) }
            putExtra("IS_FROM_EPN_NAVIGATION", fromEpn)
            allowedCollateralTypes?.takeIf { it.isNotEmpty() }?.let {
                putStringArrayListExtra("ALLOWED_COLLATERAL_TYPES", allowedCollateralTypes)
            }
        }, requestCode)
    }

    override fun openFundDetail(fundDsCode: String, whichPAge: String) {
        context.startActivity(Intent(context, BrokerActivity::class.java).apply {
            // WHICH_PAGE is shared with openBrokerPage and openFundDto. This launch adds a fund
            // code on top of it, while openFundDto adds a whole fund object instead.
            putExtra("EXTRA_INVESMENT_FUNDS_DETAIL_CODE", fundDsCode)
            putExtra("WHICH_PAGE", whichPAge)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openNotificationSettings() {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_PROFILE_NOTIFICATIONS")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openRenewCard(renewCardId: String) {
        context.startActivity(Intent(context, MyCardsActivity::class.java).apply {
            // The same renew card id is sent under one of three keys across the renew methods:
            // EXTRA_FOLLOW_RENEW_CARD_ID here, and the OPEN_ACCOUNT and OPEN_ACCOUNT_RETURN
            // variants further down. Which key is present is the only difference between these
            // launches.
            putExtra("EXTRA_FOLLOW_RENEW_CARD_ID", renewCardId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openTermDeposit(nationalId: String?, status: Int) {
        context.startActivity(Intent(context, TermDepositActivity::class.java).apply {
            // nationalId is written even when null, so the key is present with a null value.
            // status goes in as an Int under EXTERA_START_DESTINATION.
            putExtra("EXTERA_NATIONAL_ID", nationalId)
            putExtra("EXTERA_START_DESTINATION", status)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openEpnForResult(
        activity: Activity,
        epnDetailsDto: EpnDetailsDto,
        vaminoNotCompleted: Boolean,
    ) {
        // The request code is fixed at 1, not passed in. The calling Activity must therefore check
        // for requestCode 1 in onActivityResult to pick up this screen's answer.
        activity.startActivityForResult(
            Intent(context, NewEPNActivity::class.java).apply {
                // Same DETAILS_OF_EPN key as openEpn, plus the VAMINO_NOT_COMPLETED Boolean, which
                // is always written.
                putExtra("DETAILS_OF_EPN", epnDetailsDto)
                putExtra("VAMINO_NOT_COMPLETED", vaminoNotCompleted)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }, 1
        )
    }

    override fun openCampaign(id: String?) {
        context.startActivity(Intent(context, CampaignActivity::class.java).apply {
            // A null campaign id is written as a null-valued extra, not left out.
            putExtra("EXTRA_CAMPAIGN_ID", id)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openFollowAccountCardActivation() {
        context.startActivity(Intent(context, FollowOpenAccountActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Sets the card activation flag to true. Compared with openFollowOpenAccount, this is
            // the only difference on the same activity.
            putExtra("EXTRA_CARD_ACTIVATION", true)
        })
    }

    override fun openBillPayment(accountId: String) {
        context.startActivity(Intent(context, BillPaymentActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_BILL_ACCOUNT_ID", accountId)
        })
    }

    override fun openSignUp(logout: Boolean) {
        context.startActivity(Intent(context, SignUpActivity::class.java).apply {
            // EXTRA_LOGOUT is written only when logout is true. With false the key is absent, so
            // the receiver falls back to whatever default it reads with.
            if (logout) {
                putExtra("EXTRA_LOGOUT", true)
            }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openPointingSystem() {
        context.startActivity(Intent(context, NewPointingSystemActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openFaq() {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_PROFILE_FAQ")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openFaceImagePicker(
        activity: Fragment,
        requestCode: Int,
        title: String,
        desc: String,
        imageAddress: String,
    ) {
        // EXTRA_IS_LOGGED_IN is always true here. The title uses the CONFIRM key, and an image
        // address is added. openPickFaceImage uses the PICK title key and has no address, even
        // though both share the description key.
        activity.startActivityForResult(Intent(context, PickPhotoActivity::class.java).apply {
            putExtra("EXTRA_CONFIRM_FACE_IMAGE_TITLE", title)
            putExtra("EXTRA_IS_LOGGED_IN", true)
            putExtra("EXTRA_PICK_FACE_IMAGE_DESCRIPION", desc)
            putExtra("EXTRA_CONFIRM_FACE_IMAGE_ADDRESS", imageAddress)
        }, requestCode)
    }

    override fun openBrokerPage(whichPAge: String) {
        // Opens BrokerActivity with only a page name, unlike openFundDetail and openFundDto, which
        // also carry a fund.
        context.startActivity(Intent(context, BrokerActivity::class.java).apply {
            putExtra("WHICH_PAGE", whichPAge)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openInstallmentLoan(
        loanType: String?,
        lastRequestInfo: LastRequestedProductInfo?,
        loanState: LoansStatus?,
        loanTitle: String?,
    ) {
        context.startActivity(Intent(context, InstallmentLoanActivity::class.java).apply {
            // loanType and lastRequestInfo are written as given, null included.
            putExtra("EXTRA_LOAN_TYPE", loanType)
            putExtra("EXTRA_LAST_REQUEST_INFO", lastRequestInfo)
            // loanState is sent as its toString() text. A null loanState becomes the four-letter
            // text "null", so the key is never absent.
            putExtra("EXTRA_LOAN_STATE", loanState.toString())
            // A null title becomes the empty string, so EXTRA_LOAN_TITLE_NEW always holds a
            // non-null String.
            putExtra("EXTRA_LOAN_TITLE_NEW", loanTitle ?: "")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openCardToCard(
        accountNumber: String,
        state: String,
        submit: String,
        cardProperties: String,
    ) {
        // Writes all four strings. openCardTransferFragment sends none, and openCardToCardAccount
        // sends only the account number key.
        context.startActivity(Intent(context, CardToCardActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_CARD_TO_CARD_ACCOUNT_NUMBER", accountNumber)
            putExtra("EXTRA_CARDS_STATE", state)
            putExtra("EXTRA_CARDS_DETAILS", cardProperties)
            putExtra("EXTRA_CARDS_SUBMIT_REQUEST_DETAILS", submit)
        })
    }

    override fun openCardSelectionForResult(
        activity: Fragment,
        saveCard: Boolean,
        requestCode: Int,
        title: String,
    ) {
        // All three extras are always written. The result comes back to the Fragment's
        // onActivityResult under requestCode.
        activity.startActivityForResult(Intent(context, MyCardsActivity::class.java).apply {
            putExtra("EXTERA_BANK_CARD_RESULT_MODE", true)
            putExtra("EXTERA_SOURCE_BANK_CARD_RESULT_MODE", saveCard)
            putExtra("EXTERA_SELECT_BANK_CARD_TITLE", title)
        }, requestCode)
    }

    override fun openIntroWithNotification(notificationId: String?) {
        context.startActivity(Intent(context, IntroActivity::class.java).apply {
            // A null notificationId is still written as a null-valued key. openSignUpWithLink does
            // it differently and leaves the key out when the id is null.
            putExtra("NOTIFICATION_ID_EXTRA", notificationId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openCarServices() {
        context.startActivity(Intent(context, CarServicesActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openPickFaceImage(
        activity: Fragment,
        requestCode: Int,
        title: String,
        desc: String,
    ) {
        activity.startActivityForResult(Intent(context, PickPhotoActivity::class.java).apply {
            // This launch, like openFaceImagePicker, always marks the user as logged in.
            // openFaceVideoPicker instead takes that value from its caller.
            putExtra("EXTRA_PICK_FACE_IMAGE_TITLE", title)
            putExtra("EXTRA_IS_LOGGED_IN", true)
            putExtra("EXTRA_PICK_FACE_IMAGE_DESCRIPION", desc)
        }, requestCode)
    }

    override fun openSmartTransactions(
        remaining: Double,
        accountId: String,
        accountNumber: String,
        sourceCardNumber: String,
        sourceShebaNumber: String,
    ) {
        context.startActivity(Intent(context, SmartTransactionsActivity::class.java).apply {
            // The balance goes in as a Double. EXTRA_ACCOUNT_ID is a String here, but
            // openBankAccountDetailBankFragment and openAccountTransactions put a Long under the
            // same key name for other activities.
            putExtra("EXTRA_BALANCE_SMART_TRANSACTIONS", remaining)
            putExtra("EXTRA_ACCOUNT_ID", accountId)
            putExtra("EXTRA_ACCOUNT_NUMBER", accountNumber)
            putExtra("EXTRA_SOURCE_CARD_NUMBER", sourceCardNumber)
            putExtra("EXTRA_SOURCE_SHEBA_NUMBER", sourceShebaNumber)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun ignoreUrl(url: String) {
    }

    override fun openUrl(url: String) {
        // Builds an implicit ACTION_VIEW Intent, so the system picks whichever app handles the
        // URI's scheme. Uri.parse does not validate the text, and if no app can handle the result,
        // startActivity throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Carries the same marker extra as openMainRoute. An outside app that handles the URI is
        // free to ignore it.
        intent.putExtra("EXTRA_MAIN_ROUTE", "EXTRA_MAIN_ROUTE")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * addNextIntentWithParentStack places any parent activities declared for SignUpActivity in the
     * manifest ahead of it, and startActivities starts the whole chain at once. Back therefore
     * walks up to those parents instead of leaving the app. With no declared parent, the stack
     * holds SignUpActivity alone.
     */
    override fun openSignUpWithLink(
        logout: Boolean,
        notificationId: String?,
        hyperLink: String?,
    ) {
        // The Intent is built into a local and handed to the task stack builder below.
        val intent = Intent(context, SignUpActivity::class.java).apply {
            if (logout) {
                putExtra("EXTRA_LOGOUT", true)
            }
            // Unlike openIntroWithNotification, the notification id and link are written only when
            // non-null, so a null argument leaves the key absent.
            notificationId?.let { putExtra("NOTIFICATION_ID_EXTRA", notificationId) }
            hyperLink?.let { putExtra("HYPER_LINK_EXTRA", hyperLink) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The one SignUp launch: the builder starts the Intent with its extras and flags.
        TaskStackBuilder.create(context).addNextIntentWithParentStack(intent).startActivities()
    }

    override fun openMyCards() {
        context.startActivity(Intent(context, MyCardsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    // MyAccountsActivity opens the account's detail screen for EXTRA_ACCOUNT_ID
    override fun openBankAccountDetailBankFragment(accountId: Long) {
        context.startActivity(Intent(context, MyAccountsActivity::class.java).apply {
            // The account id goes in as a Long, so MyAccountsActivity must read it with
            // getLongExtra. The String account ids other screens receive under the same key name
            // would not be seen by that getter.
            putExtra("EXTRA_ACCOUNT_ID", accountId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    // Card to card with nothing filled in (every extra of CardToCardActivity is optional)
    override fun openCardTransferFragment() {
        context.startActivity(Intent(context, CardToCardActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openAccountSelectionForResult(activity: Fragment, requestCode: Int, filterDigitalAccounts: Boolean, title: String) {
        // MyAccountsActivity opens its account list in selection mode and returns the chosen
        // account to the Fragment's onActivityResult.
        activity.startActivityForResult(Intent(context, MyAccountsActivity::class.java).apply {
            // All three extras are always written, so the selection flag, the digital-account
            // filter and the title reach MyAccountsActivity together.
            putExtra("EXTRA_SELECT_ACCOUNT", true)
            putExtra("EXTRA_FILTER_DIGITAL_ACCOUNTS", filterDigitalAccounts)
            putExtra("EXTRA_SELECT_ACCOUNT_TITLE", title)
        }, requestCode)
    }

    override fun openShebaSelectionForResult(activity: Fragment, requestCode: Int, filterDigitalAccounts: Boolean, title: String) {
        // MyAccountsActivity opens its favourite IBANs in selection mode and returns the chosen one.
        activity.startActivityForResult(Intent(context, MyAccountsActivity::class.java).apply {
            // This launch sets only the IBAN selection flag and its own title key. None of the
            // account selection keys are set, so the two selection modes never arrive together.
            putExtra("EXTRA_SELECT_SHEBA", true)
            putExtra("EXTRA_SELECT_SHEBA_TITLE", title)
        }, requestCode)
    }

    override fun openMyAccounts(activity: Fragment, requestCode: Int) {
        // A bare Intent with no extras, so none of the selection keys above are present. The
        // result still returns to the Fragment under requestCode.
        activity.startActivityForResult(Intent(context, MyAccountsActivity::class.java), requestCode)
    }

    override fun openAppUpdate(updateUrl: String) {
        context.startActivity(Intent(context, UpdateAppActivity::class.java).apply {
            // The update link is passed on unchanged as the only extra.
            putExtra("EXTRA_UPDATE_APP_LINK", updateUrl)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openIntraBankTransfer(
        state: String,
        sumbitDetails: String,
        intraTransferTypeDetails: String,
        paymentRequest: Double,
        accountName: String,
        hasAccountNumber: Boolean,
    ) {
        context.startActivity(Intent(context, IntraBanksMoneyTransferActivity::class.java).apply {
            // openIntraBankTransfer, openIntraBankTransferDetails and openStanaTransfer all start
            // IntraBanksMoneyTransferActivity. The first two share the state, submit, destination
            // username and display-save keys. This method alone adds the transfer type and the
            // amount.
            putExtra("EXTRA_INTRA_STATE", state)
            putExtra("EXTRA_SUBMIT_INTRA_STATE", sumbitDetails)
            putExtra("EXTRA_INTRA_TRANSFER_TYPE", intraTransferTypeDetails)
            // The amount travels as a Double under EXTRA_INTRA_AMOUNT. For example, 1500.0 arrives
            // as 1500.0 through getDoubleExtra but as the default through getIntExtra.
            putExtra("EXTRA_INTRA_AMOUNT", paymentRequest)
            putExtra("EXTRA_INTRA_DESTINATION_USERNAME", accountName)
            putExtra("EXTRA_INTRA_DISPLAY_SAVE", hasAccountNumber)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openSignUpWithDeviceResult(
        context: Context,
        requestTrustedDeviceResult: RequestTrustedDeviceResult,
    ) {
        // The context parameter shadows the class field, so both the Intent and the launch use the
        // caller's Context. CLEAR_TASK together with NEW_TASK finishes every activity in the
        // existing task before SignUpActivity starts, so Back cannot return to them. Android
        // honours CLEAR_TASK only alongside NEW_TASK.
        context.startActivity(Intent(context, SignUpActivity::class.java).apply {
            // The whole result object travels under EXTRA_UPLOAD_VIDOE_REQUEST_ID, a key name used
            // exactly as it stands.
            putExtra("EXTRA_UPLOAD_VIDOE_REQUEST_ID", requestTrustedDeviceResult)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    override fun openIntraBankTransferDetails(
        state: String,
        submitDetails: String,
        bankAccountDetail: String,
        accountName: String,
        hasAccountNumber: Boolean,
        digitalSignature: String,
        fromDestinationAccount: Boolean,
        saveDestinationNumber: String,
    ) {
        context.startActivity(Intent(context, IntraBanksMoneyTransferActivity::class.java).apply {
            // This launch shares four keys with openIntraBankTransfer but sends no transfer type
            // or amount. It adds the account detail, the digital signature, the
            // destination-account flag and the saved destination number.
            putExtra("EXTRA_INTRA_STATE", state)
            putExtra("EXTRA_SUBMIT_INTRA_STATE", submitDetails)
            putExtra("EXTRA_INTRA_DESTINATION_USERNAME", accountName)
            putExtra("EXTRA_INTRA_DISPLAY_SAVE", hasAccountNumber)
            putExtra("EXTRA_DETAIL_SATNA", bankAccountDetail)
            putExtra("EXTRA_DIGITAL_SIGNATURE_SATNA", digitalSignature)
            putExtra(
                "EXTRA_FROM_IS_DESTINATION_ACCOUNT_FOR_CUSTOMER",
                fromDestinationAccount,
            )
            putExtra("EXTRA_SAVE_DESTINATION_NUMBER", saveDestinationNumber)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openMain() {
        // Plain launch with no extras. It keeps the existing task, unlike openMainWithCardNotice,
        // which clears it.
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openForgotPassword() {
        context.startActivity(Intent(context, ForgotPasswordActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openInvitationCode(isFromAutoStart: Boolean) {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_PROFILE_INVITATION_CODE")
            // isFromAutoStart is sent under EXTRA_FROM_REGISTER, next to the invitation code page
            // name.
            putExtra("EXTRA_FROM_REGISTER", isFromAutoStart)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openCardManagement() {
        context.startActivity(Intent(context, MyCardsActivity::class.java).apply {
            // A marker key whose value repeats its name, so presence alone tells this launch apart
            // from the other MyCardsActivity launches.
            putExtra("EXTRA_BANK_CARD_MANAGEMENT", "EXTRA_BANK_CARD_MANAGEMENT")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openChangePhoneNumber() {
        context.startActivity(Intent(context, SignUpActivity::class.java).apply {
            // Clears the task like the other SignUpActivity resets, so no screen from the session
            // stays behind SignUpActivity.
            putExtra("EXTRA_CHANGE_PHONE_NUMBER", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    override fun openInternetPackage(accountId: String) {
        // The account id is a String here under EXTRA_ACCOUNT_ID.
        context.startActivity(Intent(context, InternetPackageActivity::class.java).apply {
            putExtra("EXTRA_ACCOUNT_ID", accountId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openStanaTransfer(fromCreateServerPattern: Boolean) {
        context.startActivity(Intent(context, IntraBanksMoneyTransferActivity::class.java).apply {
            // The only extra is one Boolean. It is always written, so
            // IntraBanksMoneyTransferActivity sees false rather than a missing key.
            putExtra("EXTRA_STANA_TYPE", fromCreateServerPattern)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openMobileBankServicesWithDetails(
        activity: Fragment,
        details: String,
        needServerPattern: Boolean,
    ) {
        // Started through Fragment.startActivity, not for a result. It runs from the Fragment's
        // host activity, so no NEW_TASK flag is needed.
        activity.startActivity(Intent(context, MobileBankServicesActivity::class.java).apply {
            putExtra("EXTRA_INTERNAL_SUBMIT_DETAILS", details)
            putExtra("EXTRA_INTERNAL_SAVE_DESTINATION", needServerPattern)
        })
    }

    override fun openContactUs() {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_PROFILE_CONTACT_US")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openRenewCardAfterAccountOpen(renewCardId: String) {
        context.startActivity(Intent(context, MyCardsActivity::class.java).apply {
            // Same renew card id as openRenewCard, but under the open-account key, so the two
            // launches differ only in key name.
            putExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RENEW_CARD_ID", renewCardId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openMandatoryAppUpdate() {
        context.startActivity(Intent(context, UpdateAppActivity::class.java).apply {
            putExtra("EXTRA_UPDATE_APP_MANDATORY", "updateUrl")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openMobileBankServicesList(activity: Fragment) {
        // Same activity as openMobileBankServicesWithDetails but with no extras, so neither
        // details key is present.
        activity.startActivity(Intent(context, MobileBankServicesActivity::class.java))
    }

    override fun openFaceVideoPickerForResult(
        activity: Activity,
        requestCode: Int,
        title: String,
        videoSentence: String,
        guideForVideoSentence: String?,
        guideForVideoTitle: String?,
        isLoggedIn: Boolean,
        isFromForgetPassword: Boolean,
        isDeaf: Boolean?,
        fromWhichFlow: Bundle?,
    ) {
        // Puts the same extras as openFaceVideoPicker but starts from an Activity, so the result
        // arrives in that Activity's onActivityResult. A key change in one of the two methods must
        // be copied into the other.
        activity.startActivityForResult(Intent(context, PickPhotoActivity::class.java).apply {
            putExtra("EXTRA_PICK_FACE_VIDEO_TITLE", title)
            // The two guide strings may be null and are written anyway, as null-valued keys.
            putExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE", guideForVideoTitle)
            putExtra("EXTRA_IS_LOGGED_IN", isLoggedIn)
            putExtra("EXTRA_IS_FROM_FORGET_PASSWORD", isFromForgetPassword)
            putExtra("EXTRA_PICK_FACE_VIDEO_GUID_DESCRIPTION", guideForVideoSentence)
            putExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION", videoSentence)
            // isDeaf is written only when non-null. Null leaves the key absent, while false stores
            // an explicit false, and hasExtra is the only way to tell the two apart.
            isDeaf?.let { putExtra("EXTRA_IS_DEAF", it) }
            // The caller's Bundle is nested as a single extra, written even when null.
            putExtra("EXTRA_FROM_WHICH_FLOW", fromWhichFlow)
        }, requestCode)
    }

    override fun openMainWithCardNotice(
        context: Context,
        needShowNotActivatedCardView: Boolean,
    ) {
        // The context parameter shadows the class field. The launch clears the existing task, so
        // MainActivity becomes the only screen on it.
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The key is written only when the flag is true, so whenever the extra is present its
            // value is true.
            if (needShowNotActivatedCardView) {
                putExtra(
                    "EXTRA_SHOW_NOT_ACTIVATED_CARD",
                    needShowNotActivatedCardView,
                )
            }
        })
    }

    override fun openGainPointDescription() {
        context.startActivity(Intent(context, GainPointDescriptionActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openAccountTransactions(
        accountNo: String,
        accountType: String,
        account_id: Long,
        bankImage: String,
    ) {
        context.startActivity(Intent(context, AccountTransactionActivity::class.java).apply {
            // account_id goes in as a Long. The other three values are Strings.
            putExtra("EXTRA_ACCOUNT_TYPE", accountType)
            putExtra("EXTRA_ACCOUNT_NUMBER", accountNo)
            putExtra("EXTRA_ACCOUNT_ID", account_id)
            putExtra("EXTRA_ACCOUNT_BANK_IMAGE", bankImage)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openEpn(epnDetailsDto: EpnDetailsDto) {
        context.startActivity(Intent(context, NewEPNActivity::class.java).apply {
            // Same DETAILS_OF_EPN key as openEpnForResult, but no result is expected and no
            // VAMINO_NOT_COMPLETED flag is sent.
            putExtra("DETAILS_OF_EPN", epnDetailsDto)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openFaceVideoPicker(
        activity: Fragment,
        requestCode: Int,
        title: String,
        videoSentence: String,
        guideForVideoSentence: String?,
        guideForVideoTitle: String?,
        isLoggedIn: Boolean,
        isFromForgetPassword: Boolean,
        isDeaf: Boolean?,
        fromWhichFlow: Bundle?,
    ) {
        // The Fragment counterpart of openFaceVideoPickerForResult, with the same keys and the
        // same null handling. The result returns to that Fragment under requestCode.
        activity.startActivityForResult(
            Intent(context, PickPhotoActivity::class.java).apply {
                putExtra("EXTRA_PICK_FACE_VIDEO_TITLE", title)
                putExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE", guideForVideoTitle)
                putExtra("EXTRA_IS_LOGGED_IN", isLoggedIn)
                putExtra(
                    "EXTRA_IS_FROM_FORGET_PASSWORD",
                    isFromForgetPassword,
                )
                putExtra(
                    "EXTRA_PICK_FACE_VIDEO_GUID_DESCRIPTION",
                    guideForVideoSentence,
                )
                putExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION", videoSentence)
                isDeaf?.let { putExtra("EXTRA_IS_DEAF", it) }
                putExtra("EXTRA_FROM_WHICH_FLOW", fromWhichFlow)
            },
            requestCode
        )
    }

    override fun openDigitalCheque() {
        context.startActivity(Intent(context, DigitalChequeActivity::class.java).apply {
            // DigitalChequeActivity starts on a cleared task, so the screens that led here are
            // finished.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    override fun openFundDto(funddto: GetFundListResponseDto, whichPAge: String) {
        context.startActivity(Intent(context, BrokerActivity::class.java).apply {
            // The fund object is passed whole, next to the shared WHICH_PAGE key.
            putExtra("EXTRA_INVESMENT_FUND_DTO", funddto)
            this.putExtra("WHICH_PAGE", whichPAge)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openCardRenewal() {
        context.startActivity(Intent(context, MyCardsActivity::class.java).apply {
            // A marker key whose value repeats its name, another way of telling apart launches of
            // MyCardsActivity.
            putExtra(
                "EXTRA_BANK_CARD_MANAGEMENT_RENEW_CARD",
                "EXTRA_BANK_CARD_MANAGEMENT_RENEW_CARD",
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openSplash() {
        // Restarts at SplashActivity on a cleared task, dropping every screen that was open.
        context.startActivity(Intent(context, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openMainRoute() {
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            // MainActivity with the main route marker, on top of the existing task.
            putExtra("EXTRA_MAIN_ROUTE", "EXTRA_MAIN_ROUTE")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openDirectDebit() {
        context.startActivity(Intent(context, DirectDebitActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openAccountTransactionHistory() {
        // Same activity as openAccountTransactions but with no account extras at all.
        context.startActivity(Intent(context, AccountTransactionActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openInviteFriends() {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            // Profile page name for inviting friends, sent to ProfileSettingActivity.
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_PROFILE_INVITE_FRIENDS")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openAppDataUpdate() {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            // Profile page name for updating app data, sent to ProfileSettingActivity.
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_UPDATE_APP_DATA")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openContactPickerForResult(activity: Fragment, requestCode: Int) {
        // In result mode ContactsActivity returns the chosen contact as "name,number,avatar".
        activity.startActivityForResult(Intent(context, ContactsActivity::class.java).apply {
            putExtra("CONTACT_RESULT_MODE", true)
        }, requestCode)
    }

    override fun openRenewCardReturn(renewCardId: String) {
        context.startActivity(Intent(context, MyCardsActivity::class.java).apply {
            // The third renew card key. Only the key name sets it apart from openRenewCard and
            // openRenewCardAfterAccountOpen.
            putExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID", renewCardId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openProfileEdit() {
        context.startActivity(Intent(context, ProfileSettingActivity::class.java).apply {
            // Profile page name for editing the profile.
            putExtra("EXTRA_PROFILE_PAGE", "EXTRA_PROFILE_EDIT")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openSmartStandingOrder(
        amountDouble: Double,
        sourceDestination: String,
        customTransactionId: String,
        destinationDescription: String,
        destinationNumber: String,
    ) {
        // StandingOrderActivity with five smart-order extras. openStandingOrder starts the same
        // activity with none.
        context.startActivity(Intent(context, StandingOrderActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The amount is a Double. The four other values are Strings sent under the
            // EXTRA_STANDING_SMART keys.
            putExtra("EXTRA_STANDING_SMART_AMOUNT", amountDouble)
            putExtra("EXTRA_STANDING_SMART_SOURCE_DESTINATION", sourceDestination)
            putExtra("EXTRA_STANDING_SMART_CUSTOMER_ID", customTransactionId)
            putExtra("EXTRA_STANDING_SMART_DESTINATION_DESCRIPTION", destinationDescription)
            putExtra("EXTRA_STANDING_SMART_DESTINATION_NUMBER", destinationNumber)
        })
    }

    override fun openEpnWithSyncResponse(response: GetSyncedGuaranteeFlowStepsResponse?) {
        context.startActivity(Intent(context, NewEPNActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null response is still written, under the same EXTRA_LOAN_SYNC_RESPONSE key the
            // collateral launches use.
            putExtra("EXTRA_LOAN_SYNC_RESPONSE", response)
        })
    }

    override fun openLifeStyle() {
        // Plain launch with no extras.
        context.startActivity(Intent(context, LifeStyleActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openEvidenceImagePicker(
        activity: Fragment,
        requestCode: Int,
        title: String,
        desc: String,
        useVerticalLayout: Boolean,
    ) {
        activity.startActivityForResult(Intent(context, PickPhotoActivity::class.java).apply {
            // Chooses which key the title goes under. With useVerticalLayout true the title lands
            // under the VERTICAL key. With false it lands under the plain key. Exactly one of the
            // two keys is ever present.
            if (useVerticalLayout) {
                putExtra("EXTRA_PICK_VERTICAL_EVIDENCE_IMAGE_TITLE", title)
            } else {
                putExtra("EXTRA_PICK_EVIDENCE_IMAGE_TITLE", title)
            }
            // The description key is the same for both layouts.
            putExtra("EXTRA_PICK_EVIDENCE_IMAGE_DESCRIPION", desc)
        }, requestCode)
    }

    override fun openCardToCardAccount(accountNumber: String) {
        context.startActivity(Intent(context, CardToCardActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Sends only the account number key that openCardToCard also uses.
            putExtra("EXTRA_CARD_TO_CARD_ACCOUNT_NUMBER", accountNumber)
        })
    }

    override fun openDrugstore(title: String, businessProductType: String) {
        context.startActivity(Intent(context, DrugstoreActivity::class.java).apply {
            // The product type and title are both Strings, written unconditionally.
            putExtra("BUSINESS_PRODUCT_TYPE", businessProductType)
            putExtra("BUSINESS_TITLE", title)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openCreditScore(fromWhere: FlowType2?) {
        context.startActivity(Intent(context, IranianCreditScoreActivity::class.java).apply {
            // fromWhere is written only when non-null, so a null caller value leaves the key
            // absent.
            fromWhere?.let { putExtra("EXTRA_FROM_WHERE", it) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openTransactionsReportExport(accountNo: String) {
        // Sends the account number under the same key name that openSmartTransactions and
        // openAccountTransactions use.
        context.startActivity(Intent(context, AccountTransactionsReportExportActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_ACCOUNT_NUMBER", accountNo)
        })
    }

    override fun openCollateralForGuarantee(
        fromWhere: FlowType2?,
        loanSyncResponse: GetSyncedGuaranteeFlowStepsResponse?,
        advanceMoneyId: String?,
        allowedCollateralTypes: ArrayList<String>?,
    ) {
        // Same keys and null handling as openCollateralForAdvance. Here, though,
        // EXTRA_LOAN_SYNC_RESPONSE holds a GetSyncedGuaranteeFlowStepsResponse, not the
        // advance-money response type. The two launches differ in what type sits under that one
        // key.
        context.startActivity(Intent(context, CollateralActivity::class.java).apply {
            fromWhere?.let { putExtra("EXTRA_FROM_WHERE", fromWhere) }
            loanSyncResponse?.let { putExtra("EXTRA_LOAN_SYNC_RESPONSE", loanSyncResponse) }
            advanceMoneyId?.let { putExtra("EXTRA_ADVANCE_MONEY_ID", advanceMoneyId) }
            allowedCollateralTypes?.takeIf { it.isNotEmpty() }?.let {
                putStringArrayListExtra("ALLOWED_COLLATERAL_TYPES", allowedCollateralTypes)
            }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openFollowOpenAccount(account: GetLastOpenAccountResponse) {
        context.startActivity(Intent(context, FollowOpenAccountActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The whole last-open-account response is passed under EXTRA_FOLLOW_ACCOUNT.
            putExtra("EXTRA_FOLLOW_ACCOUNT", account)
        })
    }

    override fun openLogoutWithClearCache(context: Context) {
        // Uses the caller's Context, which shadows the field. It writes both logout markers as
        // true and clears the task, so SignUpActivity starts alone.
        context.startActivity(Intent(context, SignUpActivity::class.java).apply {
            putExtra("EXTRA_LOGOUT", true)
            putExtra("EXTRA_LOGOUT_WITH_CLEAR_CASH", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun openWalletDetails() {
        // Plain launch with no extras.
        context.startActivity(Intent(context, ReportWalletActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Both handlers share openWithContact. This one starts W2WTransferActivity, and
     * handleCardResult starts W2WReceiveActivity, with identical contact extras.
     */
    override fun handleDepositResult(contactNumber: String, contactName: String) =
        openWithContact(W2WTransferActivity::class.java, contactNumber, contactName)

    override fun handleCardResult(contactNumber: String, contactName: String) =
        openWithContact(W2WReceiveActivity::class.java, contactNumber, contactName)

    /**
     * Accepts any activity class and writes the number and the name under fixed keys, so both
     * target activities must read those same two keys.
     */
    private fun openWithContact(activity: Class<*>, contactNumber: String, contactName: String) {
        context.startActivity(Intent(context, activity).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_CONTACT_NUMBER", contactNumber)
            putExtra("EXTRA_CONTACT_NAME", contactName)
        })
    }
}
