/*
 * Puts two handlers of AccountTransactionPrintReportsFollowUpStatesFragment behind a no-argument
 * callback. The type given at construction decides which one invoke() runs, and its result is
 * returned.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

public final class AccountTransactionPrintReportsFollowUpStatesSupplier
    implements callbacks.NoArgCallback
{

    @Override
    public final Object invoke()
    {
        // Type 0 calls onHomeClick; any other value calls onMainPageClick.
        switch(type)
        {
        case 0:
            return AccountTransactionPrintReportsFollowUpStatesFragment.onHomeClick(fragment);

        default:
            return AccountTransactionPrintReportsFollowUpStatesFragment.onMainPageClick(fragment);
        }
    }

    public final AccountTransactionPrintReportsFollowUpStatesFragment fragment;
    public final int type;

    public AccountTransactionPrintReportsFollowUpStatesSupplier(AccountTransactionPrintReportsFollowUpStatesFragment accounttransactionprintreportsfollowupstatesfragment, int i)
    {
        type = i;
        fragment = accounttransactionprintreportsfollowupstatesfragment;
    }
}
