package digital.neobank.features.collatral;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;
import digital.neobank.features.advanceMoney.ContractType;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralItemsListResponse;
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractRequest;
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style repository; most calls deliver an Either to the continuation, while
 * getMyCollaterals, observeCollaterals and toFundCollateralItems deliver a flow.
 */
public interface CollateralRepository {
    /**
     * A null filterCollateralTypes is what CollateralRepositoryDefaults passes when the caller
     * leaves the filter out.
     */
    Object calculateCollateral(String productType, Long amount, Long consumerRequestId, boolean needOneCollateral, boolean needGuaranteedCollateral, String bondType, ArrayList<String> filterCollateralTypes, Continuation<? super Either<Failure, ProviderCollateralProductsResponse>> continuation);

    Object cancelFundCollateral(String fundCollateralId, Continuation<? super Either<Failure, Unit>> continuation);

    Object createCollateralContract(CreateCollateralContractRequest createCollateralContractRequest, Continuation<? super Either<Failure, CreateCollateralContractResponse>> continuation);

    Object getCheque(String chequeRequestId, Continuation<? super Either<Failure, ChequeRequest>> continuation);

    Object getChequeHints(Continuation<? super Either<Failure, HintsChequesResponse>> continuation);

    Object getCollateralHelp(Continuation<? super Either<Failure, GetUserFoundCollateralsResponse>> continuation);

    /**
     * Status, collateralType and productType may be null when left to default; the list filters
     * are passed through as given.
     */
    Object getMyCollaterals(Status status, CollateralType collateralType, String productType, List<String> collateralTypes, List<String> productTypes, List<String> statusTypes, Continuation<? super kotlinx.coroutines.flow.i_2> continuation);

    Object getCollateralsReport(Continuation<? super Either<Failure, GetUserCollateralsReportResponse>> continuation);

    Object getContractSignStatus(String requestId, ContractType contractType, Continuation<? super Either<Failure, SignFoundCollateralResponse>> continuation);

    Object getFundCollateral(String fundCollateralId, Continuation<? super Either<Failure, UserFundCollateralItem>> continuation);

    Object getFundCollateralOptions(long amount, Continuation<? super Either<Failure, GetFundCollateralOptionsResponse>> continuation);

    Object getFundCollateralOtp(String fundCollateralId, Continuation<? super Either<Failure, FundCollateralSubmitResponse>> continuation);

    Object getFundCollateralWages(String fundCollateralId, String userAccountId, Continuation<? super Either<Failure, GetFundCollateralWageResponse>> continuation);

    Object getLastFundCollateral(Continuation<? super Either<Failure, GetUserLastFundCollateralResponse>> continuation);

    Object getNextFundCollateralAction(long collateralAmount, String loanRequestId, Continuation<? super Either<Failure, GetFundCollateralRequestProgressResponse>> continuation);

    Object getBrokerIntro(IntroType introType, Continuation<? super Either<Failure, BrokerCollateralItemsListResponse>> continuation);

    Object getProducts(Continuation<? super Either<Failure, List<GetProductsItemResponse>>> continuation);

    Object getRequestContract(String requestId, String contractType, Continuation<? super Either> continuation);

    Object inquiryCheque(InquiryChequeRequest inquiryChequeRequest, Continuation<? super Either<Failure, InquiryChequeResponse>> continuation);

    Object observeCollaterals(Continuation<? super kotlinx.coroutines.flow.i_2> continuation);

    Object registerCheque(String chequeRequestId, Continuation<? super Either<Failure, RegisterChequeResponse>> continuation);

    Object returnCheque(String chequeRequestId, Continuation<? super Either<Failure, RegisterChequeResponse>> continuation);

    Object signCollateralContract(String requestId, ContractType contractType, SignContractRequest signContractRequest, Continuation<? super Either<Failure, SignFoundCollateralResponse>> continuation);

    Object submitFundCollateral(String fundCollateralId, SubmitFoundCollateralRequest submitFoundCollateralRequest, Continuation<? super Either<Failure, BrokerCollateralConfirmResponse>> continuation);

    Object submitFundCollateralWage(String fundCollateralId, Continuation<? super Either<Failure, SubmitFundCollateralWageResponse>> continuation);

    /**
     * Maps a fund-collaterals page into the item flow shown by the my-collaterals list.
     */
    Object toFundCollateralItems(GetUserFoundCollateralsResponse getUserFoundCollateralsResponse, Continuation<? super kotlinx.coroutines.flow.i_2> continuation);
}
