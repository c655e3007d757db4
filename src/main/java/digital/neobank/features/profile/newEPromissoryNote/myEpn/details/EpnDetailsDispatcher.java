/*
 * Holds two objects and an integer selector, and when invoked with no arguments casts the objects
 * to the types the selected static handler expects and returns that handler's result. The handlers
 * cover e-promissory-note documents, profile notifications and PIN reset, sign-in and sign-up
 * screens, smart transactions, the splash screen, the standing-order repository and standing-order
 * screens. No logic of its own runs here. The meaning of each index is fixed only by the switch,
 * so a creator must pair each index with objects of the matching types and in the matching order.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import android.view.View;

import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.MainNotificationModel;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeDto;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse;
import digital.neobank.features.profile.newEPromissoryNote.EpnDownloadDto;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsEndorsementInfoResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsGuaranteeInfoResponse;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument.EPNDocumentsFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument.EndorsedDocumentAdapter;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument.GuaranteeDocumentAdapter;
import digital.neobank.features.profile.notification.ProfileNotificationActionFragment;
import digital.neobank.features.profile.notification.ProfileNotificationsFragment;
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep1Fragment;
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep3Fragment;
import digital.neobank.features.register.SignInFragment;
import digital.neobank.features.register.SignUpInvitationCodeFragment;
import digital.neobank.features.register.SignUpPhoneFragment;
import digital.neobank.features.register.SignUpTrustedDeviceVerifyPhoneNumberFragment;
import digital.neobank.features.register.SignUpVerifyNewPhoneNumberFragment;
import digital.neobank.features.register.TrustedDeviceListFragment;
import digital.neobank.features.smartTransaction.FavoriteDestinationAdapter2;
import digital.neobank.features.smartTransaction.GetCustomerContactsListResponseItem;
import digital.neobank.features.smartTransaction.IntraTransferAdapter;
import digital.neobank.features.smartTransaction.SmartTransactionDestinationNumbersFragment;
import digital.neobank.features.smartTransaction.SmartTransactionsMainPageFragment;
import digital.neobank.features.smartTransaction.contact.ContactsAdapter;
import digital.neobank.features.splash.SplashActivity;
import digital.neobank.features.standingOrder.StandingOrderListItem;
import digital.neobank.features.standingOrder.StandingOrderListResponse;
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse;
import digital.neobank.features.standingOrder.StandingOrderTransactionPinFragment;
import digital.neobank.features.standingOrder.autoTransferList.doneList.DoneListAdapter;
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.OrderDateAdapter;
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.OrderSelectAdapter;
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.StandingOrderAutoTransferNotDoneDetailsFragment;
import digital.neobank.features.standingOrder.orderList.StandingOrderListAdapter;
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderDetailsFragment;
import digital.neobank.features.standingOrder.smart.StandingOrderDestinationsNumbersFragment;
import digital.neobank.features.standingOrder.StandingOrderRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.HeaderBinding;
import app.ui.binding.TransactionFormBinding;

/**
 * No-arg callback that forwards two captured arguments to the static handler selected by caseIndex.
 */
public final class EpnDetailsDispatcher implements CallbackTypes.NoArgCallback {
    /**
     * Selects the branch in invoke: values 0 to 28 pick an explicit case, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Typed as Object because its real type depends on caseIndex. In some cases it is the fragment
     * or adapter that owns the handler, and in others it is the data item passed to that owner.
     */
    public final Object firstArg;
    /**
     * Like firstArg, its real type depends on caseIndex, and it may be either the owner or the
     * data item.
     */
    public final Object secondArg;

