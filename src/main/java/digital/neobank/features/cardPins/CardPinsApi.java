/*
 * Declares the HTTP endpoints the card PIN feature calls: listing the user's cards and the banks,
 * requesting card OTPs, setting or changing a card PIN, reading PIN expiry, requesting and
 * validating the set-PIN OTP, and updating a card's quick-access setting. Every method is a Kotlin
 * suspend function seen from Java, so it takes a Continuation as its last parameter and returns
 * Object. Each result is wrapped in a Retrofit Response, so callers can read the HTTP status as
 * well as the body.
 */
package digital.neobank.features.cardPins;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.ServerBankDto;
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingRequestDto;
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingResponseDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CardPinsApi {
    /**
     * Retrofit resolves a path without a leading slash, like this one, relative to the base URL's
     * path, while a path starting with "/" replaces that path from the host root. The two forms
     * reach the same address only when the base URL has no path segment.
     */
    @GET("core-api/api/v1/cards/me")
    Object getMyCards(Continuation<? super Response<List<BankCardDto>>> continuation);

    @GET("/core-api/api/v1/banks")
    Object getBanks(Continuation<? super Response<List<ServerBankDto>>> continuation);

    @POST("core-api/api/v1/cards/otp")
    Object requestCardOtp(@Body OtpRequestDto otpRequestDto, Continuation<? super Response<OtpResultDto>> continuation);

    @POST("/core-api/api/v1/cards/{cardId}/pin/change")
    Object changeCardPin(@Path("cardId") String cardId, @Body ChangeCardPin1Request changeCardPin1Request, Continuation<? super Response<Object>> continuation);

    @POST("/core-api/api/v1/cards/{cardId}/pin/set")
    Object setCardPin(@Path("cardId") String cardId, @Body SetCardPin1Request setCardPin1Request, Continuation<? super Response<Object>> continuation);

    @POST("core-api/api/v1/cards/{id}/pin-expiry")
    Object getPinExpiry(@Path("id") String id, Continuation<? super Response<OtpResultDto>> continuation);

    @POST("/core-api/api/v1/cards/{cardId}/pin/set/otp")
    Object requestSetCardPinOtp(@Body ForgotPin1OTPRequest forgotPin1OTPRequest, @Path("cardId") String cardId, Continuation<? super Response<SetCardPin1OtpResult>> continuation);

    @PUT("/core-api/api/v1/cards/{cardId}/quick-access-setting")
    Object updateOtpQuickAccessSetting(@Body ChangeCardOtpQuickAccessSettingRequestDto changeCardOtpQuickAccessSettingRequestDto, @Path("cardId") String cardId, Continuation<? super Response<ChangeCardOtpQuickAccessSettingResponseDto>> continuation);

    @POST("/core-api/api/v1/cards/{cardId}/pin/set/otp/validate")
    Object validateSetCardPinOtp(@Path("cardId") String cardId, @Body SetCardPinValidateOTPRequest setCardPinValidateOTPRequest, Continuation<? super Response<Object>> continuation);

}
