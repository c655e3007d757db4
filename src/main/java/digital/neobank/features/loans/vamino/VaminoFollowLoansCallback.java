/*
 * Adapts one Kotlin single-argument function to three click handlers of the follow-loans screen.
 * caseId picks the handler, and the fragment and view given at construction are passed through to
 * it. Unit.INSTANCE is returned so Kotlin callers get the Unit result they expect.
 */
package digital.neobank.features.loans.vamino;

import android.view.View;

import digital.neobank.features.advanceMoney.AdvanceMoneyResponseInfo;
import digital.neobank.features.advanceMoney.LoanResponseInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VaminoFollowLoansCallback implements Function1 {
    public final int caseId;
    public final VaminoFollowLoansFragment fragment;
    public final View view;

    /**
     * caseId 0 handles a loan item, 1 a settled loan, and any other value a pending advance. The
     * item passed to invoke must be of the type that case casts to, or a ClassCastException is
     * thrown.
     */
    public VaminoFollowLoansCallback(VaminoFollowLoansFragment vaminoFollowLoansFragment, View view, int caseId) {
        this.caseId = caseId;
        this.fragment = vaminoFollowLoansFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.caseId) {
            case 0:
                VaminoFollowLoansFragment.onLoanItemClick(this.fragment, this.view, (LoanResponseInfo) item);
                break;
            case 1:
                VaminoFollowLoansFragment.onSettledLoanClick(this.fragment, this.view, (LoanResponseInfo) item);
                break;
            // Every caseId other than 0 and 1, negative values included, lands here and treats the
            // item as an AdvanceMoneyResponseInfo.
            default:
                VaminoFollowLoansFragment.onPendingAdvanceItemClick(this.fragment, this.view, (AdvanceMoneyResponseInfo) item);
        }
        return Unit.INSTANCE;
    }
}
