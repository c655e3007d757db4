/*
 * Creates the navigation directions leading away from the follow-up screen. Three factories
 * delegate to AddressDirections. actionToFollowUpStates returns a new ToFollowUpStatesAction whose
 * only argument is a string under the key TransactionReportHistoryItemsDto. That argument is set
 * afterwards with the setter and turned into a Bundle when navigation reads getArguments.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.resources2.AddressDirections;
import digital.neobank.R;

public class FollowUpTransactionDirections
{

    private FollowUpTransactionDirections()
    {
    }

    public static ToFollowUpStatesAction actionToFollowUpStates()
    {
        return new ToFollowUpStatesAction();
    }

    public static AddressDirections.ActionGlobalAddress actionToFollowUpHistory()
    {
        return AddressDirections.actionAddress();
    }

    /**
     * The id goes to AddressDirections.actionChargePackage as is, with no range check here.
     */
    public static AddressDirections.ActionGlobalChargePackage actionToFollowUpDetail(long chargePackageId)
    {
        return AddressDirections.actionChargePackage(chargePackageId);
    }

    public static NavDirections actionToFollowUpRoot()
    {
        return AddressDirections.actionFromAddress();
    }

    /**
     * Starts with no argument stored. Until the setter runs, the getter returns null while
     * getArguments still supplies an empty string.
     */
    public static class ToFollowUpStatesAction
        implements NavDirections
    {

        @Override
        public Bundle getArguments()
        {
            Bundle bundle = new Bundle();
            // An unset argument is sent as the empty string, so the destination Bundle always
            // contains the key.
            if(arguments.containsKey("TransactionReportHistoryItemsDto"))
            {
                String transactionReportHistoryItemsDto = (String)arguments.get("TransactionReportHistoryItemsDto");
                bundle.putString("TransactionReportHistoryItemsDto", transactionReportHistoryItemsDto);
            } else
            {
                bundle.putString("TransactionReportHistoryItemsDto", "");
            }
            return bundle;
        }

        @Override
        public int getActionId()
        {
            return R.id.actionToFollowUpStates;
        }

        public String getTransactionReportHistoryItemsDto()
        {
            return (String)arguments.get("TransactionReportHistoryItemsDto");
        }

        @Override
        public boolean equals(Object obj)
        {
            boolean flag;
            boolean flag1;
            boolean flag2;
            boolean flag3;
            boolean flag4;
            flag3 = true;
            flag4 = false;
            if(this == obj)
                return true;
            if(obj == null || getClass() != obj.getClass())
                return false;
            ToFollowUpStatesAction tofollowupstatesaction = (ToFollowUpStatesAction)obj;
            flag = arguments.containsKey("TransactionReportHistoryItemsDto");
            flag1 = tofollowupstatesaction.arguments.containsKey("TransactionReportHistoryItemsDto");
            flag2 = false;
            if(flag != flag1)
                return false;
            if(getTransactionReportHistoryItemsDto() != null)
            {
                if(!getTransactionReportHistoryItemsDto().equals(tofollowupstatesaction.getTransactionReportHistoryItemsDto()))
                    return false;
            } else
            if(tofollowupstatesaction.getTransactionReportHistoryItemsDto() != null)
                flag2 = flag3;
            return !flag2 && getActionId() == tofollowupstatesaction.getActionId() ? flag3 : flag4;
        }

        @Override
        public int hashCode()
        {
            int i = 31;
            int j = 0;
            if(getTransactionReportHistoryItemsDto() != null)
                j = getTransactionReportHistoryItemsDto().hashCode();
            return (i + j) * i + getActionId();
        }

        @Override
        public String toString()
        {
            return (new StringBuilder()).append("ActionAccountTransactionPrintReportsFollowUpFragmentToAccountTransactionPrintReportsFollowUpStatesFragment(actionId=").append(getActionId()).append("){TransactionReportHistoryItemsDto=").append(getTransactionReportHistoryItemsDto()).append("}").toString();
        }

        /**
         * Null throws IllegalArgumentException and leaves any earlier value in place. Otherwise
         * the value replaces the previous one and this instance is returned for chaining.
         */
        public ToFollowUpStatesAction setTransactionReportHistoryItemsDto(String transactionReportHistoryItemsDto)
        {
            if(transactionReportHistoryItemsDto == null)
            {
                throw new IllegalArgumentException("Argument \"TransactionReportHistoryItemsDto\" is marked as non-null but was passed a null value.");
            } else
            {
                arguments.put("TransactionReportHistoryItemsDto", transactionReportHistoryItemsDto);
                return this;
            }
        }

        private final HashMap arguments;

        private ToFollowUpStatesAction()
        {
            arguments = new HashMap();
        }

    }

}
