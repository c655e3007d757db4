/*
 * Uses one callback class to reach about thirty handlers across biometric, broker, campaign and
 * car service screens and adapters, with switchId picking the handler. Each instance pairs an
 * untyped target with a fixed id; invoke casts both target and value to what the chosen handler
 * needs and returns that handler's result. The id and the target type must agree, or the cast
 * fails at the moment of the call.
 */
package digital.neobank.features.biometric;

import functions.ValueCallback;

import digital.neobank.core.components.loading.CustomLoading;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.broker.BrokerReportsFragment;
import digital.neobank.features.broker.BrokerTotalViewFragment;
import digital.neobank.features.broker.BrokerFundListAdapter;
import digital.neobank.features.broker.BrokerIntroAdapter;
import digital.neobank.features.broker.BrokerMainAdapter;
import digital.neobank.features.broker.CheckSejamResponseDto;
import digital.neobank.features.broker.CustomerFundActionsItem;
import digital.neobank.features.broker.FundContractAdapter;
import digital.neobank.features.broker.FundDetailsResponseDto;
import digital.neobank.features.broker.Inquiry.InquirySejamFragment;
import digital.neobank.features.broker.termDeposit.CreateAccountResponse;
import digital.neobank.features.broker.termDeposit.create.TermDepositAdapter;
import digital.neobank.features.broker.termDeposit.create.TermDepositContractFragment;
import digital.neobank.features.broker.termDeposit.create.TermDepositItemAdapter;
import digital.neobank.features.campaign.CampaignActivity;
import digital.neobank.features.campaign.CampaignChanceHistoryFragment;
import digital.neobank.features.campaign.CampaignDetailsFragment;
import digital.neobank.features.campaign.CampaignViewModel2;
import digital.neobank.features.campaign.GeneralBaseInfo;
import digital.neobank.features.campaign.TopUpWinChanceAdapter;
import digital.neobank.features.campaign.inviteFriends.InviteFriendCampaignExpireFragment;
import digital.neobank.features.campaign.inviteFriends.InviteFriendsCampaignFragment;
import digital.neobank.features.campaign.inviteFriends.SectionDetailsAdapter;
import digital.neobank.features.campaign.minBalance.MinBalanceExpireFragment;
import digital.neobank.features.campaign.minBalance.MinBalanceFragment;
import digital.neobank.features.campaign.pointLottery.PointLotteryFragment;
import digital.neobank.features.campaign.pointLottery.chanceHistory.ChanceHistoryFragment;
import digital.neobank.features.carServices.CarServicesAdapter;
import digital.neobank.features.carServices.CarServicesMainFragment;
import digital.neobank.features.carServices.billDetails.CarServicesBillDetailsFragment;
import digital.neobank.features.carServices.billDetails.unpaid.UnpaidBillsFragment;
import digital.neobank.features.carServices.inquiry.CarServicesInquiryDetailsFragment;
import digital.neobank.features.carServices.inquiry.CarServicesInquiryItemsFragment;

import java.util.List;

import binding.InviteFriendCampaignExpireBinding;
import binding.InviteFriendsCampaignBinding;
import binding.MinBalanceBinding;
import binding.MinBalanceExpireBinding;
import binding.PointLotteryBinding;

// Routes a callback value to the handler selected by switchId.
public final class FragmentCallbackDispatcher implements ValueCallback {
    public final int switchId;
    /**
     * Holds a fragment, adapter, loading view, view binding or callback object, depending on the
     * id; it is cast only when invoke runs.
     */
    public final Object target;

