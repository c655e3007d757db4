/*
 * Defines the data-layer contract for campaigns as suspend functions whose parameters follow
 * CampaignApi. Instead of a raw Response, they hand back an Either of Failure or the payload, so
 * callers branch on the failure case. fetchCampaignState returns the same ListCampaignsResponse
 * type as the API's getCampaigns.
 */
package digital.neobank.features.campaign;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;

import androidx.paging.PagingData;
import java.util.List;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CampaignRepository {
    Object enrollCampaign(String id, Continuation<? super Either<Failure, Object>> continuation);
    
    Object getLotteryWinners(long lotteryId, Continuation<? super Either<Failure, PointLotteryWinnersResponse>> continuation);
    
    Object getLatestCampaign(Continuation<? super Either<Failure, GetLatestCampaignResponse>> continuation);
    
    Object getLotteryChanceHistory(long campaignId, Continuation<? super Either<Failure, List<LotteryChancesListResponse>>> continuation);
    
    /**
     * Unlike the other members it returns no Either; the suspend call produces a Flow of
     * PagingData pages of Content to be collected.
     */
    Object observeCampaignFlow(Continuation<? super Flow<PagingData<Content>>> continuation);
    
    Object getCampaignInfo(String id, Continuation<? super Either<Failure, GeneralBaseInfo>> continuation);
    
    Object fetchCampaignState(Continuation<? super Either<Failure, ListCampaignsResponse>> continuation);
    
    Object calculateAverageBalance(String campaignId,
            CalculateAverageBalanceRequest calculateAverageBalanceRequest,
            Continuation<? super Either<Failure, ChanceCalculationResponse>> continuation);
    
    /**
     * Takes a long id like the API's enrollment endpoint, while enrollCampaign takes a String.
     */
    Object enrollCampaignById(long campaignId, Continuation<? super Either<Failure, Object>> continuation);
    
    Object getCampaignDetails(String id, Continuation<? super Either<Failure, CampaignBaseDetails>> continuation);
    
    Object calculateChances(String campaignId,
            CalculateAverageBalanceRequest calculateAverageBalanceRequest,
            Continuation<? super Either<Failure, ChanceCalculationResponse>> continuation);
    
    Object getChanceHistory(String campaignId, Continuation<? super Either<Failure, List<TopUpWinCampaignDailyChance>>> continuation);
}
