/*
 * Routes one-argument results into HomeFragment through a single Function1 type. Boolean flags,
 * lists, layout, campaign, advocacy, service item, reset-PIN and protected-request responses each
 * reach a separate static HomeFragment method. The caseId fixed at construction selects both the
 * target and the cast applied to the incoming Object. An instance must therefore receive only
 * values of its case's type, or the cast throws ClassCastException.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.ServiceItem;
import digital.neobank.features.advocacy.AdvocacyCheckNewResponse;
import digital.neobank.features.campaign.GetLatestCampaignResponse;
import digital.neobank.features.campaign.ListCampaignsResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeFragmentCallback implements Function1 {
    /**
     * Explicit ids run from 0 to 18; 19 and every other value fall through to inv$lambda$11 with a
     * CreateProtectedResultDto.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ HomeFragment fragment;

    public /* synthetic */ HomeFragmentCallback(HomeFragment homeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return HomeFragment.inv$lambda$56(this.fragment, (Boolean) obj);
            case 1:
                return HomeFragment.inv$lambda$59(this.fragment, (Boolean) obj);
            case 2:
                return HomeFragment.inv$lambda$98(this.fragment, (Boolean) obj);
            case 3:
                // Here the argument comes first and the fragment second, unlike every other case
                // in this switch.
                return HomeFragment.inv$lambda$16((BankAccount) obj, this.fragment);
            case 4:
                return HomeFragment.inv$lambda$120(this.fragment, (Boolean) obj);
            case 5:
                return HomeFragment.inv$lambda$57(this.fragment, (Boolean) obj);
            case 6:
                return HomeFragment.inv$lambda$112(this.fragment, (Boolean) obj);
            case 7:
                return HomeFragment.inv$lambda$61(this.fragment, (Boolean) obj);
            case 8:
                // Cases 8 and 14 cast to a raw List, so element types are not checked at this
                // point.
                return HomeFragment.inv$lambda$54(this.fragment, (List) obj);
            case 9:
                return HomeFragment.inv$lambda$108(this.fragment, (HomeLayoutDto) obj);
            case 10:
                return HomeFragment.inv$lambda$107(this.fragment, (ListCampaignsResponse) obj);
            case 11:
                return HomeFragment.inv$lambda$55(this.fragment, (Boolean) obj);
            case 12:
                return HomeFragment.inv$lambda$92(this.fragment, (AdvocacyCheckNewResponse) obj);
            case 13:
                return HomeFragment.inv$lambda$62(this.fragment, (ServiceItem) obj);
            case 14:
                return HomeFragment.inv$lambda$150(this.fragment, (List) obj);
            case 15:
                return HomeFragment.inv$lambda$83(this.fragment, (CreateResetTransactionPinResponse) obj);
            case 16:
                // The Unit argument carries no data, so only the call itself matters here.
                return HomeFragment.inv$lambda$10(this.fragment, (Unit) obj);
            case 17:
                return HomeFragment.inv$lambda$96(this.fragment, (GetLatestCampaignResponse) obj);
            case 18:
                // Case 18 and the default both accept CreateProtectedResultDto but reach different
                // methods, so the id alone decides which handler gets the result.
                return HomeFragment.inv$lambda$132(this.fragment, (CreateProtectedResultDto) obj);
            default:
                return HomeFragment.inv$lambda$11(this.fragment, (CreateProtectedResultDto) obj);
        }
    }
}
