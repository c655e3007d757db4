/*
 * Adapts many different one-argument callbacks to a single function type, so one class can serve
 * as each of them. A router is built with two captured values and an index. When it is invoked
 * with the callback's value, the index selects a handler. The two captured values and the incoming
 * value are then cast to that handler's parameter types and the handler is called. The instance
 * holds no mutable state, so repeated calls always reach the same handler, and every path returns
 * Unit.
 */
package digital.neobank.features.myCards

import android.view.View
import android.widget.ImageView
import app.ui.binding.CaptionListBinding
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.ComingNotificationDto
import i0.b_2
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.features.newPointingSystem.CommandSpecificationType
import digital.neobank.features.newPointingSystem.FilterItems
import digital.neobank.features.newPointingSystem.GroupResponse
import digital.neobank.features.newPointingSystem.HistoryItemResponse
import digital.neobank.features.newPointingSystem.PointingSystemDetailsItemDto
import digital.neobank.features.newPointingSystem.PointingSystemDetailsPerCategoryFragment
import digital.neobank.features.newPointingSystem.PointingSystemDetailsResponseDto
import digital.neobank.features.newPointingSystem.PointingSystemFAQAnswersFragment
import digital.neobank.features.newPointingSystem.history.NewPointingSystemDetailsFragment
import digital.neobank.features.newPointingSystem.history.NewPointingSystemFilterFragment
import digital.neobank.features.oAuth2Feature.TokenAuthenticator
import digital.neobank.features.openAccount.GenerateOpenAccountSentenceResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateOpenAccountResponse
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.features.openAccount.card.OpenAccountCardTypeSelectionFragment
import digital.neobank.features.openAccount.identityInfo.OpenAccountAdditionalInformationPageFragment
import digital.neobank.features.openAccount.identityInfo.OpenAccountAddressPageFragment
import digital.neobank.features.openAccount.identityInfo.OpenAccountAddressTypeSelectionFragment
import digital.neobank.features.openAccount.selfi.OpenAccountPickPhotoFragment
import digital.neobank.features.openAccount.selfi.OpenAccountPickVideoFragment
import digital.neobank.features.openAccount.selfi.OpenAccountPickVideoPreviewFragment
import digital.neobank.features.pickPhoto.PickFacePhotoFragment
import digital.neobank.features.pickPhoto.PickFaceVideoFragment
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.features.profile.ComingNotificationDaoImpl
import digital.neobank.features.profile.DeviceListAdapter
import digital.neobank.features.profile.FaqQuestionAdapter
import digital.neobank.features.profile.ProfileAccountClosingReasonsFragment
import digital.neobank.features.profile.ProfileBankAccountFragment
import digital.neobank.features.profile.ProfileCreditAndCollateralsFragment
import digital.neobank.features.profile.ProfileEnterNewPhoneNumberFragment
import digital.neobank.features.profile.ProfileFragment
import digital.neobank.features.profile.ProfileGroupAdapter
import digital.neobank.features.profile.ProfilePrivacyDevicesFragment
import digital.neobank.features.profile.ProfileShareImageInviteFriendsFragment
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.features.profile.TransactionPinCheckResultDto
import digital.neobank.features.profile.iranianCreditScore.LatestICSResponseDto
import androidx.lifecycle.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.X_2
import java.io.File
import java.util.concurrent.Executor

/**
 * Forwards a single callback value, together with two captured values, to the handler chosen by [caseIndex].
 */
