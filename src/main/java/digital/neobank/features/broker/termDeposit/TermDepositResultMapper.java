/*
 * Routes one value to a static function chosen by the selector fixed at construction, with no view
 * model bound. invoke casts the argument, calls the target and returns its result. Selectors 0 to
 * 5 feed term-deposit repository result mappers, 6 to 9 feed interest-rate and account-item
 * adapter callbacks, 10 to 17 feed Boolean callbacks in term-deposit fragments, 18 feeds the
 * campaign view model, and 19 to 28 plus the default feed campaign repository mappers. Any
 * unlisted selector runs mapGeneralBaseInfoResult, so a wrong selector ends in a
 * ClassCastException unless the argument is a GeneralBaseInfo or null.
 */
package digital.neobank.features.broker.termDeposit;

import Z3.l_2;

import digital.neobank.features.broker.termDeposit.create.TermDepositAdapter;
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragment;
import digital.neobank.features.broker.termDeposit.create.TermDepositStepFragment;
import digital.neobank.features.broker.termDeposit.create.TermDepositTermsAndRulesFragment;
import digital.neobank.features.broker.termDeposit.inquiry.TermDepositConfirmedInquiryFragment;
import digital.neobank.features.broker.termDeposit.inquiry.TermDepositRejectedInquiryFragment;
import digital.neobank.features.broker.termDeposit.inquiry.TermDepositWaitingInquiryFragment;
import digital.neobank.features.broker.termDeposit.withdraw.TermDepositSelectWithdrawalTypeFragment;
import digital.neobank.features.broker.termDeposit.withdraw.TermDepositWithdrawalDetailsFragment;
import digital.neobank.features.campaign.CampaignBaseDetails;
import digital.neobank.features.campaign.CampaignRepositoryImpl;
import digital.neobank.features.campaign.CampaignViewModel2;
import digital.neobank.features.campaign.ChanceCalculationResponse;
import digital.neobank.features.campaign.Content;
import digital.neobank.features.campaign.GeneralBaseInfo;
import digital.neobank.features.campaign.GetLatestCampaignResponse;
import digital.neobank.features.campaign.ListCampaignsResponse;
import digital.neobank.features.campaign.PointLotteryWinnersResponse;

import java.util.List;

// One callback class shared by several call sites; the selector picks the target.
public final class TermDepositResultMapper implements l_2 {
    /**
     * The only state; with no receiver held in a field, every target is reached statically.
     */
    public final int selector;

    /**
     * Any int is accepted; values outside 0 to 28 all select the default target.
     */
    public TermDepositResultMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                Object result = TermDepositRepositoryImpl.mapCreateAccountResult((CreateAccountResponse) obj);
                return result;
            // Selectors 1 and 2 both accept a DepositWithdrawalResponse, so only the selector
            // separates mapCreateWithdrawalResult from mapWithdrawalResult.
            case 1:
                Object result2 = TermDepositRepositoryImpl.mapCreateWithdrawalResult((DepositWithdrawalResponse) obj);
                return result2;
            case 2:
                Object result3 = TermDepositRepositoryImpl.mapWithdrawalResult((DepositWithdrawalResponse) obj);
                return result3;
            case 3:
                Object result4 = TermDepositRepositoryImpl.mapDebtStatusResult((CustomerDebtStatusResponse) obj);
                return result4;
            case 4:
                // The transactions list is cast raw, so its element type is not checked here.
                Object result5 = TermDepositRepositoryImpl.mapTransactionsResult((List) obj);
                return result5;
            case 5:
                Object result6 = TermDepositRepositoryImpl.mapAccountResult((TermDepositAccountResponse) obj);
                return result6;
            case 6:
                // Selectors 6 and 7 both take an InterestRate, as 8 and 9 both take an
                // AccountItem; each pair splits an adapter-level callback from its
                // ViewHolder-level one.
                Object result7 = digital.neobank.features.broker.termDeposit.create.InterestRateAdapter.onItemClicked((InterestRate) obj);
                return result7;
            case 7:
                Object result8 = digital.neobank.features.broker.termDeposit.create.InterestRateAdapter.ViewHolder.onItemSelected((InterestRate) obj);
                return result8;
            case 8:
                Object result9 = TermDepositAdapter.onItemClicked((AccountItem) obj);
                return result9;
            case 9:
                Object result10 = TermDepositAdapter.ViewHolder.onItemSelected((AccountItem) obj);
                return result10;
            case 10:
                // Selectors 10 to 17 all take a Boolean, each going to a different fragment's
                // callback.
                Object result11 = TermDepositListFragment.ignoreFlag((Boolean) obj);
                return result11;
            case 11:
                Object result12 = TermDepositStepFragment.onFlagChanged((Boolean) obj);
                return result12;
            case 12:
                Object result13 = TermDepositTermsAndRulesFragment.onIgnoredFlag((Boolean) obj);
                return result13;
            case 13:
                Object result14 = TermDepositConfirmedInquiryFragment.ignoreBooleanCallback((Boolean) obj);
                return result14;
            case 14:
                Object result15 = TermDepositRejectedInquiryFragment.ignoreBooleanCallback((Boolean) obj);
                return result15;
            case 15:
                Object result16 = TermDepositWaitingInquiryFragment.ignoreBooleanCallback((Boolean) obj);
                return result16;
            case 16:
                Object result17 = TermDepositSelectWithdrawalTypeFragment.ignoreBoolean((Boolean) obj);
                return result17;
            case 17:
                Object result18 = TermDepositWithdrawalDetailsFragment.ignoreBoolean((Boolean) obj);
                return result18;
            case 18:
                // The only view model target, reached statically with the Content value alone.
                Object result19 = CampaignViewModel2.handleContent((Content) obj);
                return result19;
            case 19:
                // Selectors 19 and 28 pass raw lists, leaving element types unchecked here.
                Object result20 = CampaignRepositoryImpl.mapFundListResult((List) obj);
                return result20;
            case 20:
                Object result21 = CampaignRepositoryImpl.mapCampaignDetailsResult((CampaignBaseDetails) obj);
                return result21;
            case 21:
                Object result22 = CampaignRepositoryImpl.mapLatestCampaignResult((GetLatestCampaignResponse) obj);
                return result22;
            case 22:
                // Selectors 22 and 24 both accept a ChanceCalculationResponse and differ only in
                // which mapper runs.
                Object result23 = CampaignRepositoryImpl.mapChanceCalculationResult((ChanceCalculationResponse) obj);
                return result23;
            case 23:
                Object result24 = CampaignRepositoryImpl.mapListCampaignsResult((ListCampaignsResponse) obj);
                return result24;
            case 24:
                Object result25 = CampaignRepositoryImpl.mapUserChanceCalculationResult((ChanceCalculationResponse) obj);
                return result25;
            case 25:
                Object result26 = CampaignRepositoryImpl.mapPointLotteryWinnersResult((PointLotteryWinnersResponse) obj);
                return result26;
            case 26:
                // Selectors 26 and 27 pass the argument uncast, so these two mappers receive any
                // object, null included.
                Object result27 = CampaignRepositoryImpl.mapVerifyItemResult(obj);
                return result27;
            case 27:
                Object result28 = CampaignRepositoryImpl.mapVerifyItemState(obj);
                return result28;
            case 28:
                Object result29 = CampaignRepositoryImpl.mapCampaignListResult((List) obj);
                return result29;
            default:
                // Catches selector 29 and any other unlisted value.
                Object result30 = CampaignRepositoryImpl.mapGeneralBaseInfoResult((GeneralBaseInfo) obj);
                return result30;
        }
    }
}
