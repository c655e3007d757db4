/*
 * Routes a single-argument callback to one of nineteen static handlers in feature screens, view
 * models and coroutine support code. A caller builds one instance with two captured values and a
 * branch number. Each later call to invoke casts the captured values and the argument to the types
 * that branch expects, then returns that handler's result. Receiver, extra and index are fixed at
 * construction, so one instance always reaches the same handler.
 */
package digital.neobank.features.resetPassword

import android.view.View
import app.ui.binding.RecyclerLayoutBinding3
import app.ui.binding.RecyclerPanelBinding2
import app.ui.binding.SmartInputBinding
import digital.neobank.core.util.CardProperties
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.openAccount.BirthCertificateType
import digital.neobank.features.profile.FaqQuestionAdapter
import digital.neobank.features.profile.FaqSectionDto
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentBirthCertificateTypeFragment
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentPickBirthCertificatePhotoFragment
import digital.neobank.features.profile.document.signature.ProfileDocumentPickSignaturePhotoFragment
import digital.neobank.features.profile.faq.ProfileFaqQuestionAnswerFragment
import digital.neobank.features.smartTransaction.DestinationNumbersDetails
import digital.neobank.features.smartTransaction.SmartTransactionAddNewDestinationFragment
import digital.neobank.features.smartTransaction.SmartTransactionTypeSelectionFragment
import digital.neobank.features.smartTransaction.SmartTransactionViewModel
import digital.neobank.features.smartTransaction.SmartTransactionsMainPageFragment
import digital.neobank.features.standingOrder.GenerateStandingOrderTransactionReceiptResponse
import digital.neobank.features.standingOrder.ListStandingOrdersTransactionsResponse
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderReceiptFragment
import digital.neobank.features.standingOrder.autoTransferList.doneList.DoneListFragment
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.AutoTransferNotDoneFragment
import digital.neobank.features.standingOrder.smart.StandingOrderAddDestinationsNumberFragment
import digital.neobank.features.standingOrder.smart.StandingOrderSmartTransactionFragment

/**
 * Single-argument callback that forwards to one of several handlers chosen by [index],
 * passing along the captured [receiver] and [extra] values.
 */
