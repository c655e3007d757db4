/*
 * Implements the campaign repository by forwarding each request to CampaignApi. All methods but
 * one go through safeCallMapped, inherited from SafeApiCaller, which is built with the supplied
 * network checker. Each of those calls passes three things: a lambda that makes the API request, a
 * mapper that returns the response unchanged, and a third value of the matching result type.
 * observeCampaignFlow instead streams campaigns page by page through the Paging library.
 */
package digital.neobank.features.campaign

import androidx.paging.Pager
import androidx.paging.PagingConfig
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.platform.NetworkChecker

/**
 * The network checker is only handed to the base class; this class never reads it.
 */
class CampaignRepositoryImpl(
    private val network: CampaignApi,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler), CampaignRepository {

    /**
     * Because the mapper is an identity function, the result type is the API response type, and
     * the freshly built third argument must be of that same type.
     */
    override suspend fun getCampaignDetails(code: String) =
        safeCallMapped(
            { network.getCampaignDetails(code) },
            { response ->
                response
            },
            SummerCampaignDetails()
        )

    override suspend fun enrollCampaign(code: String) =
        safeCallMapped(
            { network.enrollCampaign(code) },
            { response ->
                response
            },
            String()
        )

    override suspend fun calculateAverageBalance(
        code: String,
        request: CalculateAverageBalanceRequest
    ) =
        safeCallMapped(
            { network.calculateAverageBalance(code, request) },
            { response ->
                response
            },
            ChanceCalculationResponse()
        )

    override suspend fun getChanceHistory(code: String) =
        safeCallMapped(
            { network.getChanceHistory(code) },
            { response ->
                response
            },
            emptyList()
        )

    override suspend fun getCampaignInfo(code: String) =
        safeCallMapped(
            { network.getCampaignInfo(code) },
            { response ->
                response
            },
            InstallmentLoanCampaignResponse(null)
        )


    /**
     * Unlike observeCampaignFlow, this makes one request with the fixed arguments 0 and 10, so it
     * sees only what that single request returns.
     */
    override suspend fun fetchCampaignState() =
        safeCallMapped(
            { network.getCampaigns(0, 10) },
            { response ->
                response
            },
            ListCampaignsResponse()
        )

    override suspend fun calculateChances(
        code: String,
        request: CalculateAverageBalanceRequest
    ) =
        safeCallMapped(
            { network.calculateChances(code, request) },
            { response ->
                response
            },
            ChanceCalculationResponse()
        )

    override suspend fun getLatestCampaign() =
        safeCallMapped(
            { network.getLatestCampaign() },
            { response ->
                response
            },
            GetLatestCampaignResponse()
        )

    override suspend fun getLotteryChanceHistory(campaignId: Long) =
        safeCallMapped(
            { network.getLotteryChanceHistory(campaignId) },
            { response ->
                response
            },
            emptyList()
        )


    /**
     * The third argument here is Unit, while enrollCampaign passes an empty String, so the two
     * enroll calls differ in result type.
     */
    override suspend fun enrollCampaignById(campaignId: Long) =
        safeCallMapped(
            { network.enrollCampaignById(campaignId) },
            { response ->
                response
            },
            Unit
        )

    override suspend fun getLotteryWinners(campaignId: Long) =
        safeCallMapped(
            { network.getLotteryWinners(campaignId) },
            { response ->
                response
            },
            PointLotteryWinnersResponse()
        )

    /**
     * The factory builds a new CampaignPagingSource each time it is called, because Paging needs a
     * fresh source after the old one is invalidated. Pages hold 30 items.
     */
    override suspend fun observeCampaignFlow() =
        Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = {
                CampaignPagingSource(network)
            }
        ).flow

}
