/*
 * Wraps one of many static callbacks as a single (Any?) -> Any? function object. The constructor
 * stores a fragment, a tag and an integer flag. invoke later uses the flag to pick a helper, casts
 * fragment, tag and its own argument to the types that helper needs, and returns the helper's
 * result unchanged. Flags 0 to 28 each select one helper, and any other value falls to the else
 * branch. The flag must match the types of the fragment, tag and argument given, or a cast throws
 * when invoke runs rather than when the object is built.
 */
package digital.neobank.features.profile

import android.view.View
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.ComingNotificationDto
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.bankCardPayment.RequestWalletChargeWithIPGResultDto
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypesResponse
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.profile.digitalSignature.DigitalSignatureConfirmAndInsertUserInfoFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignatureNewPhoneNumberFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignatureTermAndRulesFragment
import digital.neobank.features.profile.document.ProfileDocumentFragment
import digital.neobank.features.profile.document.ProfileDocumentOtherFragment
import digital.neobank.features.profile.document.drugStore.DrugStoreInvoiceFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentOldNationalCardInputFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentPickNationalCardPhotoFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentSmartNationalCardInputFragment
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreNewPhoneNumberFragment
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreOtpFragment
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreViewModel
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.NewEPNNewPhoneNumberFragment
import digital.neobank.features.profile.newEPromissoryNote.NewEPNNotCompleteFragment
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentSuccessFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment
import digital.neobank.features.profile.newEPromissoryNote.wage.NewEPNWageFragment
import digital.neobank.features.profile.pin.ProfileRepeatNewPinTransactionFragment
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep3Fragment
import digital.neobank.features.register.ComingNotificationDao
import digital.neobank.features.register.RegisterViewModel
import digital.neobank.features.register.SignInFragment
import digital.neobank.features.register.SignUpEnterNewPhoneNumberFragment
import digital.neobank.features.register.SignUpIdentificationFragment
import digital.neobank.features.register.SignUpPhoneFragment
import digital.neobank.features.register.SignUpResposeModel
import digital.neobank.platform.BaseFragment

class FragmentCallback : (Any?) -> Any? {
    @JvmField
    val tag: Any?
    @JvmField
    val fragment: Any?
    @JvmField
    val flag: Int

    /**
     * Takes the fragment first. Its Any? parameters let any receiver, such as a view model or a
     * DAO, be stored.
     */
    constructor(fragment: Any?, tag: Any?, flag: Int) {
        this.flag = flag
        this.fragment = fragment
        this.tag = tag
    }

    /**
     * Takes the tag first and only accepts a String tag and a BaseFragment. When both constructors
     * apply, overload resolution picks this more specific one. FragmentCallback(someString,
     * someFragment, 0) therefore stores tag = someString and fragment = someFragment.
     */
    constructor(tag: String?, fragment: BaseFragment<*, *>?, flag: Int) {
        this.tag = tag
        this.fragment = fragment
        this.flag = flag
    }

