package digital.neobank.features.collatral;

import digital.neobank.core.util.Either;
import digital.neobank.features.advanceMoney.ContractType;
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractRequest;
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse;
import digital.neobank.features.collatral.brokersAsCollatral.IntroType;
import digital.neobank.features.collatral.brokersAsCollatral.SignContractRequest;
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFoundCollateralRequest;

import java.util.ArrayList;
import java.util.List;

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
    Object calculateCollateral(String productType, Long amount, Long consumerRequestId, boolean needOneCollateral, boolean needGuaranteedCollateral, String bondType, ArrayList<String> filterCollateralTypes, Continuation<? super Either> continuation);

    Object cancelFundCollateral(String fundCollateralId, Continuation<? super Either> continuation);

    Object createCollateralContract(CreateCollateralContractRequest createCollateralContractRequest, Continuation<? super Either> continuation);

    Object getCheque(String chequeRequestId, Continuation<? super Either> continuation);

    Object getChequeHints(Continuation<? super Either> continuation);

    Object getCollateralHelp(Continuation<? super Either> continuation);

    /**
     * Status, collateralType and productType may be null when left to default; the list filters
     * are passed through as given.
     */
    Object getMyCollaterals(Status status, CollateralType collateralType, String productType, List<String> collateralTypes, List<String> productTypes, List<String> statusTypes, Continuation<? super kotlinx.coroutines.flow.Flow> continuation);

    Object getCollateralsReport(Continuation<? super Either> continuation);

    Object getContractSignStatus(String requestId, ContractType contractType, Continuation<? super Either> continuation);

    Object getFundCollateral(String fundCollateralId, Continuation<? super Either> continuation);

    Object getFundCollateralOptions(long amount, Continuation<? super Either> continuation);

    Object getFundCollateralOtp(String fundCollateralId, Continuation<? super Either> continuation);

    Object getFundCollateralWages(String fundCollateralId, String userAccountId, Continuation<? super Either> continuation);

    Object getLastFundCollateral(Continuation<? super Either> continuation);

    Object getNextFundCollateralAction(long collateralAmount, String loanRequestId, Continuation<? super Either> continuation);

    Object getBrokerIntro(IntroType introType, Continuation<? super Either> continuation);

    Object getProducts(Continuation<? super Either> continuation);

    Object getRequestContract(String requestId, String contractType, Continuation<? super Either> continuation);

    Object inquiryCheque(InquiryChequeRequest inquiryChequeRequest, Continuation<? super Either> continuation);

    Object observeCollaterals(Continuation<? super kotlinx.coroutines.flow.Flow> continuation);

    Object registerCheque(String chequeRequestId, Continuation<? super Either> continuation);

    Object returnCheque(String chequeRequestId, Continuation<? super Either> continuation);

    Object signCollateralContract(String requestId, ContractType contractType, SignContractRequest signContractRequest, Continuation<? super Either> continuation);

    Object submitFundCollateral(String fundCollateralId, SubmitFoundCollateralRequest submitFoundCollateralRequest, Continuation<? super Either> continuation);

    Object submitFundCollateralWage(String fundCollateralId, Continuation<? super Either> continuation);

    /**
     * Maps a fund-collaterals page into the item flow shown by the my-collaterals list.
     */
    Object toFundCollateralItems(GetUserFoundCollateralsResponse getUserFoundCollateralsResponse, Continuation<? super kotlinx.coroutines.flow.Flow> continuation);
}
