/*
 * Turns each success and failure handler of the campaign view model into a Function1, so one class
 * serves every request the view model makes. For kinds 0 to 11, each even kind runs a request's
 * failure handler with a Failure, and the next odd kind runs that request's success handler with
 * the typed result. Kind 12 is a failure handler with no success partner. From kind 13 on,
 * failures therefore sit on odd kinds and successes on the even kind after them, ending with
 * lottery winners at 19 and default.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;

import java.util.List;

// Routes a view model result to its failure or success handler, chosen by kind.
public final class CampaignResultDispatcher implements Function1 {
    public final int kind;
    public final CampaignViewModel viewModel;

    public CampaignResultDispatcher(CampaignViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every failure case casts its argument to Failure. A success result passed to a failure
        // kind throws ClassCastException instead of reaching the wrong handler.
        switch (kind) {
            case 0:
                return CampaignViewModel.CalculateAverageBalance.onFailure(viewModel, (Failure) arg);
            case 1:
                return CampaignViewModel.CalculateAverageBalance.onSuccess(viewModel, (ChanceCalculationResponse) arg);
            case 2:
                return CampaignViewModel.CalculateChanceRate.onFailure(viewModel, (Failure) arg);
            case 3:
                return CampaignViewModel.CalculateChanceRate.onSuccess(viewModel, (ChanceCalculationResponse) arg);
            case 4:
                return CampaignViewModel.LoadCampaignHistory.onFailure(viewModel, (Failure) arg);
            case 5:
                return CampaignViewModel.LoadCampaignHistory.onSuccess(viewModel, (List) arg);
            case 6:
                return CampaignViewModel.ClearSelectedCampaign.onFailure(viewModel, (Failure) arg);
            case 7:
                // Kinds 7 and 9 pass the result without a cast, so their success handlers receive
                // whatever value arrives.
                return CampaignViewModel.ClearSelectedCampaign.onSuccess(viewModel, arg);
            case 8:
                return CampaignViewModel.LoadPointsStatus.onFailure(viewModel, (Failure) arg);
            case 9:
                return CampaignViewModel.LoadPointsStatus.onSuccess(viewModel, arg);
            case 10:
                return CampaignViewModel.LoadCampaignList.onFailure(viewModel, (Failure) arg);
            case 11:
                return CampaignViewModel.LoadCampaignList.onSuccess(viewModel, (ListCampaignsResponse) arg);
            case 12:
                return CampaignViewModel.LoadCampaignDetails.onFailure(viewModel, (Failure) arg);
            case 13:
                return CampaignViewModel.LoadGeneralInfo.onFailure(viewModel, (Failure) arg);
            case 14:
                return CampaignViewModel.LoadGeneralInfo.onSuccess(viewModel, (GeneralBaseInfo) arg);
            case 15:
                return CampaignViewModel.LoadParticipants.onFailure(viewModel, (Failure) arg);
            case 16:
                return CampaignViewModel.LoadParticipants.onSuccess(viewModel, (List) arg);
            case 17:
                return CampaignViewModel.LoadLatestCampaign.onFailure(viewModel, (Failure) arg);
            case 18:
                return CampaignViewModel.LoadLatestCampaign.onSuccess(viewModel, (GetLatestCampaignResponse) arg);
            case 19:
                return CampaignViewModel.LoadLotteryWinners.onFailure(viewModel, (Failure) arg);
            // Kind 20, and any kind above 20 or below 0, runs the lottery winners success handler
            // and casts to PointLotteryWinnersResponse.
            default:
                return CampaignViewModel.LoadLotteryWinners.onSuccess(viewModel, (PointLotteryWinnersResponse) arg);
        }
    }
}
