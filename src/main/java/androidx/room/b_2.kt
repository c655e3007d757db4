/*
 * Packs three captured objects and an integer selector into one NoArgCallback, so a single class
 * can stand in for many different deferred calls made by feature screens, list adapters, a view
 * model and repositories. A caller builds an instance through one of the three constructors, which
 * differ only in parameter order and declared types, and later hands it to code that expects a
 * NoArgCallback. When invoke runs, typeId picks one branch; that branch casts value, owner and
 * extra to the types its target function needs, passes all three to it and returns its result. All
 * four fields are final, so every call to invoke on the same instance repeats the same forwarded
 * call with the same arguments.
 */
package androidx.room

import android.view.View
import app.ui.binding.ItemCheckBinding
import app.ui.binding.SmartInputBinding
import app.ui.binding.TextInputFormBinding4
import callbacks.NoArgCallback
import callbacks.ValueCallback
import digital.neobank.core.components.SmartTransactionsEditText
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankAccountVerifyfDto
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.features.UpdateApp.UpdateViewModel
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportConfirmDetailsFragment
import digital.neobank.features.accountTransactionReportExport.TransactionReportExportRequestFragment
import digital.neobank.features.accountTransactionReportExport.TransactionReportsInformation
import digital.neobank.features.advanceMoney.GetGuaranteeRequestInfoResponse
import digital.neobank.features.advanceMoney.GuaranteeRequest
import digital.neobank.features.advanceMoney.LoanResponseInfo
import digital.neobank.features.billPayment.InquiryBillResponse
import digital.neobank.features.billPayment.OperatorTypeAdapter
import digital.neobank.features.billPayment.inquiry.BillMobileInquiryFragment
import digital.neobank.features.cardPins.CardPinsChangePin1Fragment
import digital.neobank.features.cardToCard.CardToCardSummeryFragment
import digital.neobank.features.chargePackage.adapter.ChargePackageAdapter
import digital.neobank.features.drugStore.DrugStoreRepositoryImpl
import digital.neobank.features.internetPackage.SavedNumberResponse
import digital.neobank.features.intraBanksMoneyTransfer.FavoriteShebaListFragment
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeDto
import digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanGuarantorDetailsFragment
import digital.neobank.features.loans.vamino.VaminoSettlementDetailsFragment
import digital.neobank.features.myAccounts.FavoriteAccountListFragment
import digital.neobank.features.openAccount.UserAddressDto
import digital.neobank.features.openAccount.OpenAccountAddressPageFragment
import digital.neobank.features.openAccount.identityInfo.OpenAccountAddressTypeSelectionFragment
import digital.neobank.features.profile.FaqQuestionDto
import digital.neobank.features.profile.FaqQuestionViewHolder
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus
import digital.neobank.features.profile.document.signature.ProfileDocumentPickSignaturePhotoFragment
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnDownloadDto
import digital.neobank.features.profile.newEPromissoryNote.EpnRepositoryImpl
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.NewEPNCompanyTypeFragment
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentSuccessFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument.EPNDocumentsFragment
import digital.neobank.features.smartTransaction.DestinationNumbersDetails
import digital.neobank.features.smartTransaction.FavoriteDestinationAdapter
import digital.neobank.features.smartTransaction.GetCustomerContactsListResponseItem
import digital.neobank.features.smartTransaction.RequestAndResponseSubmitCardDto
import digital.neobank.features.smartTransaction.SmartTransactionAddNewDestinationFragment
import digital.neobank.features.smartTransaction.SmartTransactionTypeSelectionFragment
import digital.neobank.features.smartTransaction.contact.ContactsAdapter
import digital.neobank.features.standingOrder.smart.StandingOrderAddDestinationsNumberFragment
import kotlin.jvm.internal.X_2

/** Runs one of several lambda bodies, chosen by [typeId], with the captured values. */
class b_2 : NoArgCallback {
    /**
     * Captured argument whose expected type depends on typeId: a String for branches 0, 1, 3, 9
     * and the else branch, a View for branches 7, 13 and 16, and a fragment, adapter, binding or
     * data object elsewhere.
     */
    @JvmField val value: Any
    /**
     * Despite its name, this does not always hold the object whose class defines the called
     * function: in branches 2, 7, 12, 13, 17, 18, 20, 21, 24 and 26 it holds a data object, and in
     * 23 and 27 it holds the text field.
     */
    @JvmField val owner: Any
    /**
     * Read only by invoke. Values 0 to 27 each reach their own branch, and any other value,
     * including negatives and the 28 set by the first constructor, reaches the else branch.
     */
    @JvmField val typeId: Int
    /**
     * Third captured argument. In branch 22 it has the same type as value, and the branch keeps
     * them apart only by position.
     */
    @JvmField val extra: Any

