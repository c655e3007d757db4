/*
 * Adapts many unrelated feature callbacks to one function type that takes a single nullable
 * argument. Each instance holds two values fixed at construction, receiver and argument, plus an
 * integer that selects the handler. The third value arrives as p1 when the instance is invoked.
 * invoke casts all three values to the types the chosen branch expects and returns whatever that
 * handler returns. A mismatched switchId or a value of the wrong type therefore fails with a cast
 * exception at call time, not when the instance is built.
 */
package digital.neobank.features.drugStore

import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.ComingNotificationDto
import digital.neobank.features.campaign.CampaignDialogModel
import digital.neobank.features.campaign.GetLatestCampaignResponse
import digital.neobank.features.firebaseNotification.ComingNotificationDaoImpl
import digital.neobank.features.followAccounts.OpenAccountRequestCancelationShebaDetailsFragment
import digital.neobank.features.forgetPassword.ForgotPasswordNewPhoneNumberFragment
import digital.neobank.features.forgetPassword.ForgotPasswordReSetPasswordFragment
import digital.neobank.features.forgetPassword.ForgotPasswordVerifyPhoneFragment
import digital.neobank.features.forgetPassword.RequestForgotPasswordWithOTPResult
import digital.neobank.features.forgetPassword.RequestLastForgotPasswordResult
import digital.neobank.features.home.HomeDaoImpl
import digital.neobank.features.home.HomeFragment
import digital.neobank.features.home.HomeLayoutDto
import digital.neobank.features.home.HomeViewModel
import digital.neobank.features.internetPackage.GeneralStatus
import digital.neobank.features.internetPackage.InternetPackageMyPhoneNumbersFragment
import digital.neobank.features.internetPackage.InternetPackageReceiptFragment
import digital.neobank.features.internetPackage.ReceiptResponse
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksFormFragment
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksTransactionInvoiceFragment
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksTransactionSummeryFragment
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferSubmitResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRecordResponse
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPaymentDetailsFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPrePayFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusCancelledFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusTransactionRequestsHistoryFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusUnSuccessFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaPlusPickDocumentsPhotoFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaPlusTransferReasonFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaPlusTransferToCompanyFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaPlusTransferToPersonFragment
import digital.neobank.features.lifeStyle.LifeStyleInvoiceFragment
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.UserConfigurationDto
import app.ui.binding.DetailListBinding
import app.ui.binding.FormDetailBinding
import digital.neobank.databinding.PaymentDetailsBinding
import kotlin.jvm.internal.X_2
import kotlinx.coroutines.M_2
import sqlite.SqliteConnection