class CallbackRouter(
    @JvmField val receiver: Any,
    @JvmField val argument: Any,
    @JvmField val caseIndex: Int
) : (Any?) -> Any {
    /**
     * The suppression covers casts to generic types such as List<BankDto>. Because of type
     * erasure, only the List part is checked at runtime. A list with the wrong element type passes
     * this cast and fails only when the handler reads an element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Because caseIndex is fixed at construction, a given router always takes the same branch.
        // The creator must pair each index with a receiver and argument of the types that branch
        // expects, or the cast throws ClassCastException on the first call rather than at
        // construction. For example, CallbackRouter(scope, viewModel, 0) invoked with a bank list
        // reaches loadBanks, but the same values with index 1 throw when scope is cast to
        // RenewCardTypeSelectionFragment. Every cast target is non-null, so a null p1 also throws.
        when (caseIndex) {
            // The coroutine scope and view model are captured up front; only the loaded bank list
            // arrives when the callback fires.
            0 -> { CardsViewModel.LoadBanksCall.loadBanks(
                receiver as CoroutineScope, argument as CardsViewModel, p1 as List<BankDto>)
                // Returning Unit explicitly satisfies the Any return type, and the handler's own
                // result is discarded.
                ; return Unit }
            // The String captured at construction travels with the permission-check response, so
            // the handler sees both the earlier value and the outcome.
            1 -> { RenewCardTypeSelectionFragment.onSamePanRenewalChecked(
                receiver as RenewCardTypeSelectionFragment, argument as String, p1 as CheckRenewCardWithSamePanIsPermittedResponse)
                ; return Unit }
            2 -> { PointingSystemDetailsPerCategoryFragment.bindDetails(
                receiver as PointingSystemDetailsPerCategoryFragment, argument as CaptionListBinding, p1 as PointingSystemDetailsResponseDto)
                ; return Unit }
            // Here the receiver slot holds the clicked item DTO and the fragment sits in argument,
            // the reverse of most branches. The order follows each handler's parameter list, so
            // the field names do not fix a role.
            3 -> { PointingSystemDetailsPerCategoryFragment.ItemClickListener.handleGroupResponse(
                receiver as PointingSystemDetailsItemDto, argument as PointingSystemDetailsPerCategoryFragment, p1 as GroupResponse)
                ; return Unit }
            4 -> { PointingSystemFAQAnswersFragment.onSectionsChanged(
                receiver as PointingSystemFAQAnswersFragment, argument as FaqQuestionAdapter, p1 as List<FaqResponse>)
                ; return Unit }
            5 -> { NewPointingSystemDetailsFragment.bindDetailsLambda(
                receiver as NewPointingSystemDetailsFragment, argument as CommandSpecificationType, p1 as HistoryItemResponse)
                ; return Unit }
            6 -> { NewPointingSystemFilterFragment.bindFilterItemsAction(receiver as NewPointingSystemFilterFragment, argument as GroupResponse, p1 as FilterItems)
                ; return Unit }
            // Both captured values are passed through unchanged, and the encrypted request is the
            // value delivered at call time.
            7 -> { TokenAuthenticator.RefreshContinuation.onResponse(
                receiver as TokenAuthenticator, argument as X_2, p1 as EncryptedRequest)
                ; return Unit }
            // Two AddressInfoDto values reach the handler: the one fixed when the router was
            // built, followed by the one the callback delivers. Swapping them here would pass the
            // wrong address to each parameter without any cast error.
            8 -> { OpenAccountViewModel.UpdateAddress.successCallback(
                receiver as OpenAccountViewModel, argument as AddressInfoDto, p1 as AddressInfoDto)
                ; return Unit }
            9 -> { OpenAccountCardTypeSelectionFragment.handleCardDesignSaved(
                receiver as OpenAccountCardTypeSelectionFragment, argument as String, p1 as UpdateOpenAccountResponse)
                ; return Unit }
            // The Boolean result comes from the callback, while the View was captured earlier and
            // is passed as is.
            10 -> { OpenAccountAdditionalInformationPageFragment.callOnSubmitResult(
                receiver as OpenAccountAdditionalInformationPageFragment, argument as View, p1 as Boolean)
                ; return Unit }
            11 -> { OpenAccountAddressPageFragment.onProfileLoaded(receiver as OpenAccountAddressPageFragment, argument as View, p1 as UserProfileDto)
                ; return Unit }
            12 -> { OpenAccountAddressTypeSelectionFragment.invokeAddressUpdated(
                receiver as OpenAccountAddressTypeSelectionFragment, argument as String, p1 as UpdateOpenAccountResponse)
                ; return Unit }
            13 -> { OpenAccountPickPhotoFragment.onPhotoSaved(receiver as OpenAccountPickPhotoFragment, argument as View, p1 as File)
                ; return Unit }
            // An Executor occupies the receiver slot and the fragment the argument slot, the same
            // shape as branch 18.
            14 -> { OpenAccountPickVideoFragment.postFaceFrame(
                receiver as Executor, argument as OpenAccountPickVideoFragment, p1 as Boolean)
                ; return Unit }
            15 -> { OpenAccountPickVideoPreviewFragment.onSentenceGenerated(
                receiver as OpenAccountPickVideoPreviewFragment, argument as CameraLibrary, p1 as GenerateOpenAccountSentenceResponse)
                ; return Unit }
            // The View is captured as receiver and the fragment as argument, unlike branch 15 just
            // above, which has the fragment first.
            16 -> { OpenAccountPickVideoPreviewFragment.onVideoDocumentUpdated(
                receiver as View, argument as OpenAccountPickVideoPreviewFragment, p1 as UpdateUserDocumentResponse)
                ; return Unit }
            17 -> { PickFacePhotoFragment.onFacePhotoSaved(receiver as PickFacePhotoFragment, argument as View, p1 as File)
                ; return Unit }
            // The layout matches branch 14 (executor, fragment, then Boolean), but it targets
            // PickFaceVideoFragment instead.
            18 -> { PickFaceVideoFragment.forwardRunOnExecutor(
                receiver as Executor, argument as PickFaceVideoFragment, p1 as Boolean)
                ; return Unit }
            19 -> { ProfileAccountClosingReasonsFragment.onOtherReasonChanged(
                receiver as ProfileAccountClosingReasonsFragment, argument as TextInputEditText, p1 as String)
                ; return Unit }
            // A BalanceDto is captured as receiver, so the handler receives the balance fixed at
            // construction together with the Boolean status delivered later.
            20 -> { ProfileBankAccountFragment.onBalanceStatus(receiver as BalanceDto, argument as ProfileBankAccountFragment, p1 as Boolean)
                ; return Unit }
            21 -> { ProfileCreditAndCollateralsFragment.onLatestIcsLoaded(
                receiver as ProfileGroupAdapter, argument as ProfileCreditAndCollateralsFragment, p1 as LatestICSResponseDto)
                ; return Unit }
            22 -> { ProfileCreditAndCollateralsFragment.onTransactionPinChecked(
                receiver as ProfileCreditAndCollateralsFragment, argument as () -> Unit, p1 as TransactionPinCheckResultDto)
                ; return Unit }
            23 -> { ComingNotificationDaoImpl.updateConnection(
                receiver as ComingNotificationDaoImpl, argument as ComingNotificationDto, p1 as b_2)
                ; return Unit }
            // The CharSequence is whatever text was captured when the router was created, while
            // the String arrives later, so the two values may differ.
            24 -> { ProfileEnterNewPhoneNumberFragment.PhoneNumberWatcher.updateHelperTextAsync(
                receiver as ProfileEnterNewPhoneNumberFragment, argument as CharSequence, p1 as String)
                ; return Unit }
            25 -> { ProfileFragment.handleLogoutConfirm(receiver as ProfileFragment, argument as View, p1 as Boolean)
                ; return Unit }
            26 -> { ProfilePrivacyDevicesFragment.onDevicesLoaded(
                receiver as ProfilePrivacyDevicesFragment, argument as DeviceListAdapter, p1 as List<DeviceResponseDto>)
                ; return Unit }
            // The receiver is cast to d0_2 and passed along unchanged with the fragment and the
            // Boolean result.
            27 -> { ProfilePrivacyDevicesFragment.onDeviceActionResult(
                receiver as d0_2, argument as ProfilePrivacyDevicesFragment, p1 as Boolean)
                ; return Unit }
            // The ImageView is captured as receiver, with the fragment following it in the
            // argument slot.
            28 -> { ProfileShareImageInviteFriendsFragment.onImageBound(
                receiver as ImageView, argument as ProfileShareImageInviteFriendsFragment, p1 as Boolean)
                ; return Unit }
            else -> {
                // Every index not matched above, including negatives and values above 28, reaches
                // this handler. A wrong index therefore does not fail by itself; it fails only if
                // these casts reject the stored values.
                ProfileViewModel.RenewCardStatusLoader.ResultHandler.onSuccess(
                    receiver as ProfileViewModel, argument as BankAccountDetilDto, p1 as RenewCardStatusResultDto)
                return Unit
            }
        }
    }
}
