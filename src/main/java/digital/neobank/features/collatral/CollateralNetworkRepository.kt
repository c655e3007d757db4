/*
 * Implements CollateralRepository by forwarding every request to CollateralApi. Single-result
 * calls go through safeCallMapped, inherited from SafeApiCaller. Each passes the API call as
 * block, an identity transform that keeps the response type unchanged, and a freshly built default
 * instance of that type, and gets back Either<Failure, T>. List screens instead get a Paging 3
 * Flow from a Pager whose factory builds a paging source over the same API. The class itself keeps
 * only the API reference; the NetworkChecker is handed to the base class and not stored here.
 */
package digital.neobank.features.collatral

import digital.neobank.core.exception.Failure
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralItemsListResponse
import digital.neobank.features.collatral.brokersAsCollatral.CollateralPagingSource
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractResponse
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFoundCollateralContractResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralOptionsResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralRequestProgressResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetUserLastFundCollateralResponse
import digital.neobank.features.collatral.brokersAsCollatral.IntroType
import digital.neobank.features.collatral.brokersAsCollatral.SignContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFoundCollateralRequest
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFundCollateralWageResponse
import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem
import digital.neobank.features.collatral.cheque.ChequePagingSource
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * networkHandler is not a property and goes only to the SafeApiCaller constructor; network is the
 * one field the methods below use.
 */