// One-argument callback that forwards to the handler selected by switchId
class SwitchLambda(
    val receiver: Any, 
    val argument: Any, 
    val switchId: Int
) : (Any?) -> Any? {
    /**
     * For most ids the receiver is the fragment, dao or view model and the argument is the extra
     * value. For ids 13, 16, 17, 18, 20, 21 and 25 to 28, the receiver is instead a string, list,
     * binding or other value. Instances built for those ids need their values in that swapped
     * order.
     */
    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 28 each have their own branch. Any other value, negatives included, falls into
        // the final else.
        return when (switchId) {
            0 -> {
                val viewModel = receiver as DrugStoreViewModel
                val request = argument as TransactionPinSetRequestDto
                // p1 is passed on without a cast, so the pin-set handler receives it as Any?, null
                // included.
                DrugStoreViewModel.PinSetTask.onPinSetSuccess(viewModel, request, p1)
            }
            1 -> {
                val dao = receiver as ComingNotificationDaoImpl
                val notification = argument as ComingNotificationDto
                // The result is cast to SqliteConnection, and the dao and notification are forwarded to
                // the transactional insert.
                ComingNotificationDaoImpl.insertInTransaction(dao, notification, p1 as SqliteConnection)
            }
            2 -> {
                val fragment = receiver as OpenAccountRequestCancelationShebaDetailsFragment
                val accountNumbers = argument as List<*>
                // The cast checks only that accountNumbers is a List. Its elements stay unchecked
                // until the handler reads them, which holds for every List<*> cast below.
                OpenAccountRequestCancelationShebaDetailsFragment.bindAccountDetailsCallback(fragment, accountNumbers, p1 as BankAccountBriefDto)
            }
            3 -> {
                val fragment = receiver as ForgotPasswordNewPhoneNumberFragment
                val text = argument as CharSequence
                // p1 is cast to a non-null String, so a null p1 throws before the watcher handler
                // runs. Every branch except id 0 and the else casts p1 to a non-null type in the
                // same way.
                ForgotPasswordNewPhoneNumberFragment.PhoneNumberWatcher.onTextUpdate(fragment, text, p1 as String)
            }
            4 -> {
                val fragment = receiver as ForgotPasswordReSetPasswordFragment
                val mobile = argument as Boolean
                // Ids 4 and 5 target the same fragment class. Only the handler and the types of
                // argument and p1 tell them apart.
                ForgotPasswordReSetPasswordFragment.onPickFaceRequested(fragment, mobile, p1 as Boolean)
            }
            5 -> {
                val fragment = receiver as ForgotPasswordReSetPasswordFragment
                val otpResult = argument as RequestForgotPasswordWithOTPResult
                ForgotPasswordReSetPasswordFragment.onUserInfoLoaded(fragment, otpResult, p1 as UserConfigurationDto)
            }
            6 -> {
                val fragment = receiver as ForgotPasswordVerifyPhoneFragment
                val line = argument as OtpLine
                ForgotPasswordVerifyPhoneFragment.onLastRequestForwarder(fragment, line, p1 as RequestLastForgotPasswordResult)
            }
            7 -> {
                val dao = receiver as HomeDaoImpl
                val properties = argument as CardProperties
                // Like id 1, this branch requires p1 to be a SqliteConnection. It hands the dao
                // and card properties to insertCardProperties together with that connection.
                HomeDaoImpl.insertCardProperties(dao, properties, p1 as SqliteConnection)
            }
            8 -> {
                val fragment = receiver as HomeFragment
                val dialogModel = argument as CampaignDialogModel
                HomeFragment.onLatestCampaignLoaded(fragment, dialogModel, p1 as GetLatestCampaignResponse)
            }
            9 -> {
                val viewModel = receiver as HomeViewModel
                val accountsRef = argument as X_2
                // Ids 9 and 10 both run on HomeViewModel and both take p1 as a List. Only switchId
                // decides which loader receives the list.
                HomeViewModel.HomeAccountsLoader.onAccountsLoaded(viewModel, accountsRef, p1 as List<*>)
            }
            10 -> {
                val viewModel = receiver as HomeViewModel
                val homeLayoutCache = argument as HomeLayoutDto
                HomeViewModel.LayoutLoader.onLayoutLoaded(viewModel, homeLayoutCache, p1 as List<*>)
            }
            11 -> {
                val fragment = receiver as InternetPackageMyPhoneNumbersFragment
                val phoneNumber = argument as String
                InternetPackageMyPhoneNumbersFragment.forwardHandleDeleteResult(fragment, phoneNumber, p1 as R3.j_2)
            }
            12 -> {
                val fragment = receiver as InternetPackageReceiptFragment
                val responseDto = argument as ReceiptResponse
                // ReceiptResponse here is the internetPackage type. Id 17 expects
                // accountTransactions.ReceiptResponse as its receiver instead, so a receipt built
                // for one branch fails the cast in the other.
                InternetPackageReceiptFragment.onDownloadResult(fragment, responseDto, p1 as Boolean)
            }
            13 -> {
                val banks = receiver as List<*>
                // The cast checks only that argument is a one-argument function. Its parameter and
                // result types are not verified, which is the warning being suppressed.
                @Suppress("UNCHECKED_CAST")
                val loader = argument as (Any?) -> Any?
                IntraBanksFormFragment.onBanksLoaded(banks, loader, p1 as List<*>)
            }
            14 -> {
                val fragment = receiver as IntraBanksFormFragment
                val accountNumbers = argument as List<*>
                // Id 14 has the same shape as id 2: a fragment, a list of account numbers, and a
                // BankAccountBriefDto as p1. It sends them to a different fragment and handler.
                IntraBanksFormFragment.onAccountSelected(fragment, accountNumbers, p1 as BankAccountBriefDto)
            }
            15 -> {
                val viewModel = receiver as IntraBankTransferViewModel
                val error = argument as String
                IntraBankTransferViewModel.StatusCheckTask.onStatusLoaded(viewModel, error, p1 as GeneralStatus)
            }
            16 -> {
                val scope = receiver as M_2
                val viewModel = argument as IntraBankTransferViewModel
                // Receiver and argument swap roles compared with id 15: the view model is the
                // argument, and p1 is the list handed to launchBankLoad.
                IntraBankTransferViewModel.LoadBanksJob.launchBankLoad(scope, viewModel, p1 as List<*>)
            }
            17 -> {
                val receipt = receiver as digital.neobank.features.accountTransactions.ReceiptResponse
                val fragment = argument as IntraBanksTransactionInvoiceFragment
                IntraBanksTransactionInvoiceFragment.onDownloadResult(receipt, fragment, p1 as Boolean)
            }
            18 -> {
                val formBinding = receiver as FormDetailBinding
                val rawDate = argument as String
                IntraBanksTransactionSummeryFragment.bindDestinationBankCallback(formBinding, rawDate, p1 as List<*>)
            }
            19 -> {
                val fragment = receiver as IntraBanksTransactionSummeryFragment
                val formBinding = argument as FormDetailBinding
                IntraBanksTransactionSummeryFragment.navigateToPinCallback(fragment, formBinding, p1 as IntraTransferSubmitResponseDto)
            }
            20 -> {
                val detailsBinding = receiver as PaymentDetailsBinding
                val fragment = argument as SatnaPlusPaymentDetailsFragment
                SatnaPlusPaymentDetailsFragment.onBankListLoaded(detailsBinding, fragment, p1 as List<*>)
            }
            21 -> {
                val text = receiver as String
                val fragment = argument as SatnaPlusPrePayFragment
                SatnaPlusPrePayFragment.showVideoUploadPromptBridge(text, fragment, p1 as Boolean)
            }
            22 -> {
                val fragment = receiver as SatnaPlusCancelledFragment
                val listBinding = argument as DetailListBinding
                SatnaPlusCancelledFragment.updateDetails(fragment, listBinding, p1 as List<*>)
            }
            23 -> {
                val fragment = receiver as SatnaPlusTransactionRequestsHistoryFragment
                val record = argument as SatnaPlusRecordResponse
                // Ids 23 and 24 both take a GetSatnaPlusDetailsResponseDto as p1. Id 23 captures a
                // single record, while id 24 captures a list.
                SatnaPlusTransactionRequestsHistoryFragment.handleDetailsLoaded(fragment, record, p1 as GetSatnaPlusDetailsResponseDto)
            }
            24 -> {
                val fragment = receiver as SatnaPlusUnSuccessFragment
                val actions = argument as List<*>
                SatnaPlusUnSuccessFragment.handleDetailsLoaded(fragment, actions, p1 as GetSatnaPlusDetailsResponseDto)
            }
            25 -> {
                val text = receiver as String
                val fragment = argument as SatnaPlusPickDocumentsPhotoFragment
                // Ids 21, 25 and 26 share one shape: a String receiver, the fragment as argument,
                // and a Boolean p1. Ids 27 and 28 use the same shape with a String p1.
                SatnaPlusPickDocumentsPhotoFragment.onPhotoPickerResult(text, fragment, p1 as Boolean)
            }
            26 -> {
                val text = receiver as String
                val fragment = argument as SatnaPlusTransferReasonFragment
                SatnaPlusTransferReasonFragment.launchFaceVideoPicker(text, fragment, p1 as Boolean)
            }
            27 -> {
                val text = receiver as String
                val fragment = argument as SatnaPlusTransferToCompanyFragment
                SatnaPlusTransferToCompanyFragment.onTeleComeErrorChanged(text, fragment, p1 as String)
            }
            28 -> {
                val text = receiver as String
                val fragment = argument as SatnaPlusTransferToPersonFragment
                SatnaPlusTransferToPersonFragment.forwardTeleComeError(text, fragment, p1 as String)
            }
            else -> {
                val fragment = receiver as LifeStyleInvoiceFragment
                val message = argument as String
                // Boolean? is the only nullable cast on p1. Together with id 0, this is the only
                // path where a null p1 reaches its handler instead of throwing.
                LifeStyleInvoiceFragment.onMessageChanged(fragment, message, p1 as Boolean?)
            }
        }
    }
}
