/*
 * Declares the Retrofit endpoints of the collateral feature under three server path roots:
 * collateral-manager for products, collateral lists, calculation and reports; broker-api for fund
 * collateral requests, contracts, signing, wages and intros; and promissory-note for cheque lists,
 * hints, inquiry, registration and return. Every method takes a trailing Continuation and returns
 * Object, which is how a Kotlin suspend function looks from Java, so callers must run these inside
 * a coroutine. Each result is wrapped in a retrofit2 Response, so an HTTP error code arrives as a
 * response to inspect, not as an exception; only transport or conversion failures throw.
 */
package digital.neobank.features.collatral;

import digital.neobank.features.advanceMoney.ContractType;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralItemsListResponse;
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractRequest;
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFoundCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralOptionsResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralRequestProgressResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetUserLastFundCollateralResponse;
import digital.neobank.features.collatral.brokersAsCollatral.IntroType;
import digital.neobank.features.collatral.brokersAsCollatral.SignContractRequest;
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse;
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFoundCollateralRequest;
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFundCollateralWageResponse;
import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CollateralApi {
    @GET("/collateral-manager/api/v1/products")
    Object getProducts(Continuation<? super Response<List<GetProductsItemResponse>>> continuation);

    @GET("/collateral-manager/api/v1/collaterals")
    Object listCollaterals(@Query("status") Status status, @Query("collateralType") CollateralType collateralType, @Query("productType") String productType, @Query("collateralTypes") List<String> collateralTypes, @Query("productTypes") List<String> productTypes, @Query("statusTypes") List<String> statusTypes, @Query("page") Integer page, @Query("size") Integer size, Continuation<? super Response<UserCollateralListResponse>> continuation);

    /**
     * pageIndex and pageSize are primitive ints, so unlike listCheques they are always sent, even
     * when zero.
     */
    @GET("/broker-api/api/v1/fund-collaterals")
    Object getUserFundCollaterals(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, Continuation<? super Response<GetUserFoundCollateralsResponse>> continuation);

    /**
     * contractType is a plain String here, while the sign and sign-status calls take a
     * ContractType for the same query key.
     */
    @GET("/broker-api/api/v1/requests/{requestId}/contract")
    Object getRequestContract(@Path("requestId") String requestId, @Query("contractType") String contractType, Continuation<? super Response<GetFoundCollateralContractResponse>> continuation);

    @GET("/promissory-note/api/v1/cheque/list")
    Object listCheques(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, Continuation<? super Response<ListChequesResponse>> continuation);

    /**
     * collateralAmount is a primitive long and is always sent; loanRequestId is dropped from the
     * query when null.
     */
    @GET("/broker-api/api/v1/fund-collateral-requests/next-action")
    Object getNextFundCollateralAction(@Query("collateralAmount") long collateralAmount, @Query("loanRequestId") String loanRequestId, Continuation<? super Response<GetFundCollateralRequestProgressResponse>> continuation);

    /**
     * Posts without a body; the cheque id in the path is the only input, and the reply shares
     * RegisterChequeResponse with registerCheque.
     */
    @POST("/promissory-note/api/v1/cheque/{chequeRequestId}/return")
    Object returnCheque(@Path("chequeRequestId") String chequeRequestId, Continuation<? super Response<RegisterChequeResponse>> continuation);

    /**
     * productType goes into the path and must be non-null. amount, consumerRequestId and bondType
     * are omitted when null, the two booleans are always sent as true or false, and each element
     * of filterCollateralTypes becomes its own filterCollateralTypes parameter.
     */
    @GET("/collateral-manager/api/v1/collaterals/calculate/{productType}")
    Object calculateCollateral(@Path("productType") String productType, @Query("amount") Long amount, @Query("consumerRequestId") Long consumerRequestId, @Query("needOneCollateral") boolean needOneCollateral, @Query("needGuaranteedCollateral") boolean needGuaranteedCollateral, @Query("bondType") String bondType, @Query("filterCollateralTypes") ArrayList<String> filterCollateralTypes, Continuation<? super Response<ProviderCollateralProductsResponse>> continuation);

    @GET("/broker-api/api/v1/fund-collaterals/{fundCollateralId}/otp")
    Object getFundCollateralOtp(@Path("fundCollateralId") String fundCollateralId, Continuation<? super Response<FundCollateralSubmitResponse>> continuation);

    @GET("/broker-api/api/v1/fund-collaterals/{fundCollateralId}")
    Object getFundCollateral(@Path("fundCollateralId") String fundCollateralId, Continuation<? super Response<UserFundCollateralItem>> continuation);

    @POST("/broker-api/api/v1/fund-collaterals")
    Object createCollateralContract(@Body CreateCollateralContractRequest createCollateralContractRequest, Continuation<? super Response<CreateCollateralContractResponse>> continuation);

    @GET("/collateral-manager/api/v1/collaterals/me/report")
    Object getCollateralsReport(Continuation<? super Response<GetUserCollateralsReportResponse>> continuation);

    @POST("/broker-api/api/v1/fund-collaterals/{fundCollateralId}/wages/submit")
    Object submitFundCollateralWage(@Path("fundCollateralId") String fundCollateralId, Continuation<? super Response<SubmitFundCollateralWageResponse>> continuation);

    @POST("/promissory-note/api/v1/cheque/{chequeRequestId}/register")
    Object registerCheque(@Path("chequeRequestId") String chequeRequestId, Continuation<? super Response<RegisterChequeResponse>> continuation);

    @GET("/promissory-note/api/v1/cheque/hints")
    Object getChequeHints(Continuation<? super Response<HintsChequesResponse>> continuation);

    /**
     * The body type is Unit, so the response status and headers are the only result worth
     * checking.
     */
    @PUT("/broker-api/api/v1/fund-collaterals/{fundCollateralId}/cancel")
    Object cancelFundCollateral(@Path("fundCollateralId") String fundCollateralId, Continuation<? super Response<kotlin.Unit>> continuation);

    /**
     * requestId goes in the path and contractType in the query, while the SignContractRequest is
     * serialized as the body by the converter configured on the Retrofit instance.
     */
    @POST("/broker-api/api/v1/requests/{requestId}/sign")
    Object signCollateralContract(@Path("requestId") String requestId, @Query("contractType") ContractType contractType, @Body SignContractRequest signContractRequest, Continuation<? super Response<SignFoundCollateralResponse>> continuation);

    @GET("/broker-api/api/v1/fund-collaterals/options")
    Object getFundCollateralOptions(@Query("amount") long amount, Continuation<? super Response<GetFundCollateralOptionsResponse>> continuation);

    @GET("/broker-api/api/v1/intro")
    Object getBrokerIntro(@Query("type") IntroType introType, Continuation<? super Response<BrokerCollateralItemsListResponse>> continuation);

    @POST("/broker-api/api/v1/fund-collaterals/{fundCollateralId}/submit")
    Object submitFundCollateral(@Path("fundCollateralId") String fundCollateralId, @Body SubmitFoundCollateralRequest submitFoundCollateralRequest, Continuation<? super Response<BrokerCollateralConfirmResponse>> continuation);

    @GET("/broker-api/api/v1/fund-collaterals/last")
    Object getLastFundCollateral(Continuation<? super Response<GetUserLastFundCollateralResponse>> continuation);

    /**
     * The query key is spelled userAccountID, so the server sees that spelling whatever the Java
     * parameter is called; a null account id leaves the key out.
     */
    @GET("/broker-api/api/v1/fund-collaterals/{fundCollateralId}/wages")
    Object getFundCollateralWages(@Path("fundCollateralId") String fundCollateralId, @Query("userAccountID") String userAccountId, Continuation<? super Response<GetFundCollateralWageResponse>> continuation);

    /**
     * The only cheque call that sends a JSON body; the other cheque calls carry just a path id or
     * nothing.
     */
    @POST("/promissory-note/api/v1/cheque/inquiry")
    Object inquiryCheque(@Body InquiryChequeRequest inquiryChequeRequest, Continuation<? super Response<InquiryChequeResponse>> continuation);

    /**
     * Returns the same SignFoundCollateralResponse type as signCollateralContract, keyed by the
     * same requestId and ContractType pair.
     */
    @GET("/broker-api/api/v1/requests/{requestId}/sign-status")
    Object getContractSignStatus(@Path("requestId") String requestId, @Query("contractType") ContractType contractType, Continuation<? super Response<SignFoundCollateralResponse>> continuation);

    @GET("/promissory-note/api/v1/cheque/{chequeRequestId}")
    Object getCheque(@Path("chequeRequestId") String chequeRequestId, Continuation<? super Response<ChequeRequest>> continuation);
}
