/*
 * Routes a single-argument Kotlin Function1 call to one of thirty static helpers in the points and
 * profile features, chosen by the case id passed to the constructor. invoke casts its argument to
 * the chosen helper's parameter type and returns whatever that helper returns. Ids 0 to 28 each
 * pick one helper, and any other id falls to ProfileRepositoryImpl.forwardUnit$lambda8. The id and
 * the argument type must therefore match where the instance is created, or the cast throws
 * ClassCastException.
 */
package digital.neobank.features.points;

import R3.z_2;

import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.PointDto;
import digital.neobank.features.myAccounts.AccountClosingReasonDto;
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypesResponse;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.profile.AccountClosingReasonAdapter;
import digital.neobank.features.profile.AnswerStepAdapter;
import digital.neobank.features.profile.AnswerStepDto;
import digital.neobank.features.profile.ComingNotificationDaoImpl;
import digital.neobank.features.profile.DeviceDto;
import digital.neobank.features.profile.DeviceListAdapter;
import digital.neobank.features.profile.FaqQuestionAdapter;
import digital.neobank.features.profile.FaqQuestionDto;
import digital.neobank.features.profile.FaqSectionAdapter;
import digital.neobank.features.profile.FaqSectionDto;
import digital.neobank.features.profile.ProfileRepositoryImpl;
import digital.neobank.features.profile.ProfileRepositoryImpl2;
import digital.neobank.features.profile.TransactionPinCheckResultDto;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    /**
     * Fixed at construction and read on every invoke. It alone decides which helper runs, since
     * the class holds no other state.
     */
    public final int caseId;

    public DispatchFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Cases 0 to 5 pair an adapter-level helper with one on its view holder, for
            // ProductAdapter, CreditLevelAdapter and PointProductAdapter in turn.
            case 0:
                return ProductAdapter.ignoreItemFor$lambda0((ProductInfo) obj);
            case 1:
                return ProductAdapter.ProductViewHolder.onItemIgnored2$lambda0((ProductInfo) obj);
            case 2:
                return CreditLevelAdapter.noopCreditLevel$lambda0((CreditLevelDescriptionDto) obj);
            case 3:
                return CreditLevelAdapter.CreditLevelViewHolder.noopCreditLevelItemRef$lambda0((CreditLevelDescriptionDto) obj);
            case 4:
                return PointProductAdapter.noopClickForward$lambda1((ProductDto) obj);
            case 5:
                return PointProductAdapter.ProductViewHolder.noopClick$lambda1((ProductDto) obj);
            // Cases 6 to 13 hand a PointRepositoryImpl response to its matching lambda. Cases 8, 9
            // and 11 cast only to a raw List, so list elements are not checked here.
            case 6:
                return PointRepositoryImpl.forwardUseDetails$lambda7((GetPointUseDetailsResponse) obj);
            case 7:
                return PointRepositoryImpl.forwardPoint$lambda9((PointDto) obj);
            case 8:
                return PointRepositoryImpl.forwardProductList$lambda3((List) obj);
            case 9:
                return PointRepositoryImpl.forwardPointList$lambda4((List) obj);
            case 10:
                return PointRepositoryImpl.forwardAvailableProducts$lambda6((AvailableProductsResponseDto) obj);
            case 11:
                return PointRepositoryImpl.forwardGainList$lambda5((List) obj);
            case 12:
                return PointRepositoryImpl.forwardUserPoint$lambda1((UserPointResponse) obj);
            case 13:
                return PointRepositoryImpl.forwardGainDetails$lambda8((GetPointGainDetailsResponse) obj);
            // Cases 14 to 18, and 20 below, each pass one DTO to a profile adapter helper.
            case 14:
                return DeviceListAdapter.noOpDeviceSelect$lambda1((DeviceDto) obj);
            case 15:
                return DeviceListAdapter.noOpDeviceAction$lambda2((DeviceDto) obj);
            case 16:
                return AnswerStepAdapter.emptyStepAction$lambda0((AnswerStepDto) obj);
            case 17:
                return FaqQuestionAdapter.emptyClickAction$lambda0((FaqQuestionDto) obj);
            case 18:
                return FaqSectionAdapter.ignoreSectionClick$lambda0((FaqSectionDto) obj);
            // Case 19 is the only branch that calls ProfileRepositoryImpl2.
            case 19:
                return ProfileRepositoryImpl2.mapResponse$lambda9((InviterConfigurationResponse) obj);
            case 20:
                return AccountClosingReasonAdapter.ignoreSelection$lambda4((AccountClosingReasonDto) obj);
            case 21:
                return ComingNotificationDaoImpl.getAllConnection$lambda0((i0.b_2) obj);
            case 22:
                return ComingNotificationDaoImpl.deleteAllConnection$lambda2((i0.b_2) obj);
            // Case 23 forwards the argument uncast, while the other branches cast first. Since
            // casting null succeeds, a null argument reaches the helper in every case.
            case 23:
                return ProfileRepositoryImpl.forwardObject$lambda9(obj);
            case 24:
                return ProfileRepositoryImpl.forwardAllowedDocumentTypes$lambda11((GetAllowedOtherChangeDocumentTypesResponse) obj);
            case 25:
                return ProfileRepositoryImpl.forwardPinCheckResult$lambda6((TransactionPinCheckResultDto) obj);
            case 26:
                return ProfileRepositoryImpl.forwardOnlineDocument$lambda3((GetOnlineUserDocumentResponse) obj);
            // Case 27 and the default both cast to R3.z_2 but call different helpers, so ids 29
            // and above and any negative id run forwardUnit$lambda8.
            case 27:
                return ProfileRepositoryImpl.forwardUnit$lambda0((z_2) obj);
            case 28:
                return ProfileRepositoryImpl.forwardBankAccountDetail$lambda5((BankAccountDetilDto) obj);
            default:
                return ProfileRepositoryImpl.forwardUnit$lambda8((z_2) obj);
        }
    }
}
