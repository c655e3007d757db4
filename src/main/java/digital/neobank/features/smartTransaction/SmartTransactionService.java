package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.DeleteDestinationRequest;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto;

import kotlin.coroutines.Continuation;

/**
 * Wraps the API results in Either instead of exposing raw Responses, and also keeps loading, error
 * and selection state.
 */
public interface SmartTransactionService {
    Object addFavoriteDestination(FavoriteDestiantionDto favoriteDestiantionDto, Continuation<? super Either> continuation);

    /**
     * Takes two fewer strings than the API's calculate call, so the caller does not supply the
     * destination IBAN and transaction reason here.
     */
    Object calculateTransferType(double d, boolean z, String str, String str2, boolean z2, Continuation<? super Either> continuation);

    void clearSelection();

    Object deleteCustomerContacts(DeleteCustomerContactsRequest deleteCustomerContactsRequest, Continuation<? super Either> continuation);

    Object deleteDestination(DeleteDestinationRequest deleteDestinationRequest, Continuation<? super Either> continuation);

    Object getActiveCards(Continuation<? super Either> continuation);

    Object getBankAccountDetails(String str, Continuation<? super Either> continuation);

    Object getBanks(Continuation<? super Either> continuation);

    Object getFavoriteDestinations(Continuation<? super Either> continuation);

    /**
     * The API shows no saved-destinations endpoint; the only list of destinations it has is the
     * favorites list.
     */
    Object getSavedDestinations(Continuation<? super Either> continuation);

    boolean isError();

    boolean isLoading();

    boolean isSelected();

    void refresh();

    Object requestCardOtp(OtpRequestDto otpRequestDto, Continuation<? super Either> continuation);

    Object searchCustomerContacts(String str, Continuation<? super Either> continuation);

    /**
     * Loading is set from outside, so callers must clear it themselves once their request ends.
     */
    void setLoading(boolean z);

    Object submitCardToCard(CardToCardSubmitRequestDto cardToCardSubmitRequestDto, Continuation<? super Either> continuation);

    Object syncCustomerContacts(SyncCustomerContactsRequest syncCustomerContactsRequest, Continuation<? super Either> continuation);

    Object validateSmartDestination(String str, Continuation<? super Either> continuation);
}
