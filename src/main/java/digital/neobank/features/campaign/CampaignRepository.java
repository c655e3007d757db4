package digital.neobank.features.campaign;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every call suspends through the continuation and gives back an Either holding a failure or a
 * result.
 */
public interface CampaignRepository {
    Object enrollCampaign(String id, Continuation<? super Either> continuation);
    
    Object getLotteryWinners(long lotteryId, Continuation<? super Either> continuation);
    
    Object getLatestCampaign(Continuation<? super Either<Failure, GetLatestCampaignResponse>> continuation);
    
    Object getLotteryChanceHistory(long campaignId, Continuation<? super Either> continuation);
    
    /**
     * Gives back a Flow rather than an Either, so the caller collects values over time instead of
     * getting one answer.
     */
    Object observeCampaignFlow(Continuation<? super Flow> continuation);
    
    Object getCampaignInfo(String id, Continuation<? super Either> continuation);
    
    Object fetchCampaignState(Continuation<? super Either> continuation);
    
    Object calculateAverageBalance(String campaignId,
            CalculateAverageBalanceRequest calculateAverageBalanceRequest,
            Continuation<? super Either> continuation);
    
    Object enrollCampaignById(long campaignId, Continuation<? super Either> continuation);
    
    Object getCampaignDetails(String id, Continuation<? super Either> continuation);
    
    Object calculateChances(String campaignId,
            CalculateAverageBalanceRequest calculateAverageBalanceRequest,
            Continuation<? super Either> continuation);
    
    Object getChanceHistory(String campaignId, Continuation<? super Either> continuation);
}
