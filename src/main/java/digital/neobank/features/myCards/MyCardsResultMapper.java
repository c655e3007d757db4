/*
 * Bundles thirty stateless one-argument functions behind a single class whose only state is the
 * index chosen at construction. The targets span card, points, OAuth and open-account code.
 * invoke() casts the incoming value to the type the selected static method expects and returns
 * that method's result unchanged. Unlike the other dispatchers in this package, it carries no view
 * model or fragment, and every target here takes the value alone.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.core.util.security.EncryptedRequest;
import digital.neobank.features.newPointingSystem.GroupResponse;
import digital.neobank.features.newPointingSystem.HistoryItem;
import digital.neobank.features.newPointingSystem.HistoryItemResponse;
import digital.neobank.features.newPointingSystem.PointingSystemDetailsResponseDto;
import digital.neobank.features.newPointingSystem.PointingSystemMainResponseDto;
import digital.neobank.features.newPointingSystem.PointingSystemRepositoryImpl;
import digital.neobank.features.newPointingSystem.SplitView;
import digital.neobank.features.newPointingSystem.UserPointOverall;
import digital.neobank.features.newPointingSystem.history.HistoryPointsAdapter;
import digital.neobank.features.newPointingSystem.history.SplitPointsAdapter;
import digital.neobank.features.oAuth2Feature.OAuthRepositoryImpl;
import digital.neobank.features.oAuth2Feature.OAuthViewModel.RefreshContinuation;
import digital.neobank.features.openAccount.BusinessInfoMappers;
import digital.neobank.features.openAccount.BusinessInfoResult;
import digital.neobank.features.openAccount.GetConfigurationPaymentDetailsResponse;
import digital.neobank.features.openAccount.GetLastOpenAccountResponse;
import digital.neobank.features.openAccount.OpenAccountMapper;
import digital.neobank.features.openAccount.OpenAccountRepositoryImpl;
import digital.neobank.features.openAccount.SubmitOpenAccountResponse;
import digital.neobank.features.openAccount.UpdateOpenAccountResponse;
import digital.neobank.features.openAccount.UpdateUserNationalIdentityResponse;
import digital.neobank.features.openAccount.UpdateUserProfileResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MyCardsResultMapper implements Function1 {
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;

    /**
     * Captures nothing but the index, so two instances built with the same index behave
     * identically.
     */
    public MyCardsResultMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        // Indices 0 to 2 map MyCardsRepositoryImpl DTOs, and 3 to 6 are CardsViewModel handlers
        // that need no view model. 7 is a fragment text handler, 8 to 16 belong to the points
        // feature, and 17 and 18 to OAuth. 19 and above go to open-account mapping.
        switch (this.caseIndex) {
            case 0:
                return MyCardsRepositoryImpl.mapSubmitRenewCardResult((SubmitRenewCardResult) value);
            case 1:
                return MyCardsRepositoryImpl.mapBankCard((BankCardDto) value);
            case 2:
                return MyCardsRepositoryImpl.mapBankCardValidateResult((BankCardValidateResultDto) value);
            case 3:
                // Failure side of CardPropertiesCall. Its success side is CardOperationCallbacks
                // index 10, which also takes the view model.
                return CardsViewModel.CardPropertiesCall.onFailure((Failure) value);
            case 4:
                // Failure side of CardPropertiesConfigCall, whose success side is
                // CardOperationCallbacks index 13.
                return CardsViewModel.CardPropertiesConfigCall.onFailure((Failure) value);
            case 5:
                // SaveCardInfoJob is separate from SaveCardInfoCall at CardOperationCallbacks 11
                // and 12, and both of its sides are here.
                return CardsViewModel.SaveCardInfoJob.onFailure((Failure) value);
            case 6:
                return CardsViewModel.SaveCardInfoJob.onSuccess((CardPropertiesConfigDto) value);
            case 7:
                // Takes a String, so a non-string value fails the cast with ClassCastException.
                return RenewCardAddEditAddressFragment.handleIgnoredText((String) value);
            case 8:
                return PointingSystemRepositoryImpl.mapMainResponse((PointingSystemMainResponseDto) value);
            case 9:
                return PointingSystemRepositoryImpl.mapUserPointOverall((UserPointOverall) value);
            case 10:
                return PointingSystemRepositoryImpl.mapGroupResponse((GroupResponse) value);
            case 11:
                return PointingSystemRepositoryImpl.mapDetailsResponse((PointingSystemDetailsResponseDto) value);
            case 12:
                return PointingSystemRepositoryImpl.mapHistoryItemResponse((HistoryItemResponse) value);
            case 13:
                // Indices 13 and 14 both take SplitView but call different targets, one on the
                // adapter and one on its view holder. Indices 15 and 16 do the same for
                // HistoryItem.
                return SplitPointsAdapter.handleSplitView((SplitView) value);
            case 14:
                return SplitPointsAdapter.SplitPointViewHolder.bindCallbackFor((SplitView) value);
            case 15:
                return HistoryPointsAdapter.handleHistoryItem((HistoryItem) value);
            case 16:
                return HistoryPointsAdapter.HistoryPointViewHolder.handleHistoryItem((HistoryItem) value);
            case 17:
                // Takes an EncryptedRequest and returns whatever identityRequest builds from it.
                return OAuthRepositoryImpl.identityRequest((EncryptedRequest) value);
            case 18:
                return RefreshContinuation.onFailure((Failure) value);
            case 19:
                // Casts to the concrete ArrayList rather than List, so any other List
                // implementation fails here, unlike the List casts at indices 24 and 27.
                return BusinessInfoMappers.mapBusinessInfoList((ArrayList) value);
            case 20:
                return BusinessInfoMappers.mapBusinessInfo((BusinessInfoResult) value);
            case 21:
                // This is the only branch that passes the value uncast, so any type reaches
                // mapValue.
                return OpenAccountMapper.mapValue(value);
            case 22:
                return OpenAccountRepositoryImpl.mapConfigurationPaymentDetails((GetConfigurationPaymentDetailsResponse) value);
            case 23:
                return OpenAccountRepositoryImpl.mapUpdateNationalIdentity((UpdateUserNationalIdentityResponse) value);
            case 24:
                return OpenAccountRepositoryImpl.mapListResult((List) value);
            case 25:
                return OpenAccountRepositoryImpl.mapSubmitOpenAccount((SubmitOpenAccountResponse) value);
            case 26:
                return OpenAccountRepositoryImpl.mapLastOpenAccount((GetLastOpenAccountResponse) value);
            case 27:
                // Indices 24 and 27 both take a raw List but call different mappers, mapListResult
                // and mapListResponse.
                return OpenAccountRepositoryImpl.mapListResponse((List) value);
            case 28:
                return OpenAccountRepositoryImpl.mapUpdateOpenAccount((UpdateOpenAccountResponse) value);
            // Every index above 28 or below 0 reaches mapUpdateUserProfile and casts to
            // UpdateUserProfileResponse.
            default:
                return OpenAccountRepositoryImpl.mapUpdateUserProfile((UpdateUserProfileResponse) value);
        }
    }
}