class LambdaDispatcher(
    val receiver: Any?,
    val extra: Any?,
    val index: Int
) : (Any?) -> Any? {

    /**
     * Every cast is an unchecked as, so a value of the wrong type throws ClassCastException here,
     * not where the dispatcher was built. Casting null to a non-null type fails here as well. The
     * result is whatever the chosen handler returns, typed as Any?.
     */
    override fun invoke(p1: Any?): Any? {
        // Index values 0 to 17 pick a named branch. Any other value, negative or larger, falls to
        // the else branch, so a mistyped index binds to the FAQ section handler and fails only if
        // the casts do not fit.
        return when (index) {
            // Example: LambdaDispatcher(fragment, view, 0) invoked with true calls
            // onVisibilityChanged(fragment, view, true). Invoking it with a String instead throws
            // on the Boolean cast.
            0 -> ResetPasswordFragment.onVisibilityChanged(
                receiver as ResetPasswordFragment,
                extra as View,
                p1 as Boolean
            )

            // Branches 1 and 10 share a shape: a fragment, a SmartInputBinding and the new text as
            // a String. They differ only in the receiver's fragment class, so picking the wrong
            // one of the two fails on the receiver cast.
            1 -> SmartTransactionAddNewDestinationFragment.onDestinationTextChanged(
                receiver as SmartTransactionAddNewDestinationFragment,
                extra as SmartInputBinding,
                p1 as String
            )

            // Branches 2 and 3 expect the same receiver type but different extra and argument
            // types, so the index alone decides which callback runs.
            2 -> SmartTransactionTypeSelectionFragment.onCardSelected(
                receiver as SmartTransactionTypeSelectionFragment,
                extra as String,
                p1 as CardProperties
            )

            3 -> SmartTransactionTypeSelectionFragment.onDestinationDetailsSelected(
                receiver as SmartTransactionTypeSelectionFragment,
                extra as DestinationNumbersDetails,
                p1 as R3.o_2
            )

            // Branches 4 and 11 take the same extra type and a String argument, differing only in
            // the receiver's fragment class.
            4 -> SmartTransactionsMainPageFragment.onDestinationSelected(
                receiver as SmartTransactionsMainPageFragment,
                extra as R3.j_2,
                p1 as String
            )

            // The receiver is a view model and the argument is the submit result; the request
            // captured at construction is handed to the handler alongside it.
            5 -> SmartTransactionViewModel.SubmitCardToCardCoroutine.onSubmitResult(
                receiver as SmartTransactionViewModel,
                extra as CardToCardSubmitRequestDto,
                p1 as CardToCardSubmitResultDto
            )

            // The argument is passed on without a cast, as it also is in branch 12, so p1 may be
            // null or of any type; only the handler decides what it accepts.
            6 -> StandingOrderViewModel.StandingOrderHandlerFailureC.onPinSet(
                receiver as StandingOrderViewModel,
                extra as TransactionPinSetRequestDto,
                p1
            )

            // Receiver and extra are reversed compared with most branches: the response is the
            // receiver and the fragment is the extra, so a dispatcher for index 7 must be built in
            // that order.
            7 -> StandingOrderReceiptFragment.onReceiptResult(
                receiver as GenerateStandingOrderTransactionReceiptResponse,
                extra as StandingOrderReceiptFragment,
                p1 as Boolean
            )

            // Branches 8 and 9 both receive a ListStandingOrdersTransactionsResponse as the
            // argument.
            8 -> DoneListFragment.onTransactionsLoaded(
                receiver as DoneListFragment,
                extra as RecyclerPanelBinding2,
                p1 as ListStandingOrdersTransactionsResponse
            )

            // As in branch 7, the fragment sits in extra and the binding in receiver, so
            // construction order must follow this branch, not the usual fragment-first layout.
            9 -> AutoTransferNotDoneFragment.bindResponse(
                receiver as RecyclerLayoutBinding3,
                extra as AutoTransferNotDoneFragment,
                p1 as ListStandingOrdersTransactionsResponse
            )

            10 -> StandingOrderAddDestinationsNumberFragment.onDestinationTextChanged(
                receiver as StandingOrderAddDestinationsNumberFragment,
                extra as SmartInputBinding,
                p1 as String
            )

            11 -> StandingOrderSmartTransactionFragment.onDestinationTextUpdated(
                receiver as StandingOrderSmartTransactionFragment,
                extra as R3.j_2,
                p1 as String
            )

            // Only the receiver is cast here; extra and p1 are passed through exactly as given.
            12 -> kotlin.sequences.t_2.h.c(
                receiver as kotlin.jvm.internal.T_2,
                extra,
                p1
            )

            // Branches 13 and 14 cast the argument to Throwable, so these dispatchers must be
            // invoked with a Throwable; any other value fails the cast.
            13 -> kotlinx.coroutines.android.d_2.t3(
                receiver as kotlinx.coroutines.android.d_2,
                extra as io.sentry.android.ndk.d_2,
                p1 as Throwable
            )

            14 -> kotlinx.coroutines.sync.b_2.a_2.f(
                receiver as kotlinx.coroutines.sync.b_2,
                extra as kotlinx.coroutines.sync.b_2.a_2,
                p1 as Throwable
            )

            15 -> ProfileDocumentBirthCertificateTypeFragment.onNewRequestInitialized(
                receiver as ProfileDocumentBirthCertificateTypeFragment,
                extra as BirthCertificateType,
                p1 as InitializedNewRequestChangeUserDocumentResponse
            )

            // Branches 16 and 17 take the same extra type and a Boolean argument, differing only
            // in the receiver's fragment class.
            16 -> ProfileDocumentPickBirthCertificatePhotoFragment.onUploadResult(
                receiver as ProfileDocumentPickBirthCertificatePhotoFragment,
                extra as UploadDocumentChangeUserDocumentResponse,
                p1 as Boolean
            )

            17 -> ProfileDocumentPickSignaturePhotoFragment.onUploadPermissionResult(
                receiver as ProfileDocumentPickSignaturePhotoFragment,
                extra as UploadDocumentChangeUserDocumentResponse,
                p1 as Boolean
            )

            else -> ProfileFaqQuestionAnswerFragment.bindSection(
                receiver as ProfileFaqQuestionAnswerFragment,
                extra as FaqQuestionAdapter,
                p1 as FaqSectionDto
            )
        }
    }
}
