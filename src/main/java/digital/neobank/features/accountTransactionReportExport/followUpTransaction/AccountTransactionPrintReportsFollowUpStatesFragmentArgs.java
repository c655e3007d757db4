/*
 * Holds the single navigation argument of the follow-up states screen, a string stored under the
 * key TransactionReportHistoryItemsDto. Instances are read from a Bundle or a SavedStateHandle and
 * written back with toBundle or toSavedStateHandle. Both reading paths store an empty string when
 * the key is absent and throw IllegalArgumentException when it is present but null, so after
 * either factory the stored value is never null.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class AccountTransactionPrintReportsFollowUpStatesFragmentArgs
    implements NavArgs
{

    /**
     * Private; the map starts empty and is filled by the static factories.
     */
    private AccountTransactionPrintReportsFollowUpStatesFragmentArgs()
    {
    }


    /**
     * Copies every entry of the given map into values; the map passed in is not itself kept.
     */
    private AccountTransactionPrintReportsFollowUpStatesFragmentArgs(HashMap hashmap)
    {
        values.putAll(hashmap);
    }

    public static AccountTransactionPrintReportsFollowUpStatesFragmentArgs fromBundle(Bundle bundle)
    {
        AccountTransactionPrintReportsFollowUpStatesFragmentArgs accounttransactionprintreportsfollowupstatesfragmentargs = new AccountTransactionPrintReportsFollowUpStatesFragmentArgs();
        // CoreUiHelpers.hasBundleKey decides whether the key exists. A missing key yields the
        // empty default rather than an error.
        if(CoreUiHelpers.hasBundleKey(AccountTransactionPrintReportsFollowUpStatesFragmentArgs.class, bundle, "TransactionReportHistoryItemsDto"))
        {
            String s = bundle.getString("TransactionReportHistoryItemsDto");
            // A key that exists but holds null is rejected rather than replaced by the default.
            if(s == null)
                throw new IllegalArgumentException("Argument \"TransactionReportHistoryItemsDto\" is marked as non-null but was passed a null value.");
            accounttransactionprintreportsfollowupstatesfragmentargs.values.put("TransactionReportHistoryItemsDto", s);
        } else
        {
            accounttransactionprintreportsfollowupstatesfragmentargs.values.put("TransactionReportHistoryItemsDto", "");
        }
        return accounttransactionprintreportsfollowupstatesfragmentargs;
    }

    public static AccountTransactionPrintReportsFollowUpStatesFragmentArgs fromSavedStateHandle(SavedStateHandle savedstatehandle)
    {
        AccountTransactionPrintReportsFollowUpStatesFragmentArgs accounttransactionprintreportsfollowupstatesfragmentargs = new AccountTransactionPrintReportsFollowUpStatesFragmentArgs();
        // Follows the same rules as fromBundle, but checks presence with SavedStateHandle.contains
        // and casts the value to String, so a stored value of another class throws
        // ClassCastException.
        if(savedstatehandle.contains("TransactionReportHistoryItemsDto"))
        {
            String s = (String)savedstatehandle.get("TransactionReportHistoryItemsDto");
            if(s == null)
                throw new IllegalArgumentException("Argument \"TransactionReportHistoryItemsDto\" is marked as non-null but was passed a null value.");
            accounttransactionprintreportsfollowupstatesfragmentargs.values.put("TransactionReportHistoryItemsDto", s);
        } else
        {
            accounttransactionprintreportsfollowupstatesfragmentargs.values.put("TransactionReportHistoryItemsDto", "");
        }
        return accounttransactionprintreportsfollowupstatesfragmentargs;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equal only when both sides have or both lack the key and the values match, with null
        // equal to null. flag1 stays false, so a presence mismatch falls through to return false.
        boolean flag1;
        boolean flag2;
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            AccountTransactionPrintReportsFollowUpStatesFragmentArgs accounttransactionprintreportsfollowupstatesfragmentargs = (AccountTransactionPrintReportsFollowUpStatesFragmentArgs)obj;
            boolean flag = values.containsKey("TransactionReportHistoryItemsDto");
            boolean flag3 = accounttransactionprintreportsfollowupstatesfragmentargs.values.containsKey("TransactionReportHistoryItemsDto");
            flag1 = false;
            if(flag == flag3)
            {
                if(getTransactionReportHistoryItemsDto() == null ? accounttransactionprintreportsfollowupstatesfragmentargs.getTransactionReportHistoryItemsDto() != null : !getTransactionReportHistoryItemsDto().equals(accounttransactionprintreportsfollowupstatesfragmentargs.getTransactionReportHistoryItemsDto()))
                    flag2 = flag1;
                else
                    flag2 = true;
                return flag2;
            }
        }
        return flag1;
    }

    /**
     * Returns null only when the key was never stored, which neither factory allows.
     */
    public String getTransactionReportHistoryItemsDto()
    {
        return (String)values.get("TransactionReportHistoryItemsDto");
    }

    @Override
    public int hashCode()
    {
        int i = 31;
        int j;
        if(getTransactionReportHistoryItemsDto() != null)
            j = getTransactionReportHistoryItemsDto().hashCode();
        else
            j = 0;
        return i + j;
    }

    /**
     * Always writes the key, substituting the empty string when the map lacks it.
     */
    public Bundle toBundle()
    {
        Bundle bundle = new Bundle();
        if(values.containsKey("TransactionReportHistoryItemsDto"))
        {
            String s = (String)values.get("TransactionReportHistoryItemsDto");
            bundle.putString("TransactionReportHistoryItemsDto", s);
        } else
        {
            bundle.putString("TransactionReportHistoryItemsDto", "");
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for a new SavedStateHandle, again writing the key in every case.
     */
    public SavedStateHandle toSavedStateHandle()
    {
        SavedStateHandle savedstatehandle = new SavedStateHandle();
        if(values.containsKey("TransactionReportHistoryItemsDto"))
        {
            String s = (String)values.get("TransactionReportHistoryItemsDto");
            savedstatehandle.set("TransactionReportHistoryItemsDto", s);
        } else
        {
            savedstatehandle.set("TransactionReportHistoryItemsDto", "");
        }
        return savedstatehandle;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("AccountTransactionPrintReportsFollowUpStatesFragmentArgs{TransactionReportHistoryItemsDto=").append(getTransactionReportHistoryItemsDto()).append("}").toString();
    }

    /**
     * Backing map for the argument, keyed by name; each factory puts exactly one entry into it.
     */
    private final HashMap values = new HashMap();
}
