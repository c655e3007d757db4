/*
 * Holds the single navigation argument accountNo for the account transactions screen, stored under
 * the key "accountNo" in a private map. The public factories fromBundle and fromSavedStateHandle
 * apply the same rule: a missing key becomes the empty string, and a key present with a null value
 * is rejected with IllegalArgumentException. toBundle and toSavedStateHandle write the value back
 * under the same key, so an argument read from either source can be passed on through the other.
 * Equality and hashing depend only on that one value.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class AccountTransactionsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; both factories always store a String under "accountNo", so
     * the cast in getAccountNo holds for instances they build.
     */
    private final HashMap arguments = new HashMap();

    private AccountTransactionsFragmentArgs() {
    }

    public static AccountTransactionsFragmentArgs fromBundle(Bundle bundle) {
        AccountTransactionsFragmentArgs accountTransactionsFragmentArgs = new AccountTransactionsFragmentArgs();
        // An absent key falls back to the empty string below, while a key present with a null
        // value is an error, since the argument is declared non-null.
        if (CoreUiHelpers.hasBundleKey(AccountTransactionsFragmentArgs.class, bundle, "accountNo")) {
            String string = bundle.getString("accountNo");
            if (string != null) {
                accountTransactionsFragmentArgs.arguments.put("accountNo", string);
            } else {
                throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
            }
        } else {
            accountTransactionsFragmentArgs.arguments.put("accountNo", "");
        }
        return accountTransactionsFragmentArgs;
    }

    public static AccountTransactionsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        AccountTransactionsFragmentArgs accountTransactionsFragmentArgs = new AccountTransactionsFragmentArgs();
        // Same rules as fromBundle: a missing key gives "", and a stored null throws.
        if (savedStateHandle.contains("accountNo")) {
            String str = (String) savedStateHandle.get("accountNo");
            if (str != null) {
                accountTransactionsFragmentArgs.arguments.put("accountNo", str);
            } else {
                throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
            }
        } else {
            accountTransactionsFragmentArgs.arguments.put("accountNo", "");
        }
        return accountTransactionsFragmentArgs;
    }

    public String getAccountNo() {
        return (String) this.arguments.get("accountNo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountTransactionsFragmentArgs accountTransactionsFragmentArgs = (AccountTransactionsFragmentArgs) obj;
        // Key presence is compared first, so an instance lacking the key never equals one holding
        // it, even if both would read as null.
        if (this.arguments.containsKey("accountNo") != accountTransactionsFragmentArgs.arguments.containsKey("accountNo")) {
            return false;
        }
        return getAccountNo() == null ? accountTransactionsFragmentArgs.getAccountNo() == null : getAccountNo().equals(accountTransactionsFragmentArgs.getAccountNo());
    }

    @Override
    public int hashCode() {
        // Example: accountNo "" gives 31 + 0 = 31, and a null value also gives 31, matching
        // equals, which treats equal values as equal.
        return 31 + (getAccountNo() != null ? getAccountNo().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The "" fallback means the output always carries the key, so reading it back with
        // fromBundle yields a value rather than an error. Example: a Bundle without accountNo
        // reads as "", and toBundle then writes "" explicitly.
        if (this.arguments.containsKey("accountNo")) {
            bundle.putString("accountNo", (String) this.arguments.get("accountNo"));
        } else {
            bundle.putString("accountNo", "");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("accountNo")) {
            savedStateHandle.set("accountNo", (String) this.arguments.get("accountNo"));
        } else {
            savedStateHandle.set("accountNo", "");
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "AccountTransactionsFragmentArgs{accountNo=" + getAccountNo() + "}";
    }

    private AccountTransactionsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
