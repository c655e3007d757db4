/*
 * Routes a callback value to one of three static HomeViewModel handlers that take a boolean flag
 * captured at construction along with the ViewModel. Index 0 selects the protected-result handler,
 * index 1 the campaign handler, and any other index the renew-card success handler. Each case
 * casts the argument, so a mismatched value raises ClassCastException.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.features.campaign.GetLatestCampaignResponse;
import digital.neobank.features.myCards.RenewCardStatusResultDto;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a response, together with a flag, to the HomeViewModel callback selected by index.
 */
public final class HomeResponseDispatcher implements Function1 {
    public final int index;

    /**
     * Given to the handler as its first argument, ahead of the ViewModel; fixed for the life of
     * the instance.
     */
    public final boolean flag;

    public final HomeViewModel handler;
    public HomeResponseDispatcher(boolean flag, HomeViewModel handler, int index) { this.index = index; this.flag = flag; this.handler = handler; }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                CreateProtectedResultDto createProtectedResultDto = (CreateProtectedResultDto) obj;
                return HomeViewModel.ProtectedRequestLoader.handleProtectedResult(flag, handler, createProtectedResultDto);
            case 1:
                GetLatestCampaignResponse getLatestCampaignResponse = (GetLatestCampaignResponse) obj;
                return HomeViewModel.CampaignLoadContinuation.onCampaignLoaded(flag, handler, getLatestCampaignResponse);
            // Any index other than 0 or 1, including negative ones, lands here.
            default:
                RenewCardStatusResultDto renewCardStatusResultDto = (RenewCardStatusResultDto) obj;
                return HomeViewModel.RenewCardLoader.onRenewSuccess(flag, handler, renewCardStatusResultDto);
        }
    }
}
