/*
 * Holds a single index and, on each invoke(Object), hands the argument to one of thirty branches
 * spread over this package and the intra-bank transfer feature. The other dispatchers here keep a
 * target object, but this one keeps none. Every branch is a static-style call that receives only
 * the cast argument and returns that call's result. The index is fixed at construction, so one
 * instance always takes the same branch.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.intraBanksMoneyTransfer.CancelSatnaPlusResponse;
import digital.neobank.features.intraBanksMoneyTransfer.CreateSatnaPlusResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.GetDigestAndHashAlgorithmResponse;
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksMoneyTransferRepository;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferConfirmResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferSubmitResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeDto;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRecordResponse;
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusUploadDocumentResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.SubmitSatnaPlusResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.TransactionTypeAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusOrganizationFormResponse;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusPersonFormResponse;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusTermsAndRulesFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaplusDefaultEmptyFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusHistoryAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusSuccessFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.LoadFilePreview;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.PositiveDocumentModel;
import digital.neobank.features.intraBanksMoneyTransfer.LoadBanksJob;
import digital.neobank.features.intraBanksMoneyTransfer.LoadAccountsCoroutine;

import java.util.List;

/**
 * Instances differ only by caseIndex, so two mappers with the same index behave identically.
 */
public final class ResponseMapper implements Z3.l_2 {
    public final int caseIndex;

    /**
     * Any int is accepted; values outside 0 to 28 all fall to the last branch.
     */
    public ResponseMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object object) {
        // Each case casts before calling, so an argument of the wrong type fails with
        // ClassCastException instead of reaching its target; case 24 passes the object uncast, and
        // case 6 checks only that it is a List.
        switch (caseIndex) {
            case 0:
                // Case 0 is the only branch whose target class sits in this package; the other
                // targets are imported from intraBanksMoneyTransfer.
                return FragmentCallback2.SavedNumberAdapter.onNumberSelected((SavedNumberResponse)(SavedNumberResponse)object);
            case 1:
                return TransactionTypeAdapter.emptyClick((IntraTransferTypeDto)(IntraTransferTypeDto)object);
            case 2:
                return IntraTransferTypeAdapter.discard((IntraTransferTypeResponseDto)(IntraTransferTypeResponseDto)object);
            case 3:
                // Cases 3 through 16 each pass one response type to its own
                // IntraBanksMoneyTransferRepository wrap method, so the cast type and the method
                // must be changed together when a case is edited.
                return IntraBanksMoneyTransferRepository.wrapIntraTransferType((IntraTransferTypeResponseDto)(IntraTransferTypeResponseDto)object);
            case 4:
                return IntraBanksMoneyTransferRepository.wrapUploadPersonForm((UploadSatnaPlusPersonFormResponse)(UploadSatnaPlusPersonFormResponse)object);
            case 5:
                return IntraBanksMoneyTransferRepository.wrapCancelSatna((CancelSatnaPlusResponse)(CancelSatnaPlusResponse)object);
            case 6:
                // The raw List cast checks only the container; the element type is not checked
                // here.
                return IntraBanksMoneyTransferRepository.wrapUserDocumentTypes((List)object);
            case 7:
                return IntraBanksMoneyTransferRepository.wrapDigestAndHashAlgorithm((GetDigestAndHashAlgorithmResponse)(GetDigestAndHashAlgorithmResponse)object);
            case 8:
                return IntraBanksMoneyTransferRepository.wrapIntraTransferConfirm((IntraTransferConfirmResponseDto)(IntraTransferConfirmResponseDto)object);
            case 9:
                return IntraBanksMoneyTransferRepository.wrapSubmitSatna((SubmitSatnaPlusResponseDto)(SubmitSatnaPlusResponseDto)object);
            case 10:
                // GeneralStatus is the one argument type here that is not imported, so it comes
                // from this package rather than from the intra-bank feature.
                return IntraBanksMoneyTransferRepository.wrapGeneralStatus((GeneralStatus)(GeneralStatus)object);
            case 11:
                return IntraBanksMoneyTransferRepository.wrapUploadDocument((SatnaPlusUploadDocumentResponseDto)(SatnaPlusUploadDocumentResponseDto)object);
            case 12:
                return IntraBanksMoneyTransferRepository.wrapGetSatnaPlusDetails((GetSatnaPlusDetailsResponseDto)(GetSatnaPlusDetailsResponseDto)object);
            case 13:
                return IntraBanksMoneyTransferRepository.wrapCreateSatna((CreateSatnaPlusResponseDto)(CreateSatnaPlusResponseDto)object);
            case 14:
                return IntraBanksMoneyTransferRepository.wrapUploadOrganizationForm((UploadSatnaPlusOrganizationFormResponse)(UploadSatnaPlusOrganizationFormResponse)object);
            case 15:
                return IntraBanksMoneyTransferRepository.wrapUploadVideo((UploadSatnaPlusVideoResponseDto)(UploadSatnaPlusVideoResponseDto)object);
            case 16:
                return IntraBanksMoneyTransferRepository.wrapIntraTransferSubmit((IntraTransferSubmitResponseDto)(IntraTransferSubmitResponseDto)object);
            case 17:
                // Cases 17 and 18 take a Failure and cases 19 and 20 a Boolean, so the same
                // argument value is accepted by two indices that call different methods.
                return LoadBanksJob.onFailure((Failure)(Failure)object);
            case 18:
                return LoadAccountsCoroutine.handleLoadFailure((Failure)(Failure)object);
            case 19:
                return SatnaPlusTermsAndRulesFragment.onAcceptChanged((Boolean)(Boolean)object);
            case 20:
                return SatnaplusDefaultEmptyFragment.ignoreBoolean((Boolean)(Boolean)object);
            case 21:
                return SatnaPlusSuccessFragment.ignoreDetails((GetSatnaPlusDetailsResponseDto)(GetSatnaPlusDetailsResponseDto)object);
            case 22:
                // Cases 22 and 23 call a same-named unitResponse, one on the adapter and one on
                // its RecordViewHolder; the index alone decides which runs.
                return SatnaPlusHistoryAdapter.unitResponse((SatnaPlusRecordResponse)(SatnaPlusRecordResponse)object);
            case 23:
                return SatnaPlusHistoryAdapter.RecordViewHolder.unitResponse((SatnaPlusRecordResponse)(SatnaPlusRecordResponse)object);
            case 24:
                // Case 24 accepts any object; the remaining LoadFilePreview cases require a
                // PositiveDocumentModel.
                return LoadFilePreview.handleItem(object);
            case 25:
                return LoadFilePreview.handleDocument((PositiveDocumentModel)object);
            case 26:
                return LoadFilePreview.handleDocumentSelection((PositiveDocumentModel)object);
            case 27:
                return LoadFilePreview.handleDocumentRemoval((PositiveDocumentModel)object);
            case 28:
                return LoadFilePreview.DocumentViewHolder.onDocumentClick((PositiveDocumentModel)(PositiveDocumentModel)object);
        }
        // Reached for 29 and for every unlisted index, negative ones included, so any index
        // outside 0 to 28 calls onDocumentLongClick rather than throwing.
        return LoadFilePreview.DocumentViewHolder.onDocumentLongClick((PositiveDocumentModel)(PositiveDocumentModel)object);
    }
}
