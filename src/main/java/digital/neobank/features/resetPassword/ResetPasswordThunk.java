/*
 * Packs a target object and a numeric kind behind the no-argument callback interface, so one class
 * stands in for thirty deferred actions across unrelated screens, helpers and arrays. When invoke
 * runs, the kind picks a static method and the target is cast to that method's parameter type. The
 * instance holds no other state and calls only what the chosen branch names. Callers must pair
 * each kind with a target of the matching type, because a mismatch shows up only when invoke runs.
 */
package digital.neobank.features.resetPassword;

import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionReceiptFragment;
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSEligibilitySuccessFragment;
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSTransactionPinFragment;
import digital.neobank.features.smartTransaction.SmartTransactionAddNewDestinationFragment;
import digital.neobank.features.smartTransaction.contact.SmartTransactionsSyncContactFragment;
import digital.neobank.features.splash.SplashActivity;
import digital.neobank.features.standingOrder.PersianCalendarView;
import digital.neobank.features.standingOrder.StandingOrderCalenderFragment;
import digital.neobank.features.standingOrder.StandingOrderTermsAndRulesFragment;
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderAutoTransferListFragment;
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderReceiptFragment;
import digital.neobank.features.standingOrder.smart.StandingOrderAddDestinationsNumberFragment;
import digital.neobank.features.standingOrder.smart.contact.StandingOrderSyncContactFragment;
import digital.neobank.features.widget.CloseDialogFragment;
import digital.neobank.features.widget.SignInRequestDialog;
import digital.neobank.platform.PagedListFragment;

import holder.Holder;
import holder.HolderFactory;

import java.util.ArrayList;

import kotlin.collections.E_2;
import kotlin.collections.q_2;
import kotlin.sequences.r_2;
import kotlin.text.J_2;

import listing.ListingBuilder;
import listing.ListingSource;

import task.TaskRunner;

public final class ResetPasswordThunk implements CallbackTypes.NoArgCallback {
    /**
     * Selects the branch in invoke; 0 to 28 hit explicit cases and every other value, negative
     * included, runs the default branch.
     */
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind: a fragment for 0, an ArrayList for
     * 16, a double array for 18.
     */
    public final Object target;

    /**
     * Nothing here checks the pairing of target and kind; a wrong pair is only detected by the
     * cast inside invoke.
     */
    public ResetPasswordThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        // Example: kind 3 with a SplashActivity target calls SplashActivity.handleAction on it and
        // returns the result. The same activity under kind 4 fails the PersianCalendarView cast
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                return ResetPasswordFragment.handleAction((ResetPasswordFragment) this.target);
            case 1:
                return SmartTransactionAddNewDestinationFragment.handleAction((SmartTransactionAddNewDestinationFragment) this.target);
            case 2:
                return SmartTransactionsSyncContactFragment.handleAction((SmartTransactionsSyncContactFragment) this.target);
            case 3:
                return SplashActivity.handleAction((SplashActivity) this.target);
            case 4:
                return PersianCalendarView.handleAction((PersianCalendarView) this.target);
            case 5:
                return StandingOrderCalenderFragment.handleAction((StandingOrderCalenderFragment) this.target);
            case 6:
                return StandingOrderTermsAndRulesFragment.handleAction((StandingOrderTermsAndRulesFragment) this.target);
            case 7:
                return StandingOrderAutoTransferListFragment.handleAction((StandingOrderAutoTransferListFragment) this.target);
            case 8:
                return StandingOrderReceiptFragment.handleAction((StandingOrderReceiptFragment) this.target);
            case 9:
                return StandingOrderAddDestinationsNumberFragment.handleAction((StandingOrderAddDestinationsNumberFragment) this.target);
            case 10:
                return StandingOrderSyncContactFragment.handleAction((StandingOrderSyncContactFragment) this.target);
            case 11:
                return CloseDialogFragment.dismissAndFinish((CloseDialogFragment) this.target);
            case 12:
                return SignInRequestDialog.onSignInRequestedBridge((SignInRequestDialog) this.target);
            case 13:
                return PagedListFragment.forwardRefresh((PagedListFragment) this.target);
            // Kinds 14 to 17 hand the target to non-screen helpers, so here it must be a Holder, a
            // ListingSource, an ArrayList or a TaskRunner.
            case 14:
                return HolderFactory.Provider.provide((Holder) this.target);
            case 15:
                return ListingSource.load((ListingSource) this.target);
            case 16:
                return ListingBuilder.build((ArrayList) this.target);
            case 17:
                return TaskRunner.run((TaskRunner) this.target);
            // Kinds 18 to 22 each expect a different array type and call a different q_2 member; a
            // double array sent under kind 19 fails the char array cast.
            case 18:
                return q_2.Y4((double[]) this.target);
            case 19:
                return q_2.b5((char[]) this.target);
            case 20:
                return q_2.V4((float[]) this.target);
            case 21:
                return q_2.a5((boolean[]) this.target);
            case 22:
                return q_2.X4((Object[]) this.target);
            case 23:
                return E_2.x1((Iterable) this.target);
            case 24:
                // The only branch without a cast, so whatever object the target is reaches r_2.d
                // as it stands.
                return r_2.d(this.target);
            case 25:
                return J_2.y6((CharSequence) this.target);
            case 26:
                return kotlinx.serialization.descriptors.h_2.l((kotlinx.serialization.descriptors.h_2) this.target);
            case 27:
                return TermDepositTransactionReceiptFragment.handleAction((TermDepositTransactionReceiptFragment) this.target);
            case 28:
                return InstallmentLoanICSEligibilitySuccessFragment.handleAction((InstallmentLoanICSEligibilitySuccessFragment) this.target);
            // Kind 29 and every value outside 0 to 28 end here, so for those the target must be an
            // InstallmentLoanICSTransactionPinFragment.
            default:
                return InstallmentLoanICSTransactionPinFragment.handleAction((InstallmentLoanICSTransactionPinFragment) this.target);
        }
    }
}