    /**
     * The parameter order (firstArg, secondArg, caseIndex) differs from the field order. The
     * references are stored without checks, so a null or wrongly typed argument is only noticed
     * when invoke runs.
     */
    public EpnDetailsDispatcher(Object firstArg, Object secondArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke() {
        // Each cast runs at call time, so a pair that does not match the index throws
        // ClassCastException here rather than at construction. A null passes any cast and goes on
        // to the handler unchanged.
        switch (caseIndex) {
            case 0:
                // Argument order is not uniform across cases. Here the data object comes first and
                // the fragment second, while case 1 puts the fragment first.
                return NewEpnSettlementPreSignFragment.onDraftRequested((CreateEpnActionResponse) firstArg, (NewEpnSettlementPreSignFragment) secondArg);
            case 1:
                return EPNDocumentsFragment.onPromissoryDownload((EPNDocumentsFragment) firstArg, (EpnDownloadDto) secondArg);
            case 2:
                return EndorsedDocumentAdapter.EndorsedDocumentViewHolder.onItemClick((GetEpnDetailsEndorsementInfoResponse) firstArg, (EndorsedDocumentAdapter) secondArg);
            case 3:
                return GuaranteeDocumentAdapter.GuaranteeDocumentViewHolder.onItemClick((GetEpnDetailsGuaranteeInfoResponse) firstArg, (GuaranteeDocumentAdapter) secondArg);
            case 4:
                return ProfileNotificationActionFragment.handleActionClick((MainNotificationModel) firstArg, (ProfileNotificationActionFragment) secondArg);
            case 5:
                // The list is passed as a raw List, so the element type is not checked here.
                return ProfileNotificationsFragment.DeleteNotificationsCoroutine.openDeleteConfirm((ProfileNotificationsFragment) firstArg, (List) secondArg);
            case 6:
                return ProfileResetTransactionPinStep1Fragment.handleViewClick((ProfileResetTransactionPinStep1Fragment) firstArg, (View) secondArg);
            case 7:
                return ProfileResetTransactionPinStep3Fragment.showRequestIdDialog((String) firstArg, (ProfileResetTransactionPinStep3Fragment) secondArg);
            case 8:
                return SignInFragment.onResetSession((SignInFragment) firstArg, (View) secondArg);
            case 9:
                return SignUpInvitationCodeFragment.onSubmitClicked((SignUpInvitationCodeFragment) firstArg, (View) secondArg);
            case 10:
                return SignUpPhoneFragment.onTermsClick((SignUpPhoneFragment) firstArg, (View) secondArg);
            case 11:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onVerifyClickRef((SignUpTrustedDeviceVerifyPhoneNumberFragment) firstArg, (View) secondArg);
            case 12:
                return SignUpVerifyNewPhoneNumberFragment.forwardSubmitCode((SignUpVerifyNewPhoneNumberFragment) firstArg, (View) secondArg);
            case 13:
                return TrustedDeviceListFragment.onAuthenticateClick((TrustedDeviceListFragment) firstArg, (View) secondArg);
            case 14:
                // The collection is cast to a raw ArrayList with no element check, the same as in
                // the default branch.
                return SmartTransactionDestinationNumbersFragment.onFavoritesChanged((SmartTransactionDestinationNumbersFragment) firstArg, (ArrayList) secondArg);
            case 15:
                return IntraTransferAdapter.EnabledItemViewHolder.onItemClick((IntraTransferAdapter) firstArg, (IntraTransferTypeDto) secondArg);
            case 16:
                return FavoriteDestinationAdapter2.FavoriteDestinationViewHolder.onItemClick((FavoriteDestinationAdapter2) firstArg, (FavoriteDestiantionDto) secondArg);
            case 17:
                // Cases 17 and 18 reach the same fragment but take their arguments in opposite
                // order: the binding comes first here, and the fragment comes first in case 18.
                return SmartTransactionsMainPageFragment.handleTransactionForm((TransactionFormBinding) firstArg, (SmartTransactionsMainPageFragment) secondArg);
            case 18:
                return SmartTransactionsMainPageFragment.handleHeader((SmartTransactionsMainPageFragment) firstArg, (HeaderBinding) secondArg);
            case 19:
                return ContactsAdapter.ContactViewHolder.handleAccountClick((GetCustomerContactsListResponseItem) firstArg, (ContactsAdapter) secondArg);
            case 20:
                // The only case that passes secondArg before firstArg. An instance for index 20
                // must therefore hold the Boolean in firstArg and the SplashActivity in secondArg.
                return SplashActivity.onAuthResultCallback((SplashActivity) secondArg, (Boolean) firstArg);
            case 21:
                // Unlike the other cases, the owner here is a repository rather than a view, and
                // the second object is a list response.
                return StandingOrderRepositoryImpl.adaptPagingSource((StandingOrderRepositoryImpl) firstArg, (StandingOrderListResponse) secondArg);
            case 22:
                return StandingOrderTransactionPinFragment.forwardSubmitPin((StandingOrderTransactionPinFragment) firstArg, (View) secondArg);
            case 23:
                return DoneListAdapter.DoneListViewHolder.onItemClick((DoneListAdapter) firstArg, (StandingOrderTransactionClientResponse) secondArg);
            case 24:
                return OrderDateAdapter.OrderDateViewHolder.onItemClick((OrderDateAdapter) firstArg, (StandingOrderTransactionClientResponse) secondArg);
            case 25:
                return OrderSelectAdapter.OrderSelectViewHolder.onItemClick((OrderSelectAdapter) firstArg, (StandingOrderTransactionClientResponse) secondArg);
            case 26:
                // The second object must be a String, presumably an identifier given the handler
                // name, and not a response object.
                return StandingOrderAutoTransferNotDoneDetailsFragment.payWithId((StandingOrderAutoTransferNotDoneDetailsFragment) firstArg, (String) secondArg);
            case 27:
                return StandingOrderListAdapter.ViewHolder.onItemClick((StandingOrderListAdapter) firstArg, (StandingOrderListItem) secondArg);
            case 28:
                return StandingOrderTransferOrderDetailsFragment.forwardFailedTransactionDetails((StandingOrderListItem) firstArg, (StandingOrderTransferOrderDetailsFragment) secondArg);
            // Catch-all for every index other than 0 to 28. An out-of-range index whose objects
            // happen to fit these casts calls this handler without any error.
            default:
                return StandingOrderDestinationsNumbersFragment.onSelectionSaved((StandingOrderDestinationsNumbersFragment) firstArg, (ArrayList) secondArg);
        }
    }
}
