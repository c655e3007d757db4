/*
 * Declares the contract used above the HTTP layer for smart transactions. Suspend operations
 * return Either, with a Failure on one side and the payload on the other, so callers branch on the
 * outcome instead of reading raw responses. Plain methods expose loading, error and selection
 * flags that the implementation holds. refresh and clearSelection take no continuation and return
 * nothing, so they change that state rather than produce data.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.DeleteDestinationRequest;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.Either;
import digital.neobank.features.mobileBankServices.TransactionReason;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeResponseDto;
import java.util.List;
import kotlin.Unit;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto;

import kotlin.coroutines.Continuation;

public interface SmartTransactionService {
    Object addFavoriteDestination(FavoriteDestiantionDto favoriteDestiantionDto, Continuation<? super Either<Failure, Unit>> continuation);

    /**
     * Has five value parameters, while the API method of the same name has seven. The
     * implementation decides how these map onto its query parameters.
     */
    Object calculateTransferType(double amount, boolean isShaba, String source, String destination, boolean allowCustomRoutes, Continuation<? super Either<Failure, IntraTransferTypeResponseDto>> continuation);

    void clearSelection();

    Object deleteCustomerContacts(DeleteCustomerContactsRequest deleteCustomerContactsRequest, Continuation<? super Either<Failure, Unit>> continuation);

    Object deleteDestination(DeleteDestinationRequest deleteDestinationRequest, Continuation<? super Either<Failure, ResultDeleteCards>> continuation);

    Object getActiveCards(Continuation<? super Either<Failure, List<BankCardDto>>> continuation);

    Object getBankAccountDetails(String accountNo, Continuation<? super Either<Failure, BankAccountDetilDto>> continuation);

    /**
     * The element type is BankDto, whereas the API returns ServerBankDto, so an implementation has
     * to convert between the two.
     */
    Object getBanks(Continuation<? super Either<Failure, List<BankDto>>> continuation);

    Object getFavoriteDestinations(Continuation<? super Either<Failure, List<FavoriteDestiantionDto>>> continuation);

    /**
     * The list element type is TransactionReason, and no SmartTransactionApi method shares this
     * name.
     */
    Object getSavedDestinations(Continuation<? super Either<Failure, List<TransactionReason>>> continuation);

    boolean isError();

    boolean isLoading();

    boolean isSelected();

    void refresh();

    Object requestCardOtp(OtpRequestDto otpRequestDto, Continuation<? super Either<Failure, OtpResultDto>> continuation);

    Object searchCustomerContacts(String searchTerm, Continuation<? super Either<Failure, List<GetCustomerContactsListResponseItem>>> continuation);

    /**
     * Setter paired with isLoading.
     */
    void setLoading(boolean isLoading);

    Object submitCardToCard(CardToCardSubmitRequestDto cardToCardSubmitRequestDto, Continuation<? super Either<Failure, CardToCardSubmitResultDto>> continuation);

    Object syncCustomerContacts(SyncCustomerContactsRequest syncCustomerContactsRequest, Continuation<? super Either<Failure, SyncCustomerContactsResponse>> continuation);

    Object validateSmartDestination(String destinationNumber, Continuation<? super Either<Failure, ValidateSmartDestinationNumberResponse>> continuation);
}