    /**
     * Each branch is a single call whose value becomes invoke's result. A null fragment or tag
     * fails its cast, because every fragment and tag cast targets a non-null type.
     */
    override fun invoke(p1: Any?): Any? = when (flag) {
        0 -> {
            // Here fragment is cast to ProfileViewModel and p1 is passed uncast, so any value,
            // null included, reaches onSuccess.
            ProfileViewModel.ScanQrCode.onSuccess(
                fragment as ProfileViewModel,
                tag as String,
                p1
            )
        }
        1 -> {
            DigitalSignatureConfirmAndInsertUserInfoFragment.showFaceVideoPicker(
                fragment as DigitalSignatureConfirmAndInsertUserInfoFragment,
                tag as String,
                p1 as Boolean
            )
        }
        2 -> {
            // Flags 2, 10, 13, 25 and 28 share one shape: fragment cast to its fragment class, tag
            // to CharSequence and p1 to String.
            DigitalSignatureNewPhoneNumberFragment.PhoneNumberTextWatcher.validatePhone(
                fragment as DigitalSignatureNewPhoneNumberFragment,
                tag as CharSequence,
                p1 as String
            )
        }
        3 -> {
            // Flags 3, 11 and 27 share the shape (fragment, View, GeneralServerError). Flag 19
            // also takes a View tag, but with a wallet-charge result as p1.
            DigitalSignatureTermAndRulesFragment.onServerError(
                fragment as DigitalSignatureTermAndRulesFragment,
                tag as View,
                p1 as GeneralServerError
            )
        }
        4 -> {
            // The tag here is itself a (Boolean) -> Unit function, forwarded to the helper as its
            // second argument.
            ProfileDocumentFragment.onRequestInitializedForwarder(
                fragment as ProfileDocumentFragment,
                tag as (Boolean) -> Unit,
                p1 as InitializedNewRequestChangeUserDocumentResponse
            )
        }
        5 -> {
            // Both tag and p1 are response objects here: the intro response goes in tag, and the
            // allowed-types response arrives as p1.
            ProfileDocumentOtherFragment.onAllowedDocumentTypesLoaded(
                fragment as ProfileDocumentOtherFragment,
                tag as GetIntroChangeUserDocumentResponse,
                p1 as GetAllowedOtherChangeDocumentTypesResponse
            )
        }
        6 -> {
            // Flags 6 and 8 both cast p1 to a non-null Boolean.
            DrugStoreInvoiceFragment.onDownloadResult(fragment as DrugStoreInvoiceFragment, tag as String, p1 as Boolean)
        }
        7 -> {
            // Roles are swapped for flags 7 and 9: the fragment field must hold a
            // ChangeUserDocumentType, and the tag must hold the fragment.
            ProfileDocumentOldNationalCardInputFragment.handleCertificateResponse(fragment as ChangeUserDocumentType, tag as ProfileDocumentOldNationalCardInputFragment, p1 as InitializedNewRequestChangeUserDocumentResponse)
        }
        8 -> {
            ProfileDocumentPickNationalCardPhotoFragment.onUploadPermissionResultWrapper(fragment as ProfileDocumentPickNationalCardPhotoFragment, tag as UploadDocumentChangeUserDocumentResponse, p1 as Boolean)
        }
        9 -> {
            ProfileDocumentSmartNationalCardInputFragment.handleNewRequestResponse(fragment as ChangeUserDocumentType, tag as ProfileDocumentSmartNationalCardInputFragment, p1 as InitializedNewRequestChangeUserDocumentResponse)
        }
        10 -> {
            IranianCreditScoreNewPhoneNumberFragment.PhoneNumberTextWatcher.runTextFeedback(
                fragment as IranianCreditScoreNewPhoneNumberFragment,
                tag as CharSequence,
                p1 as String
            )
        }
        11 -> {
            IranianCreditScoreOtpFragment.handleErrorDialog(
                fragment as IranianCreditScoreOtpFragment,
                tag as View,
                p1 as GeneralServerError
            )
        }
        12 -> {
            // Like flag 0, p1 is passed uncast; fragment must be an IranianCreditScoreViewModel
            // and tag a TransactionPinSetRequestDto.
            IranianCreditScoreViewModel.SetTransactionPinCoroutine.setTransactionPin(
                fragment as IranianCreditScoreViewModel,
                tag as TransactionPinSetRequestDto,
                p1
            )
        }
        13 -> {
            NewEPNNewPhoneNumberFragment.PhoneNumberTextWatcher.validateInput(
                fragment as NewEPNNewPhoneNumberFragment,
                tag as CharSequence,
                p1 as String
            )
        }
        14 -> {
            // Flags 14, 16 and 18 cast p1 to the same R3.j_2 type and differ only in their
            // fragment and tag types.
            NewEPNNotCompleteFragment.SignatureStatusContinuation.onSignatureResult(
                fragment as NewEPNNotCompleteFragment,
                tag as GetLastEpnResponse,
                p1 as R3.j_2
            )
        }
        15 -> {
            NewEPNAssessmentSuccessFragment.handleCreateEpnResponse(
                fragment as NewEPNAssessmentSuccessFragment,
                tag as ClientType,
                p1 as CreateEpnResponse
            )
        }
        16 -> {
            NewEPNSettlementRequestDetailsFragment.handleDigitalSignatureBridge(
                fragment as NewEPNSettlementRequestDetailsFragment,
                tag as RoleType,
                p1 as R3.j_2
            )
        }
        17 -> {
            // Argument order differs from flag 16: the String tag goes first and the fragment
            // second.
            NewEPNSettlementRequestDetailsFragment.copyToClipboardBridge(
                tag as String,
                fragment as NewEPNSettlementRequestDetailsFragment,
                p1 as Boolean
            )
        }
        18 -> {
            NewEpnAllBankDetailsFragment.onSignatureStatusLoaded(
                fragment as NewEpnAllBankDetailsFragment,
                tag as AllEpnHistoryItems,
                p1 as R3.j_2
            )
        }
        19 -> {
            NewEPNWageFragment.onWalletChargeResult(
                fragment as NewEPNWageFragment,
                tag as View,
                p1 as RequestWalletChargeWithIPGResultDto
            )
        }
        20 -> {
            // As at flag 17, the String tag is passed before the fragment.
            ProfileRepeatNewPinTransactionFragment.onPinInputChanged(
                tag as String,
                fragment as ProfileRepeatNewPinTransactionFragment,
                p1 as String
            )
        }
        21 -> {
            // p1 is cast to Boolean?, so a null argument passes through; flags 22 and 26 do the
            // same.
            ProfileRepeatNewPinTransactionFragment.onSecurityCheckListener(
                fragment as ProfileRepeatNewPinTransactionFragment,
                tag as View,
                p1 as Boolean?
            )
        }
        22 -> {
            ProfileResetTransactionPinStep3Fragment.onPinCallback(
                fragment as ProfileResetTransactionPinStep3Fragment,
                tag as String,
                p1 as Boolean?
            )
        }
        23 -> {
            // Expects tag to be a SignUpResposeModel and p1 a UserConfigurationDto, both passed on
            // as they are.
            SignInFragment.onSignInSuccess(
                fragment as SignInFragment,
                tag as SignUpResposeModel,
                p1 as UserConfigurationDto
            )
        }
        24 -> {
            // The fragment field holds a ComingNotificationDao here, not a fragment.
            ComingNotificationDao.updateOnConnection(
                fragment as ComingNotificationDao,
                tag as ComingNotificationDto,
                p1 as i0.b_2
            )
        }
        25 -> {
            SignUpEnterNewPhoneNumberFragment.PhoneNumberTextWatcher.onTextChangedAsync(
                fragment as SignUpEnterNewPhoneNumberFragment,
                tag as CharSequence,
                p1 as String
            )
        }
        26 -> {
            SignUpIdentificationFragment.onIdentificationSubmitted(
                fragment as SignUpIdentificationFragment,
                tag as View,
                p1 as Boolean?
            )
        }
        27 -> {
            SignUpPhoneFragment.onServerError(fragment as SignUpPhoneFragment, tag as View, p1 as GeneralServerError)
        }
        28 -> {
            SignUpPhoneFragment.PhoneTextWatcher.onTextChangedLogic(
                fragment as SignUpPhoneFragment,
                tag as CharSequence,
                p1 as String
            )
        }
        else -> {
            // Reached by any flag outside 0 to 28, negatives included. tag must be a
            // RegisterViewModel and p1 a Failure, or the cast throws.
            RegisterViewModel.QrCodePollingCoroutine.onFailure(
                fragment as kotlin.jvm.internal.T_2,
                tag as RegisterViewModel,
                p1 as Failure
            )
        }
    }
}
