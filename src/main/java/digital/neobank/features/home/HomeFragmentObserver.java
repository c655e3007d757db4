/*
 * Serves as a lifecycle Observer for HomeFragment. Each emitted value is cast to the type for the
 * instance's caseId and forwarded to a static HomeFragment method. Card data, lists, version
 * checks, card renewal status and a Boolean state all enter the fragment through this one type.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.features.myCards.RenewCardStatusResultDto;
import digital.neobank.features.splash.CheckVersionDto;

import java.util.List;

public final /* synthetic */ class HomeFragmentObserver implements androidx.lifecycle.Observer {
    /**
     * Ids 0 to 5 are explicit; 6 and any other value go to StateListener.onStateChanged with a
     * Boolean.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ HomeFragment fragment;

    public /* synthetic */ HomeFragmentObserver(HomeFragment homeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                // Cases 0, 1 and 2 all take a BankCardDto but reach different handlers, so each
                // registration needs its own id.
                HomeFragment.pullActiveAccounts$lambda$1(this.fragment, (BankCardDto) obj);
                break;
            case 1:
                HomeFragment.pullActiveAccounts$lambda$2(this.fragment, (BankCardDto) obj);
                break;
            case 2:
                HomeFragment.getPrimaryCardImage$lambda$5(this.fragment, (BankCardDto) obj);
                break;
            case 3:
                HomeFragment.inv$lambda$53(this.fragment, (List) obj);
                break;
            case 4:
                HomeFragment.inv$lambda$148(this.fragment, (CheckVersionDto) obj);
                break;
            case 5:
                HomeFragment.inv$lambda$36(this.fragment, (RenewCardStatusResultDto) obj);
                break;
            default:
                HomeFragment.StateListener.onStateChanged(this.fragment, (Boolean) obj);
                break;
        }
    }
}
