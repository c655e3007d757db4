/*
 * Retrofit service declaring the HTTP endpoints the card-to-card feature reads and posts to:
 * destination and bank lists, card lookup, the user's active cards, OTP requests, receipts, and a
 * transfer split into a submit call and a confirm call addressed by transaction id. Each method
 * ends with a kotlin.coroutines.Continuation and returns Object, the shape of a Kotlin suspend
 * function, so Kotlin callers can await it directly. Every call yields a retrofit2 Response
 * wrapper, so the caller gets the status code and error body and must check for success itself
 * before reading the body.
 */
package digital.neobank.features.cardToCard;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.core.util.CardToCardTransferResultDto;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.ServerBankDto;
import digital.neobank.features.accountTransactions.ReceiptRequest;
import digital.neobank.features.accountTransactions.ReceiptResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CardToCardApi {

    /**
     * The mobileNumber argument is sent as the query parameter named code, alongside type.
     */
    @GET("/core-api/api/v1/destinations")
    Object getDestinations(
            @Query("code") String mobileNumber,
            @Query("type") String type,
            kotlin.coroutines.Continuation<? super Response<List<FavoriteDestiantionDto>>> continuation
    );

    @GET("/core-api/api/v1/banks")
    Object getBanks(
            kotlin.coroutines.Continuation<? super Response<List<ServerBankDto>>> continuation
    );

    @POST("core-api/api/v1/cards/otp")
    Object requestCardOtp(
            @Body OtpRequestDto body,
            kotlin.coroutines.Continuation<? super Response<OtpResultDto>> continuation
    );

    /**
     * The card number goes into the URL path segment, which Retrofit URL-encodes by default. The
     * response is a validation result, not a card list.
     */
    @GET("/core-api/api/v1/card/{cardNo}")
    Object fetchCardInfo(
            @Path("cardNo") String cardNumber,
            kotlin.coroutines.Continuation<? super Response<BankCardValidateResultDto>> continuation
    );

    @GET("/core-api/api/v1/cards/me/active")
    Object getActiveCards(
            kotlin.coroutines.Continuation<? super Response<List<BankCardDto>>> continuation
    );

    @POST("/core-api/api/v1/transactions/receipt")
    Object requestReceipt(
            @Body ReceiptRequest body,
            kotlin.coroutines.Continuation<? super Response<ReceiptResponse>> continuation
    );

    @POST("/core-api/api/v1/transactions/card-to-card/submit")
    Object submitCardToCardTransfer(
            @Body CardToCardSubmitRequestDto body,
            kotlin.coroutines.Continuation<? super Response<CardToCardSubmitResultDto>> continuation
    );

    /**
     * Unlike submit, confirm names the transaction in its path, so the id must be known before
     * this call. The body travels separately from that id.
     */
    @PUT("/core-api/api/v1/transactions/card-to-card/{transactionId}/confirm")
    Object confirmCardToCardTransfer(
            @Body CardToCardConfirmRequestDto body,
            @Path("transactionId") String transactionId,
            kotlin.coroutines.Continuation<? super Response<CardToCardTransferResultDto>> continuation
    );
}
