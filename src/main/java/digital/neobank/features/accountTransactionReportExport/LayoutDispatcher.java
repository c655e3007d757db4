/*
 * Routes global layout callbacks from many fragments through one ViewTreeObserver listener class.
 * Each instance keeps a fragment and a case number, and onGlobalLayout casts the fragment to the
 * type that case expects and calls that fragment class's static handler. The listener runs on
 * every global layout pass while it stays registered, so each handler may be called many times.
 * The fragment is held as BaseFragment, so a mismatch between case number and fragment type only
 * shows up as a ClassCastException during layout. Numbers other than 0 to 12 go to the standing
 * order handler.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.view.ViewTreeObserver;

import digital.neobank.features.accountTransactions.AccountTransactionDescriptionFragment;
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutMobileFragment;
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutTelephoneFragment;
import digital.neobank.features.broker.BrokerIncreaseFundFragment;
import digital.neobank.features.chargePackage.ChargePackageSelectAmountHamraheAvalAndRightTelFragment;
import digital.neobank.features.chargePackage.ChargePackageSelectTypeChargeAndAmountIranCellFragment;
import digital.neobank.features.home.HomeFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountOldVersionPickVideoFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountPickVideoFragment;
import digital.neobank.features.pickPhoto.PickFaceVideoFragment;
import digital.neobank.features.pickPhoto.PickFaceVideoOldVersionFragment;
import digital.neobank.features.smartTransaction.SmartTransactionsMainPageFragment;
import digital.neobank.features.standingOrder.smart.StandingOrderSmartTransactionFragment;
import digital.neobank.platform.BaseFragment;

/**
 * Shared global-layout listener; {@code i} selects which fragment handler is called.
 */
public final class LayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Case number fixed at construction; it chooses the single handler this listener calls.
     */
    public final int i;
    /**
     * Fragment passed to the handler, held as BaseFragment and downcast per case.
     */
    public final BaseFragment o;

    /**
     * The caller must pair the number with a fragment of the matching subclass; nothing is checked
     * here.
     */
    public LayoutDispatcher(BaseFragment fragment, int i) {
        this.i = i;
        this.o = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Each case returns after one call, so a single layout pass triggers exactly one handler.
        switch (this.i) {
            case 0:
                AccountTransactionsFragment.updateAccountAmount((AccountTransactionsFragment) this.o);
                return;
            case 1:
                AccountTransactionDescriptionFragment.onGlobalLayoutChanged((AccountTransactionDescriptionFragment) this.o);
                return;
            case 2:
                // Cases 2 and 3 serve the mobile and telephone bill information fragments, each
                // with its own handler.
                BillAddInformationAboutMobileFragment.onLayoutChangedStatic((BillAddInformationAboutMobileFragment) this.o);
                return;
            case 3:
                BillAddInformationAboutTelephoneFragment.invokeRevalidateTelephone((BillAddInformationAboutTelephoneFragment) this.o);
                return;
            case 4:
                BrokerIncreaseFundFragment.scrollToCommitButtonIfHidden((BrokerIncreaseFundFragment) this.o);
                return;
            case 5:
                ChargePackageSelectAmountHamraheAvalAndRightTelFragment.onSubmitStateChanged((ChargePackageSelectAmountHamraheAvalAndRightTelFragment) this.o);
                return;
            case 6:
                ChargePackageSelectTypeChargeAndAmountIranCellFragment.updateSubmitStatic((ChargePackageSelectTypeChargeAndAmountIranCellFragment) this.o);
                return;
            case 7:
                HomeFragment.onHomeLayoutChanged((HomeFragment) this.o);
                return;
            case 8:
                // Cases 8 to 11 cover four pick-video fragments, old and new versions of two
                // screens, each calling its own handler.
                OpenAccountOldVersionPickVideoFragment.resizeFaceView((OpenAccountOldVersionPickVideoFragment) this.o);
                return;
            case 9:
                OpenAccountPickVideoFragment.notifyLayoutChanged((OpenAccountPickVideoFragment) this.o);
                return;
            case 10:
                PickFaceVideoFragment.forwardRefreshGuide((PickFaceVideoFragment) this.o);
                return;
            case 11:
                PickFaceVideoOldVersionFragment.onLayoutChanged((PickFaceVideoOldVersionFragment) this.o);
                return;
            case 12:
                SmartTransactionsMainPageFragment.onMainPageLayout((SmartTransactionsMainPageFragment) this.o);
                return;
            default:
                // Catches case 13 and any other unmatched number, including negatives. A wrong
                // number lands here and fails the cast unless the fragment is a
                // StandingOrderSmartTransactionFragment.
                StandingOrderSmartTransactionFragment.onDestinationFocusLost((StandingOrderSmartTransactionFragment) this.o);
                return;
        }
    }
}
