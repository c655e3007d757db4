/*
 * Defines the investment-fund feature's remote calls as a Retrofit interface whose methods are
 * Kotlin suspend functions, seen from Java as a trailing Continuation parameter and an Object
 * return. Each call yields a retrofit2 Response, so callers read the status and body themselves
 * instead of getting an exception for an error status. All paths start with a slash, so they
 * replace any path part of the base URL. One reads accounts under /core-api and the rest go under
 * /broker-api. Most fund calls name the fund by fundDsCode, in the path or, for the sejam calls,
 * in the query.
 */
package digital.neobank.features.broker;

import digital.neobank.core.util.DigitalAccountDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BrokerApi {
  @GET("/core-api/api/v1/bank-accounts/me")
  Object getBankAccounts(Continuation<? super Response<List<DigitalAccountDto>>> continuation);

  @GET("/broker-api/api/v1/customers/me/check-funds")
  Object checkCustomerFunds(Continuation<? super Response<CheckCustomerFundsResponseDto>> continuation);

  @GET("/broker-api/api/v1/funds/list")
  Object getFundList(Continuation<? super Response<List<GetFundListResponseDto>>> continuation);

  @GET("/broker-api/api/v1/customers/me/funds/{fundDsCode}")
  Object getCustomerFund(@Path("fundDsCode") String fundDsCode, Continuation<? super Response<BrokerCustomerFundDto>> continuation);

  @GET("/broker-api/api/v1/funds/{fundDsCode}/contract")
  Object getBrokerContract(@Path("fundDsCode") String fundDsCode, Continuation<? super Response<GetBrokerContractResponseDto>> continuation);

  @GET("/broker-api/api/v1/customers/me/funds/{fundDsCode}/certificate/download")
  Object downloadFundCertificate(@Path("fundDsCode") String fundDsCode, Continuation<? super Response<DownloadCustomerFundCertificateResponseDto>> continuation);

  @GET("/broker-api/api/v1/funds/{fundDsCode}/contract/download")
  Object downloadFundContract(@Path("fundDsCode") String fundDsCode, Continuation<? super Response<DownloadCustomerFundContractResponseDto>> continuation);

  /**
   * The save and cancel OTP requests share the request type CancelUnitOtpRequestDto and the reply
   * type BrokerCancellationOtpResponse, and differ only in path.
   */
  @POST("/broker-api/api/v1/funds/{fundDsCode}/save/otp")
  Object requestSaveOtp(@Path("fundDsCode") String fundDsCode, @Body CancelUnitOtpRequestDto cancelUnitOtpRequestDto, Continuation<? super Response<BrokerCancellationOtpResponse>> continuation);

  @POST("/broker-api/api/v1/funds/{fundDsCode}/cancel/otp")
  Object requestCancelOtp(@Path("fundDsCode") String fundDsCode, @Body CancelUnitOtpRequestDto cancelUnitOtpRequestDto, Continuation<? super Response<BrokerCancellationOtpResponse>> continuation);

  @POST("/broker-api/api/v1/funds/{fundDsCode}/save")
  Object saveFundUnits(@Path("fundDsCode") String fundDsCode, @Body SaveUnitRequestDto saveUnitRequestDto, Continuation<? super Response<SaveUnitRequestResponse>> continuation);

  @POST("/broker-api/api/v1/funds/{fundDsCode}/cancel")
  Object cancelFundUnits(@Path("fundDsCode") String fundDsCode, @Body CancelUnitRequestDto cancelUnitRequestDto, Continuation<? super Response<SaveUnitRequestResponse>> continuation);

  /**
   * Same path as getCustomerActions below, but this one sends no fundDsCode query.
   */
  @GET("/broker-api/api/v1/customers/me/actions")
  Object getCustomerActionList(Continuation<? super Response<List<BrokerCustomerActionDto>>> continuation);

  /**
   * The body type is SaveUnitRequestResponse, the same type that saveFundUnits and cancelFundUnits
   * return.
   */
  @GET("/broker-api/api/v1/customers/me/actions/{actionId}")
  Object getCustomerAction(@Path("actionId") String actionId, Continuation<? super Response<SaveUnitRequestResponse>> continuation);

  /**
   * The three estimate calls take primitive longs, so the amount or unit count is always sent,
   * zero included. They differ in path and in the query key: orderAmount, cancelAmount or
   * numberOfUnit.
   */
  @GET("/broker-api/api/v1/funds/{fundDsCode}/order/estimate-number")
  Object estimateOrderUnits(@Path("fundDsCode") String fundDsCode, @Query("orderAmount") long orderAmount, Continuation<? super Response<EstimatedNumberOfUnits>> continuation);

  @GET("/broker-api/api/v1/funds/{fundDsCode}")
  Object getFundDetails(@Path("fundDsCode") String fundDsCode, Continuation<? super Response<FundDetailsResponseDto>> continuation);

  @GET("/broker-api/api/v1/funds/{fundDsCode}/cancel/estimate-number")
  Object getCancelEstimatedNumber(@Path("fundDsCode") String fundDsCode, @Query("cancelAmount") long cancelAmount, Continuation<? super Response<CancellationEstimatedNumberOfUnits>> continuation);

  @GET("/broker-api/api/v1/funds/{fundDsCode}/cancel/estimate-amount")
  Object estimateCancellationAmount(@Path("fundDsCode") String fundDsCode, @Query("numberOfUnit") long numberOfUnit, Continuation<? super Response<CancellationEstimatedAmount>> continuation);

  @GET("/broker-api/api/v1/sejam")
  Object checkSejam(@Query("fundDsCode") String fundDsCode, Continuation<? super Response<CheckSejamResponseDto>> continuation);

  @GET("/broker-api/api/v1/sejam/otp")
  Object getSejamOtp(@Query("fundDsCode") String fundDsCode, Continuation<? super Response<BrokerSejamOtpResponse>> continuation);

  /**
   * The otp goes as a query parameter on a POST with no body, and the reply is read as an untyped
   * Object.
   */
  @POST("/broker-api/api/v1/fund/{fundDsCode}/register/sejam")
  Object registerFundWithSejam(@Path("fundDsCode") String fundDsCode, @Query("otp") String otp, Continuation<? super Response<Object>> continuation);

  /**
   * The body type is kotlin.Unit, so there is no body value to read beyond the status.
   */
  @POST("/broker-api/api/v1/fund/{fundDsCode}/register")
  Object registerFund(@Path("fundDsCode") String fundDsCode, Continuation<? super Response<kotlin.Unit>> continuation);

  /**
   * Every filter is a String or boxed Integer, and Retrofit leaves out a query parameter whose
   * value is null. For example, passing only fundDsCode X and pageIndex 0 requests
   * .../funds/X/actions?pageIndex=0.
   */
  @GET("/broker-api/api/v1/customers/me/funds/{fundDsCode}/actions")
  Object getCustomerFundActions(@Path("fundDsCode") String fundDsCode, @Query("actionType") String actionType, @Query("fromDate") String fromDate, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("requestStatus") String requestStatus, @Query("toDate") String toDate, Continuation<? super Response<CustomerFundActionsResponseDto>> continuation);

  @POST("/broker-api/api/v1/sejam/change-sheba/otp")
  Object requestSejamShebaOtp(Continuation<? super Response<ChangeSejamShebaOtpResponse>> continuation);

  /**
   * The change id goes in the path and the submit details go in the request body.
   */
  @POST("/broker-api/api/v1/sejam/change-sheba/{sejamChangeIbanId}/submit")
  Object submitSejamShebaChange(@Path("sejamChangeIbanId") String sejamChangeIbanId, @Body ChangeSejamShebaSubmitRequest changeSejamShebaSubmitRequest, Continuation<? super Response<ChangeSejamShebaSubmitResponse>> continuation);

  @GET("/broker-api/api/v1/intro")
  Object getBrokerIntro(Continuation<? super Response<BrokerIntroResponseDto>> continuation);

  /**
   * A null fundDsCode is dropped from the URL, so calling this with null requests the same URL as
   * getCustomerActionList.
   */
  @GET("/broker-api/api/v1/customers/me/actions")
  Object getCustomerActions(@Query("fundDsCode") String fundDsCode, Continuation<? super Response<List<BrokerCustomerActionDto>>> continuation);

  /**
   * The enum goes as a query value, which Retrofit by default writes using the constant's
   * toString, here its name.
   */
  @GET("/broker-api/api/v1/customers/me/requests/{requestId}/receipt")
  Object getRequestReceipt(@Path("requestId") String requestId, @Query("requestType") ReceiptRequestType receiptRequestType, Continuation<? super Response<RequestReceiptResponse>> continuation);
}