    /**
     * Fixes typeId to 28, which no numbered branch matches. For example, ("a", fragment, "b")
     * makes invoke call navigateToPickFlow("a", fragment, "b"). Here value comes first, which
     * matches the else branch's argument order.
     */
    constructor(value: String, owner: ProfileDocumentPickSignaturePhotoFragment, extra: String) {
        this.typeId = 28
        this.value = value
        this.owner = owner
        this.extra = extra
    }

    /**
     * typeId is the third parameter and owner is the last, unlike the other constructors. Because
     * value and extra are typed String here, branches 1 and 3 and the else branch are the only
     * ones that cast both of them to String, so only those can run from this constructor without a
     * ClassCastException.
     */
    constructor(value: String, extra: String, typeId: Int, owner: Any) {
        this.typeId = typeId
        this.owner = owner
        this.value = value
        this.extra = extra
    }

    /**
     * Accepts any types, and nothing checks them against typeId at construction. A mismatch
     * surfaces only when invoke performs that branch's casts and throws ClassCastException.
     */
    constructor(owner: Any, typeId: Int, extra: Any, value: Any) {
        this.owner = owner
        this.typeId = typeId
        this.extra = extra
        this.value = value
    }

    /**
     * Returns whatever the chosen target function returns, so the result's type and nullability
     * vary per branch. Callers that ignore the result still trigger that function's side effects,
     * such as navigation or a click handler.
     */
    override fun invoke(): Any? {
        // The order in which the three fields are passed changes between branches. For example,
        // branch 1 passes owner, value, extra; branch 0 passes owner, extra, value; and the else
        // branch passes value, owner, extra. A new branch must follow its target function's own
        // parameter order, not the order of the field declarations.
        return when (this.typeId) {
            0 -> a_2.b_2.b(this.owner as a_2, this.extra as a_2.b_2, this.value as String)
            1 -> UpdateViewModel.postPathLambda(this.owner as UpdateViewModel, this.value as String, this.extra as String)
            // owner and value are both cast to TransactionReportsInformation and can be different
            // objects. The fragment arrives in extra, between them.
            2 -> AccountTransactionReportConfirmDetailsFragment.onReportConfirmed(this.owner as TransactionReportsInformation, this.extra as AccountTransactionReportConfirmDetailsFragment, this.value as TransactionReportsInformation)
            3 -> TransactionReportExportRequestFragment.onSubmit(this.owner as TransactionReportExportRequestFragment, this.value as String, this.extra as String)
            4 -> OperatorTypeAdapter.OperatorViewHolder.dispatchClick(this.owner as OperatorTypeAdapter, this.extra as OperatorTypeAdapter.OperatorItem, this.value as OperatorTypeAdapter.OperatorViewHolder)
            5 -> BillMobileInquiryFragment.onFavoriteSetup(this.owner as BillMobileInquiryFragment, this.extra as InquiryBillResponse, this.value as TextInputFormBinding4)
            6 -> CardPinsChangePin1Fragment.onConfirmClicked(this.owner as CardPinsChangePin1Fragment, this.extra as View, this.value as BankCardDto)
            // The same three-way shape as branch 13: a data object in owner, the fragment in extra
            // and the clicked View in value.
            7 -> CardToCardSummeryFragment.onConfirmClick(this.owner as RequestAndResponseSubmitCardDto, this.extra as CardToCardSummeryFragment, this.value as View)
            8 -> ChargePackageAdapter.ChargePackageItemHolder.onSavedNumberClick(this.owner as ChargePackageAdapter, this.extra as ChargePackageAdapter.ChargePackageItemHolder, this.value as SavedNumberResponse)
            // One of the two branches that call a repository rather than a UI class. The other is
            // 19, where value is a RoleType instead of a String.
            9 -> DrugStoreRepositoryImpl.createReceiptPagingSource(this.owner as DrugStoreRepositoryImpl, this.extra as ReceiptItemStatus, this.value as String)
            // This is a different OperatorTypeAdapter from branch 4. Its fully qualified names
            // keep its casts from resolving to the imported billPayment class.
            10 -> digital.neobank.features.internetPackage.OperatorTypeAdapter.OperatorItemViewHolder.onItemClickFromAdapter(
                this.owner as digital.neobank.features.internetPackage.OperatorTypeAdapter,
                this.extra as digital.neobank.features.internetPackage.OperatorTypeAdapter.OperatorItem,
                this.value as digital.neobank.features.internetPackage.OperatorTypeAdapter.OperatorItemViewHolder
            )
            11 -> FavoriteShebaListFragment.addSelectedDestinationWrapper(this.owner as FavoriteShebaListFragment, this.extra as BankAccountBriefDto, this.value as X_2)
            12 -> InstallmentLoanGuarantorDetailsFragment.onRequestInfoRefreshed(this.owner as GuaranteeRequest, this.extra as InstallmentLoanGuarantorDetailsFragment, this.value as GetGuaranteeRequestInfoResponse)
            13 -> VaminoSettlementDetailsFragment.onInstallmentClick(this.owner as LoanResponseInfo, this.extra as VaminoSettlementDetailsFragment, this.value as View)
            14 -> FavoriteAccountListFragment.addVerifiedCallback(this.owner as FavoriteAccountListFragment, this.extra as BankAccountVerifyfDto, this.value as X_2)
            15 -> OpenAccountAddressPageFragment.onSubmitClicked(this.owner as OpenAccountAddressPageFragment, this.extra as View, this.value as UserAddressDto)
            16 -> OpenAccountAddressTypeSelectionFragment.invokeEditHomeAddress(this.owner as OpenAccountAddressTypeSelectionFragment, this.extra as X_2, this.value as View)
            // extra is cast to ValueCallback, the only branch that forwards another callback
            // object rather than a view, binding or data value.
            17 -> FaqQuestionViewHolder.toggleQuestion(this.owner as FaqQuestionDto, this.extra as ValueCallback, this.value as FaqQuestionViewHolder)
            18 -> NewEPNCompanyTypeFragment.bridgeEpnDraft(this.owner as GetEpnResponse, this.extra as ClientType, this.value as NewEPNCompanyTypeFragment)
            19 -> EpnRepositoryImpl.createEpnPagingSource(this.owner as EpnRepositoryImpl, this.extra as EPNStatusType, this.value as RoleType)
            20 -> NewEPNAssessmentSuccessFragment.handleRoleStatus(this.owner as RoleType, this.extra as ClientType, this.value as NewEPNAssessmentSuccessFragment)
            21 -> NewEPNSettlementRequestDetailsFragment.showOwnerConfirmationBridge(this.owner as GetEpnResponse, this.extra as NewEPNSettlementRequestDetailsFragment, this.value as RoleType)
            22 -> EPNDocumentsFragment.onSettlementDownload(this.owner as EPNDocumentsFragment, this.extra as EpnDownloadDto, this.value as EpnDownloadDto)
            // Shares its cast pattern with branch 27, which targets
            // StandingOrderAddDestinationsNumberFragment. Each of them needs its own typeId,
            // because the cast on extra names a different fragment class.
            23 -> SmartTransactionAddNewDestinationFragment.onTextFocusCleared(this.owner as SmartTransactionsEditText, this.extra as SmartTransactionAddNewDestinationFragment, this.value as SmartInputBinding)
            24 -> FavoriteDestinationAdapter.FavoriteDestinationViewHolder.handleClick(this.owner as FavoriteDestiantionDto, this.extra as ItemCheckBinding, this.value as FavoriteDestinationAdapter)
            25 -> SmartTransactionTypeSelectionFragment.TransferTypeClickListener.onTransferTypeClick(this.owner as SmartTransactionTypeSelectionFragment, this.extra as IntraTransferTypeDto, this.value as DestinationNumbersDetails)
            // Here the adapter is in value and the row's view holder is in extra. In branch 8, the
            // other adapter-with-holder case, the adapter is in owner instead.
            26 -> ContactsAdapter.ContactViewHolder.onCheckedChanged(this.owner as GetCustomerContactsListResponseItem, this.extra as ContactsAdapter.ContactViewHolder, this.value as ContactsAdapter)
            // This is the last numbered branch. Supporting a new call means adding a case here and
            // choosing a constructor whose parameter order fills the three fields in the positions
            // the new case reads them from.
            27 -> StandingOrderAddDestinationsNumberFragment.onTextFocusCleared(this.owner as SmartTransactionsEditText, this.extra as StandingOrderAddDestinationsNumberFragment, this.value as SmartInputBinding)
            else -> ProfileDocumentPickSignaturePhotoFragment.navigateToPickFlow(this.value as String, this.owner as ProfileDocumentPickSignaturePhotoFragment, this.extra as String)
        }
    }
}
