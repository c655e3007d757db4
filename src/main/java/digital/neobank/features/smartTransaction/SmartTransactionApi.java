/*
 * Declares the Retrofit HTTP endpoints for smart transactions: favorite destinations, destination
 * validation, the bank list, card-to-card submission with OTP, transfer-type calculation, account
 * details, customer contacts and active cards. Each method takes a Kotlin Continuation, which
 * makes it a suspend call that yields a Retrofit Response wrapping the parsed body. Callers must
 * inspect the response status themselves. Methods typed Response<Unit> return no body worth
 * reading.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.DeleteDestinationRequest;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.core.util.ServerBankDto;
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto;
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeResponseDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import kotlin.Unit;

public interface SmartTransactionApi {
    @GET("/core-api/api/v1/destinations")
    Object getFavoriteDestinations(Continuation<? super Response<List<FavoriteDestiantionDto>>> continuation);

    /**
     * Retrofit's plain DELETE annotation cannot carry a request body, so the generic HTTP
     * annotation with hasBody set to true is used to send the request object with a DELETE.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/core-api/api/v1/destinations")
    Object deleteDestination(@Body DeleteDestinationRequest deleteDestinationRequest, Continuation<? super Response<ResultDeleteCards>> continuation);

    /**
     * The destination string is sent as a query parameter and URL-encoded by Retrofit.
     */
    @GET("/core-api/api/v1/smart-transaction/validate")
    Object validateSmartDestination(@Query("destination") String destination, Continuation<? super Response<ValidateSmartDestinationNumberResponse>> continuation);

    @POST("/core-api/api/v1/destinations/add")
    Object addFavoriteDestination(@Body FavoriteDestiantionDto favoriteDestiantionDto, Continuation<? super Response<Unit>> continuation);

    @GET("/core-api/api/v1/banks")
    Object getBanks(Continuation<? super Response<List<ServerBankDto>>> continuation);

    @POST("/core-api/api/v1/transactions/card-to-card/submit")
    Object submitCardToCard(@Body CardToCardSubmitRequestDto cardToCardSubmitRequestDto, Continuation<? super Response<CardToCardSubmitResultDto>> continuation);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the path of the base
     * URL. The other endpoints use absolute paths that replace that base path.
     */
    @POST("core-api/api/v1/cards/otp")
    Object requestCardOtp(@Body OtpRequestDto otpRequestDto, Continuation<? super Response<OtpResultDto>> continuation);

    /**
     * Every argument becomes a query parameter. Retrofit leaves out a String parameter whose value
     * is null, while the double and boolean primitives are always sent.
     */
    @GET("/core-api/api/v1/transactions/calculate")
    Object calculateTransferType(@Query("amount") double amount, @Query("displayAll") boolean displayAll, @Query("smartDestinationNumber") String smartDestinationNumber, @Query("sourceAccountNo") String sourceAccountNo, @Query("destinationIban") String destinationIban, @Query("transactionReason") String transactionReason, @Query("convertCardToIban") boolean convertCardToIban, Continuation<? super Response<IntraTransferTypeResponseDto>> continuation);

    /**
     * The id is substituted into the path segment and URL-encoded by default.
     */
    @GET("/core-api/api/v1/bank-accounts/{id}/details")
    Object getBankAccountDetails(@Path("id") String id, Continuation<? super Response<BankAccountDetilDto>> continuation);

    @POST("/core-api/api/v1/customer/contacts/sync")
    Object syncCustomerContacts(@Body SyncCustomerContactsRequest syncCustomerContactsRequest, Continuation<? super Response<SyncCustomerContactsResponse>> continuation);

    @GET("/core-api/api/v1/customer/contacts")
    Object searchCustomerContacts(@Query("searchTerm") String searchTerm, Continuation<? super Response<List<GetCustomerContactsListResponseItem>>> continuation);

    /**
     * Contact deletion is sent as a PUT with a body, not as a DELETE.
     */
    @PUT("/core-api/api/v1/customer/contacts/delete")
    Object deleteCustomerContacts(@Body DeleteCustomerContactsRequest deleteCustomerContactsRequest, Continuation<? super Response<Unit>> continuation);

    @GET("/core-api/api/v1/cards/me/active")
    Object getActiveCards(Continuation<? super Response<List<BankCardDto>>> continuation);
}