    public FragmentCallbackDispatcher(Object target,int switchId){
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Ids 0 to 28 each map to one handler below, and any other id goes to the default branch.
        switch (switchId){
            case 0:
                return ActiveBiometricPasswordFragment.BiometricAuthCallback.onUserDetailReceived((ActiveBiometricPasswordFragment) target,(UserDetailDto)value);
            case 1:
                // For adapter ids such as 1, 2, 3, 7, 9, 10, 15 and 25 the value is forwarded
                // uncast.
                return FundContractAdapter.onItemClick((FundContractAdapter) target,value);
            case 2:
                return BrokerIntroAdapter.forwardItemClick((BrokerIntroAdapter) target,value);
            case 3:
                return BrokerMainAdapter.notifyItemClick((BrokerMainAdapter) target,value);
            case 4:
                return BrokerReportsFragment.onActionItemClick((BrokerReportsFragment) target,(CustomerFundActionsItem) value);
            case 5:
                return BrokerTotalViewFragment.onFundDetailsLoaded((BrokerTotalViewFragment) target,(FundDetailsResponseDto) value);
            case 6:
                return InquirySejamFragment.onSejamResult((InquirySejamFragment) target,(CheckSejamResponseDto) value);
            case 7:
                return BrokerFundListAdapter.forwardItemClick((BrokerFundListAdapter) target,value);
            case 8:
                return TermDepositContractFragment.onAccountCreated((TermDepositContractFragment) target,(CreateAccountResponse) value);
            case 9:
                return TermDepositItemAdapter.forwardItemClick((TermDepositItemAdapter) target,value);
            case 10:
                return TermDepositAdapter.forwardItemClick((TermDepositAdapter) target,value);
            case 11:
                // The value stays a boxed Boolean here, as in ids 24 and 26, so a null is passed
                // on rather than unboxed.
                return CampaignActivity.onOpenCampaignHome((CampaignActivity) target,(Boolean) value);
            case 12:
                // A raw List is passed through; its element type is not checked here, the same as
                // for id 23.
                return CampaignChanceHistoryFragment.setHistoryList((CampaignChanceHistoryFragment) target,(List) value);
            case 13:
                // Ids 13, 14 and 16 to 21 unbox the value to a primitive boolean, so for these a
                // null value throws NullPointerException.
                boolean locationLimit = (boolean) value;
                return CampaignDetailsFragment.setLoadingVisible((CampaignDetailsFragment) target,locationLimit);
            case 14:
                boolean active = (boolean) value;
                return CampaignViewModel2.CampaignBusyCallback.onBusyChanged((CampaignViewModel2.CampaignBusyCallback) target,active);
            case 15:
                return TopUpWinChanceAdapter.forwardChanceClick((TopUpWinChanceAdapter) target,value);
            case 16:
                boolean res = (boolean) value;
                // Here the target is a CustomLoading view rather than the adapter itself.
                return SectionDetailsAdapter.setLoadingVisible((CustomLoading) target,res);
            case 17:
                boolean loadingState = (boolean) value;
                // For ids 17 to 21 the target is a view binding, not a fragment instance.
                return InviteFriendCampaignExpireFragment.setLoadingVisible((InviteFriendCampaignExpireBinding) target,loadingState);
            case 18:
                boolean loadingStat = (boolean) value;
                return InviteFriendsCampaignFragment.setLoadingVisible((InviteFriendsCampaignBinding) target,loadingStat);
            case 19:
                boolean loading = (boolean) value;
                return MinBalanceExpireFragment.setLoadingVisibility((MinBalanceExpireBinding) target,loading);
            case 20:
                boolean loadingSate = (boolean) value;
                return MinBalanceFragment.setLoadingVisible((MinBalanceBinding) target,loadingSate);
            case 21:
                boolean visibilityState = (boolean) value;
                return PointLotteryFragment.setLoadingVisibility((PointLotteryBinding) target,visibilityState);
            case 22:
                return PointLotteryFragment.handleCampaignInfo((PointLotteryFragment) target,(GeneralBaseInfo) value);
            case 23:
                return ChanceHistoryFragment.submitChances((ChanceHistoryFragment) target,(List) value);
            case 24:
                return CarServicesMainFragment.onRefreshRequested((CarServicesMainFragment) target,(Boolean) value);
            case 25:
                return CarServicesAdapter.dispatchClick((CarServicesAdapter) target,value);
            case 26:
                return CarServicesBillDetailsFragment.onBillRefreshRequested((CarServicesBillDetailsFragment) target,(Boolean) value);
            case 27:
                boolean isOwner = (boolean) value;
                // Passes whether the user owns the item so the fragment can pick its next screen.
                return UnpaidBillsFragment.ServiceRequestHandler.navigateAfterOwnerCheck((UnpaidBillsFragment) target,isOwner);
            case 28:
                boolean isOwn = (boolean) value;
                return CarServicesInquiryDetailsFragment.OwnershipHandler.navigateByOwnership((CarServicesInquiryDetailsFragment) target,isOwn);
            // Covers id 29 and any unlisted id, and also unboxes the value, so it must be a
            // non-null Boolean.
            default:
                boolean state = (boolean) value;
                return CarServicesInquiryItemsFragment.ResponseObserverCoroutine.openOwnershipScreenWrapper((CarServicesInquiryItemsFragment) target,state);
        }
    }
}
