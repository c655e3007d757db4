/*
 * Declares the Retrofit HTTP endpoints for cards, balances, PINs, favourite destinations, card
 * limits and configs, addresses and the renew-card flow. Each method is a Kotlin suspend function
 * seen from Java: it takes a Continuation and returns Object, and the awaited value arrives
 * through that continuation. The awaited value is a Retrofit Response wrapping the typed DTO.
 * Response.body() is null on a non-2xx reply, so callers check the status before reading it.
 * Retrofit builds the implementation from the annotations. Path segments come from @Path
 * arguments, query strings from @Query, and JSON bodies from @Body through the converter the
 * Retrofit instance is built with.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.CardTypesDtoItem;
import digital.neobank.core.util.DeleteDestinationRequest;
import digital.neobank.core.util.DigitalAccountDto;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.core.util.ServerBankDto;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.core.util.WageDto;
import digital.neobank.features.profile.UpdateUserConfigRequest;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CardsApi {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path. Paths that
     * start with a slash, such as getDigitalAccounts below, are resolved from the host root
     * instead.
     */
    @GET("core-api/api/v1/cards/me")
    Object getMyCards(Continuation<? super Response<List<BankCardDto>>> continuation);

    @GET("accounting/api/v1/balance")
    Object getAccountBalance(Continuation<? super Response<BalanceDto>> continuation);

    /**
     * Sends the ActivateCardRequestDto as the JSON body of a PUT and expects the updated
     * BankCardDto back.
     */
    @PUT("core-api/api/v1/cards/activate")
    Object activateCard(@Body ActivateCardRequestDto activateCardRequestDto, Continuation<? super Response<BankCardDto>> continuation);

    @GET("financial/api/v1/source-cards/me")
    Object getSourceCards(Continuation<? super Response<List<BankCardDto>>> continuation);

    @POST("financial/api/v1/card/add")
    Object addBankCard(@Body BankCardDto bankCardDto, Continuation<? super Response<Object>> continuation);

    /**
     * The cardNumber argument is URL-encoded into the path segment, and the same BankCardDto type
     * used for adding is sent as the body. An untyped Object response means the body is not mapped
     * to a DTO.
     */
    @PUT("financial/api/v1/card/update/{cardNumber}")
    Object updateBankCard(@Path("cardNumber") String cardNumber, @Body BankCardDto bankCardDto, Continuation<? super Response<Object>> continuation);

    @DELETE("financial/api/v1/card/remove/{cardId}")
    Object removeBankCard(@Path("cardId") String cardId, Continuation<? super Response<Object>> continuation);

    /**
     * POST with no body; the card id in the path is the only input, and the result is a
     * RequestPin1ResultDto.
     */
    @POST("core-api/api/v1/cards/{cardId}/pin/otp")
    Object requestPinOtp(@Path("cardId") String cardId, Continuation<? super Response<RequestPin1ResultDto>> continuation);

    @GET("/core-api/api/v1/bank-accounts/me")
    Object getDigitalAccounts(Continuation<? super Response<List<DigitalAccountDto>>> continuation);

    /**
     * block and suspend both return BlockCardResponseDto, while unsuspend returns an untyped body.
     * All three are bodyless PUTs keyed only by the card id.
     */
    @PUT("core-api/api/v1/cards/{cardId}/block")
    Object blockCard(@Path("cardId") String cardId, Continuation<? super Response<BlockCardResponseDto>> continuation);

    @PUT("core-api/api/v1/cards/{cardId}/unsuspend")
    Object unsuspendCard(@Path("cardId") String cardId, Continuation<? super Response<Object>> continuation);

    @PUT("core-api/api/v1/cards/{cardId}/suspend")
    Object suspendCard(@Path("cardId") String cardId, Continuation<? super Response<BlockCardResponseDto>> continuation);

    @POST("core-api/api/v1/cards/otp")
    Object requestCardOtp(@Body OtpRequestDto otpRequestDto, Continuation<? super Response<OtpResultDto>> continuation);

    /**
     * POST with no body; the id is the only input, and the response reuses the OtpResultDto type
     * of requestCardOtp.
     */
    @POST("core-api/api/v1/cards/{id}/pin-expiry")
    Object setPinExpiry(@Path("id") String id, Continuation<? super Response<OtpResultDto>> continuation);

    @GET("/core-api/api/v1/destinations")
    Object getFavoriteDestinations(@Query("type") String type, Continuation<? super Response<List<FavoriteDestiantionDto>>> continuation);

    /**
     * Both query values are URL-encoded by Retrofit, and a null one is left out of the query
     * string.
     */
    @GET("/core-api/api/v1/destinations/search")
    Object searchFavoriteDestinations(@Query("holderName") String holderName, @Query("type") String type, Continuation<? super Response<List<FavoriteDestiantionDto>>> continuation);

    @POST("/core-api/api/v1/destinations/add")
    Object addFavoriteDestination(@Body FavoriteDestiantionDto favoriteDestiantionDto, Continuation<? super Response<Object>> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "/core-api/api/v1/destinations")
    Object removeFavoriteDestinations(@Body DeleteDestinationRequest deleteDestinationRequest, Continuation<? super Response<ResultDeleteCards>> continuation);

    /**
     * Targets a single destination through its path id, unlike removeFavoriteDestinations above,
     * which sends its selection in a request body.
     */
    @DELETE("/core-api/api/v1/destinations/{destinationId}/remove")
    Object removeDestination(@Path("destinationId") String destinationId, Continuation<? super Response<Object>> continuation);

    @GET("/core-api/api/v1/cards/{cardId}/limits")
    Object getCardLimits(@Path("cardId") String cardId, Continuation<? super Response<List<LimitTransactionType>>> continuation);

    /**
     * Retrofit ignores the order of annotated parameters: the body comes first here and cardId
     * fills the path.
     */
    @PUT("/core-api/api/v1/cards/{cardId}/limits")
    Object updateCardLimits(@Body CardTransactionLimitRequestDto cardTransactionLimitRequestDto, @Path("cardId") String cardId, Continuation<? super Response<Object>> continuation);

    /**
     * Uses the singular card path segment with a card number, unlike the cards/{cardId} endpoints,
     * which take an id.
     */
    @GET("/core-api/api/v1/card/{cardNo}")
    Object validateBankCard(@Path("cardNo") String cardNo, Continuation<? super Response<BankCardValidateResultDto>> continuation);

    @GET("core-api/api/v1/cards/{cardId}/balance")
    Object getCardBalance(@Path("cardId") String cardId, Continuation<? super Response<CardbalanceResultDto>> continuation);

    @GET("/core-api/api/v1/banks")
    Object getBanks(Continuation<? super Response<List<ServerBankDto>>> continuation);

    /**
     * POST carrying a GeneratePin1Dto body for the card named in the path; the result is a
     * GeneratePinResultDto.
     */
    @POST("/core-api/api/v1/cards/{cardId}/pin")
    Object setCardPin(@Path("cardId") String cardId, @Body GeneratePin1Dto generatePin1Dto, Continuation<? super Response<GeneratePinResultDto>> continuation);

    /**
     * configType is a path segment, so it picks the config read here and the one written by
     * updateCardConfig below; both are typed as CardPropertiesConfigDto.
     */
    @GET("/auth/api/v1/accounts/me/configs/{configType}")
    Object getCardConfig(@Path("configType") String configType, Continuation<? super Response<CardPropertiesConfigDto>> continuation);

    @PUT("/auth/api/v1/accounts/me/configs/{configType}")
    Object updateCardConfig(@Body UpdateUserConfigRequest updateUserConfigRequest, @Path("configType") String configType, Continuation<? super Response<CardPropertiesConfigDto>> continuation);

    /**
     * Status, activate and deactivate of harim all return ActivateHarimResponseDto, so callers
     * read the resulting state from the same type.
     */
    @GET("/core-api/api/v1/cards/{cardId}/harim/status")
    Object getHarimStatus(@Path("cardId") String cardId, Continuation<? super Response<ActivateHarimResponseDto>> continuation);

    @PUT("/core-api/api/v1/cards/{cardId}/harim/activate")
    Object activateHarim(@Path("cardId") String cardId, Continuation<? super Response<ActivateHarimResponseDto>> continuation);

    @PUT("/core-api/api/v1/cards/{cardId}/harim/deactivate")
    Object deactivateHarim(@Path("cardId") String cardId, Continuation<? super Response<ActivateHarimResponseDto>> continuation);

    @GET("/profile/api/v1/users/me/addresses")
    Object getAddresses(Continuation<? super Response<List<AddressInfoDto>>> continuation);

    @POST("/profile/api/v1/users/me/addresses")
    Object addAddress(@Body AddressInfoDto addressInfoDto, Continuation<? super Response<Object>> continuation);

    /**
     * PUT sends the AddressInfoDto body to the address identified by the id path segment.
     */
    @PUT("/profile/api/v1/users/me/addresses/{id}")
    Object updateAddress(@Path("id") String id, @Body AddressInfoDto addressInfoDto, Continuation<? super Response<Object>> continuation);

    @GET("/profile/api/v1/address/province/list")
    Object getProvinces(Continuation<? super Response<List<ProvinceCityDto>>> continuation);

    /**
     * Cities are fetched per province by putting provinceId in the path; both lists share the
     * ProvinceCityDto type.
     */
    @GET("/profile/api/v1/address/city/list/{provinceId}")
    Object getCities(@Path("provinceId") String provinceId, Continuation<? super Response<List<ProvinceCityDto>>> continuation);

    @GET("/flow-management/api/v1/card-designs")
    Object getCardDesigns(Continuation<? super Response<List<CardTypesDtoItem>>> continuation);

    /**
     * No leading slash, so this path is appended to the base URL's path rather than resolved from
     * the host root.
     */
    @PUT("flow-management/api/v1/renew-cards/{id}/card-design")
    Object updateRenewCardDesign(@Path("id") String id, @Body CardDesignDto cardDesignDto, Continuation<? super Response<Object>> continuation);

    @PUT("/flow-management/api/v1/renew-cards/{id}/delivery-address")
    Object setRenewCardDeliveryAddress(@Path("id") String id, @Body RenewCardDeliveryAddressDto renewCardDeliveryAddressDto, Continuation<? super Response<NewCardSetDeliveryAddressResponse>> continuation);

    /**
     * lastId and pageSize go into the query string; the primitive long and int can never be null,
     * so both are always sent.
     */
    @GET("/flow-management/api/v1/renew-cards")
    Object getRenewCards(@Query("lastId") long lastId, @Query("pageSize") int pageSize, Continuation<? super Response<GetRenewCardsOfOnlineUserResponse>> continuation);

    @GET("/flow-management/api/v1/renew-cards/last")
    Object getLastRenewCardStatus(Continuation<? super Response<RenewCardStatusResultDto>> continuation);

    /**
     * Retrofit turns the ReportRequestType value into the wageFlowCategory query string through
     * its string conversion, which by default uses toString.
     */
    @GET("/flow-management/api/v1/renew-cards/{renewCardId}/wages")
    Object getRenewCardWages(@Path("renewCardId") String renewCardId, @Query("wageFlowCategory") ReportRequestType reportRequestType, Continuation<? super Response<CalculateRenewCardWagesResponse>> continuation);

    @GET("/flow-management/api/v1/renew-cards/{id}/payment-amounts")
    Object getPaymentAmounts(@Path("id") String id, Continuation<? super Response<WageDto>> continuation);

    /**
     * submit and resend both take only the renew-card id and both return SubmitRenewCardResult.
     */
    @PUT("/flow-management/api/v1/renew-cards/{id}/submit")
    Object submitRenewCard(@Path("id") String id, Continuation<? super Response<SubmitRenewCardResult>> continuation);

    @PUT("/flow-management/api/v1/renew-cards/{id}/resend")
    Object resendRenewCard(@Path("id") String id, Continuation<? super Response<SubmitRenewCardResult>> continuation);

    /**
     * The video travels inside the RenewCardUploadVideoRequestDto JSON body of a PUT, not as a
     * multipart upload.
     */
    @PUT("/flow-management/api/v1/renew-cards/{id}/upload-video")
    Object uploadRenewCardVideo(@Path("id") String id, @Body RenewCardUploadVideoRequestDto renewCardUploadVideoRequestDto, Continuation<? super Response<UploadRenewCardVideoResult>> continuation);

    /**
     * Reads by card id, whereas getLastRenewCardStatus takes no argument; both return
     * RenewCardStatusResultDto.
     */
    @GET("/flow-management/api/v1/cards/{cardId}/renew")
    Object getRenewCardStatus(@Path("cardId") String cardId, Continuation<? super Response<RenewCardStatusResultDto>> continuation);

    @POST("/flow-management/api/v1/renew-cards")
    Object createRenewCardRequest(@Body NewCardRequestDto newCardRequestDto, Continuation<? super Response<ReqeustRenewCardResult>> continuation);

    /**
     * The two boolean flags are sent as the query values true or false next to the card id in the
     * path.
     */
    @POST("/flow-management/api/v1/cards/{cardId}/renew")
    Object renewCard(@Path("cardId") String cardId, @Query("preferInternalTransaction") boolean preferInternalTransaction, @Query("useOldPan") boolean useOldPan, Continuation<? super Response<ReqeustRenewCardResult>> continuation);

    @GET("/flow-management/api/v1/renew-cards/{cardId}/permission")
    Object getRenewCardPermission(@Path("cardId") String cardId, Continuation<? super Response<CheckRenewCardWithSamePanIsPermittedResponse>> continuation);

    @DELETE("/flow-management/api/v1/renew-cards/{id}")
    Object deleteRenewCard(@Path("id") String id, Continuation<? super Response<Object>> continuation);

    /**
     * The body again comes before the path parameter: the request DTO carries the setting and
     * cardId picks the card.
     */
    @PUT("/core-api/api/v1/cards/{cardId}/quick-access-setting")
    Object updateCardOtpQuickAccess(@Body ChangeCardOtpQuickAccessSettingRequestDto changeCardOtpQuickAccessSettingRequestDto, @Path("cardId") String cardId, Continuation<? super Response<ChangeCardOtpQuickAccessSettingResponseDto>> continuation);
}
