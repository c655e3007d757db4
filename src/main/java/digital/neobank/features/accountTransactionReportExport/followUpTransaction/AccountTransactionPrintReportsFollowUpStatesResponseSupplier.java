/*
 * Binds a follow-up states fragment and a GetTransactionReportResponse to a no-argument callback.
 * A later invoke() calls one of three static handlers with that stored response and returns the
 * handler's result.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;

public final class AccountTransactionPrintReportsFollowUpStatesResponseSupplier
    implements callbacks.NoArgCallback
{

    @Override
    public final Object invoke()
    {
        // Type 0 runs the follow-up handler and type 1 the returned-again handler; every other
        // value, such as 2, runs the returned handler.
        switch(type)
        {
        case 0:
            return AccountTransactionPrintReportsFollowUpStatesFragment.onFollowUpClick(fragment, response);

        case 1:
            return AccountTransactionPrintReportsFollowUpStatesFragment.onReportReturnedAgainClick(fragment, response);

        default:
            return AccountTransactionPrintReportsFollowUpStatesFragment.onReportReturnedClick(fragment, response);
        }
    }

    public final AccountTransactionPrintReportsFollowUpStatesFragment fragment;
    /**
     * The response reference is fixed at construction, and every invoke passes this same object.
     */
    public final GetTransactionReportResponse response;
    public final int type;

    public AccountTransactionPrintReportsFollowUpStatesResponseSupplier(AccountTransactionPrintReportsFollowUpStatesFragment accounttransactionprintreportsfollowupstatesfragment, GetTransactionReportResponse gettransactionreportresponse, int i)
    {
        type = i;
        fragment = accounttransactionprintreportsfollowupstatesfragment;
        response = gettransactionreportresponse;
    }
}