class CollateralNetworkRepository(
    networkHandler: NetworkChecker,
    private val network: CollateralApi,
) : SafeApiCaller(networkHandler), CollateralRepository {
    /**
     * The returned Flow is cold, so no page is requested until a collector subscribes.
     */
    override suspend fun observeCollaterals(): Flow<PagingData<ChequeRequest>> {
        // Pager calls pagingSourceFactory again after every invalidation, so the lambda must build
        // a new ChequePagingSource each time rather than reuse one. With pageSize 30 and the
        // PagingConfig default initialLoadSize of three pages, the first load asks for 90 items.
        return Pager(
            config = PagingConfig(
                pageSize = 30
            ),
            pagingSourceFactory = { ChequePagingSource(network) }
        ).flow
    }

    /**
     * The third argument is a default value built for the result type; an empty list here, default
     * instances in the methods below.
     */
    override suspend fun getProducts(): Either<Failure, List<GetProductsItemResponse>> =
        safeCallMapped(
            block = { network.getProducts() },
            transform = { it },
            emptyList()
        )

    /**
     * preferentialId is forwarded unchanged to the API.
     */
    override suspend fun getFundCollateral(preferentialId: String): Either<Failure, UserFundCollateralItem> =
        safeCallMapped(
            block = { network.getFundCollateral(preferentialId) },
            transform = { it },
            UserFundCollateralItem()
        )

    /**
     * requestId, signType and signContractRequest are forwarded positionally in the same order to
     * the API call.
     */
    override suspend fun signCollateralContract(
        requestId: String,
        signType: ContractType,
        signContractRequest: SignContractRequest
    ): Either<Failure, SignFoundCollateralResponse> {
        return safeCallMapped(
            block = { network.signCollateralContract(requestId, signType, signContractRequest) },
            transform = { it },
            SignFoundCollateralResponse()
        )
    }

    /**
     * Uses the same response type as signCollateralContract, so callers can read the sign result
     * and its later status the same way.
     */
    override suspend fun getContractSignStatus(
        requestReference: String,
        signType: ContractType
    ): Either<Failure, SignFoundCollateralResponse> {
        return safeCallMapped(
            block = { network.getContractSignStatus(requestReference, signType) },
            transform = { it },
            SignFoundCollateralResponse()
        )
    }

    /**
     * Unit serves as the default value, because a successful cancel carries no payload for the
     * caller.
     */
    override suspend fun cancelFundCollateral(requestId: String): Either<Failure, Unit> {
        return safeCallMapped(
            block = { network.cancelFundCollateral(requestId) },
            transform = { it },
            Unit
        )
    }

    /**
     * Takes no arguments; the API call alone decides which request counts as the last one.
     */
    override suspend fun getLastFundCollateral(): Either<Failure, GetUserLastFundCollateralResponse> {
        return safeCallMapped(
            block = { network.getLastFundCollateral() },
            transform = { it },
            GetUserLastFundCollateralResponse()
        )
    }

    /**
     * Calls getUserFundCollaterals with the fixed arguments 0 and 20, not a dedicated help
     * endpoint, and returns GetUserFoundCollateralsResponse.
     */
    override suspend fun getCollateralHelp(): Either<Failure, GetUserFoundCollateralsResponse> {
        return safeCallMapped(
            block = { network.getUserFundCollaterals(0, 20) },
            transform = { it },
            GetUserFoundCollateralsResponse()
        )
    }

    /**
     * rateClass is a Long here, while calculateCollateral takes its rate class id as a String;
     * each is passed as the API expects.
     */
    override suspend fun getNextFundCollateralAction(
        rateClass: Long,
        requestId: String
    ): Either<Failure, GetFundCollateralRequestProgressResponse> {
        return safeCallMapped(
            block = {
                network.getNextFundCollateralAction(rateClass, requestId)
            },
            transform = { it },
            GetFundCollateralRequestProgressResponse()
        )
    }

    /**
     * customerNumber and the request body go to the API in this order.
     */
    override suspend fun submitFundCollateral(
        customerNumber: String,
        submitFoundCollateralRequest: SubmitFoundCollateralRequest,
    ): Either<Failure, BrokerCollateralConfirmResponse> {
        return safeCallMapped(
            block = {
                network.submitFundCollateral(
                    customerNumber, submitFoundCollateralRequest
                )
            },
            transform = { it },
            BrokerCollateralConfirmResponse()
        )
    }

    /**
     * Hands an already fetched response to the brokersAsCollatral CollateralPagingSource as
     * initialResponse, together with the API. With pageSize 10, the default initial load size is
     * 30.
     */
    override suspend fun toFundCollateralItems(items: GetUserFoundCollateralsResponse): Flow<PagingData<UserFundCollateralItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                CollateralPagingSource(
                    service = network,
                    initialResponse = items
                )
            }
        ).flow
    }


    /**
     * requestId is a Long here but a String in getFundCollateralOtp and the other request calls.
     */
    override suspend fun getFundCollateralOptions(requestId: Long): Either<Failure, GetFundCollateralOptionsResponse> {
        return safeCallMapped(
            block = { network.getFundCollateralOptions(requestId) },
            transform = { it },
            GetFundCollateralOptionsResponse()
        )
    }

    /**
     * Returns FundCollateralSubmitResponse, not an OTP-specific type.
     */
    override suspend fun getFundCollateralOtp(requestId: String): Either<Failure, FundCollateralSubmitResponse> {
        return safeCallMapped(
            block = { network.getFundCollateralOtp(requestId) },
            transform = { it },
            FundCollateralSubmitResponse()
        )
    }

    /**
     * Needs no parameters; filtering, if any, is up to the API call.
     */
    override suspend fun getCollateralsReport(): Either<Failure, GetUserCollateralsReportResponse> {
        return safeCallMapped(
            block = { network.getCollateralsReport() },
            transform = { it },
            GetUserCollateralsReportResponse()
        )
    }

    /**
     * chequeId goes straight to the API; the default value is an empty ChequeRequest.
     */
    override suspend fun getCheque(chequeId: String): Either<Failure, ChequeRequest> =
        safeCallMapped(
            block = { network.getCheque(chequeId) },
            transform = { it },
            ChequeRequest()
        )


    /**
     * Every filter is nullable and is forwarded as-is, so a null reaches the paging source
     * unchanged.
     */
    override suspend fun getMyCollaterals(
        status: Status?,
        type: CollateralType?,
        longitude: String?,
        issuers: List<String>?,
        receivers: List<String>?,
        referrers: List<String>?
    ): Flow<PagingData<Items>> {
        // The fully qualified name selects the CollateralPagingSource in this package. The simple
        // name is already imported from brokersAsCollatral, so without the package prefix the
        // other class would be built. The arguments are positional and must keep the constructor's
        // order.
        return Pager(
            config = PagingConfig(
                pageSize = 30
            ),
            pagingSourceFactory = {
                digital.neobank.features.collatral.CollateralPagingSource(
                    network,
                    status,
                    type,
                    longitude,
                    issuers,
                    receivers,
                    referrers,
                )
            }
        ).flow
    }

    /**
     * The whole request object is passed through to the API.
     */
    override suspend fun inquiryCheque(request: InquiryChequeRequest): Either<Failure, InquiryChequeResponse> {
        return safeCallMapped(
            block = { network.inquiryCheque(request) },
            transform = { it },
            InquiryChequeResponse()
        )
    }

    /**
     * Shares RegisterChequeResponse with returnCheque, so both actions give the caller the same
     * result shape.
     */
    override suspend fun registerCheque(requestId: String): Either<Failure, RegisterChequeResponse> {
        return safeCallMapped(
            block = { network.registerCheque(requestId) },
            transform = { it },
            RegisterChequeResponse()
        )
    }


    /**
     * Takes no arguments and returns the API's hint response unchanged.
     */
    override suspend fun getChequeHints(): Either<Failure, HintsChequesResponse> {
        return safeCallMapped(
            block = { network.getChequeHints() },
            transform = { it },
            HintsChequesResponse()
        )
    }

    /**
     * Calls a separate API method but reuses the register response type and default.
     */
    override suspend fun returnCheque(requestId: String): Either<Failure, RegisterChequeResponse> {
        return safeCallMapped(
            block = { network.returnCheque(requestId) },
            transform = { it },
            RegisterChequeResponse()
        )
    }

    /**
     * The request object goes to the API without checks in this method.
     */
    override suspend fun createCollateralContract(
        request: CreateCollateralContractRequest,
    ): Either<Failure, CreateCollateralContractResponse> {
        return safeCallMapped(
            block = { network.createCollateralContract(request) },
            transform = { it },
            CreateCollateralContractResponse()
        )
    }

    /**
     * The trailing comma after the default argument is only syntax and has no effect.
     */
    override suspend fun getBrokerIntro(introType: IntroType): Either<Failure, BrokerCollateralItemsListResponse> {
        return safeCallMapped(
            block = { network.getBrokerIntro(introType) },
            transform = { it },
            BrokerCollateralItemsListResponse(),
        )
    }

    /**
     * walletAddress is the only input forwarded to the wage submit call.
     */
    override suspend fun submitFundCollateralWage(
        walletAddress: String
    ): Either<Failure, SubmitFundCollateralWageResponse> {
        return safeCallMapped(
            block = { network.submitFundCollateralWage(walletAddress) },
            transform = { it },
            SubmitFundCollateralWageResponse()
        )
    }

    /**
     * contractType is a plain String here, unlike the ContractType enum used when signing.
     */
    override suspend fun getRequestContract(
        requestId: String,
        contractType: String,
    ): Either<Failure, GetFoundCollateralContractResponse> {
        return safeCallMapped(
            block = {
                network.getRequestContract(requestId, contractType)
            },
            transform = { it },
            GetFoundCollateralContractResponse()
        )
    }

    /**
     * status and query are both Strings and are passed positionally. Swapping them would still
     * compile.
     */
    override suspend fun getFundCollateralWages(
        status: String,
        query: String,
    ): Either<Failure, GetFundCollateralWageResponse> {
        return safeCallMapped(
            block = {
                network.getFundCollateralWages(status, query)
            },
            transform = { it },
            GetFundCollateralWageResponse()
        )
    }

    /**
     * All seven values are forwarded positionally. all and full are both Boolean, and
     * guaranteeRate and amount are both Long?, so a swap in the call below would compile and
     * silently send wrong values. Null guaranteeRate, amount and agents are passed through
     * unchanged.
     */
    override suspend fun calculateCollateral(
        rateClassId: String,
        guaranteeRate: Long?,
        amount: Long?,
        all: Boolean,
        full: Boolean,
        code: String,
        agents: ArrayList<String>?,
    ): Either<Failure, ProviderCollateralProductsResponse> {
        return safeCallMapped(
            block = {
                network.calculateCollateral(rateClassId, guaranteeRate, amount, all, full, code, agents)
            },
            transform = { it },
            ProviderCollateralProductsResponse()
        )
    }


}
