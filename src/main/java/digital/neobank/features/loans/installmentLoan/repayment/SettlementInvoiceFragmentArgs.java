/*
 * Carries the two required navigation arguments, installmentId and loanId, for the settlement
 * invoice destination. The factories read them from a Bundle or a SavedStateHandle in a fixed
 * order, installmentId first. They throw IllegalArgumentException at the first key that is missing
 * or null. The to* methods write both values back under the same keys. All values live in one
 * private map, and equals and hashCode cover both arguments but no action id.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class SettlementInvoiceFragmentArgs implements NavArgs {
    /**
     * Holds both arguments by name. A successful factory call leaves both keys mapped to non-null
     * strings.
     */
    private final HashMap values = new HashMap();

    private SettlementInvoiceFragmentArgs() {
    }

    public static SettlementInvoiceFragmentArgs fromBundle(Bundle bundle) {
        SettlementInvoiceFragmentArgs settlementInvoiceFragmentArgs = new SettlementInvoiceFragmentArgs();
        // installmentId is checked through the CoreUiHelpers helper, while loanId below is checked
        // with Bundle.containsKey directly.
        if (!CoreUiHelpers.hasBundleKey(SettlementInvoiceFragmentArgs.class, bundle, "installmentId")) {
            throw new IllegalArgumentException("Required argument \"installmentId\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("installmentId") != null) {
            // installmentId is stored before loanId is checked. If the later check throws, the
            // object is discarded, so no half-filled instance is returned.
            settlementInvoiceFragmentArgs.values.put("installmentId", bundle.getString("installmentId"));
            // Example: a bundle with installmentId "12" and no loanId passes the installmentId
            // checks, then throws the loanId-missing error.
            if (!bundle.containsKey("loanId")) {
                throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
            } else if (bundle.getString("loanId") != null) {
                settlementInvoiceFragmentArgs.values.put("loanId", bundle.getString("loanId"));
                return settlementInvoiceFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"installmentId\" is marked as non-null but was passed a null value.");
        }
    }

    public static SettlementInvoiceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SettlementInvoiceFragmentArgs settlementInvoiceFragmentArgs = new SettlementInvoiceFragmentArgs();
        // Mirrors fromBundle. The String casts throw ClassCastException if either key holds
        // another type.
        if (!savedStateHandle.contains("installmentId")) {
            throw new IllegalArgumentException("Required argument \"installmentId\" is missing and does not have an android:defaultValue");
        } else if (((String) savedStateHandle.get("installmentId")) != null) {
            settlementInvoiceFragmentArgs.values.put("installmentId", savedStateHandle.get("installmentId"));
            if (!savedStateHandle.contains("loanId")) {
                throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
            } else if (((String) savedStateHandle.get("loanId")) != null) {
                settlementInvoiceFragmentArgs.values.put("loanId", savedStateHandle.get("loanId"));
                return settlementInvoiceFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"installmentId\" is marked as non-null but was passed a null value.");
        }
    }

    public String getInstallmentId() {
        return (String) this.values.get("installmentId");
    }

    public String getLoanId() {
        return (String) this.values.get("loanId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettlementInvoiceFragmentArgs settlementInvoiceFragmentArgs = (SettlementInvoiceFragmentArgs) obj;
        if (this.values.containsKey("installmentId") != settlementInvoiceFragmentArgs.values.containsKey("installmentId")) {
            return false;
        }
        // Returns false early when installmentId differs, so loanId is compared only when
        // installmentId matches.
        if (getInstallmentId() == null ? settlementInvoiceFragmentArgs.getInstallmentId() != null : !getInstallmentId().equals(settlementInvoiceFragmentArgs.getInstallmentId())) {
            return false;
        }
        if (this.values.containsKey("loanId") != settlementInvoiceFragmentArgs.values.containsKey("loanId")) {
            return false;
        }
        // Both sides had matching key presence checked just above, so only the loanId values are
        // compared here.
        return getLoanId() == null ? settlementInvoiceFragmentArgs.getLoanId() == null : getLoanId().equals(settlementInvoiceFragmentArgs.getLoanId());
    }

    @Override
    public int hashCode() {
        // Example: installmentId "1" (hash 49) and loanId "2" (hash 50) give (49 + 31) * 31 + 50 =
        // 2530.
        return (((getInstallmentId() != null ? getInstallmentId().hashCode() : 0) + 31) * 31) + (getLoanId() != null ? getLoanId().hashCode() : 0);
    }

    /**
     * Each key is written only if present. For instances built by a factory both keys are present,
     * so the bundle can be read back by fromBundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("installmentId")) {
            bundle.putString("installmentId", (String) this.values.get("installmentId"));
        }
        if (this.values.containsKey("loanId")) {
            bundle.putString("loanId", (String) this.values.get("loanId"));
        }
        return bundle;
    }

    /**
     * Same as toBundle but writes into a new SavedStateHandle, so fromSavedStateHandle can read
     * the result.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("installmentId")) {
            savedStateHandle.set("installmentId", (String) this.values.get("installmentId"));
        }
        if (this.values.containsKey("loanId")) {
            savedStateHandle.set("loanId", (String) this.values.get("loanId"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "InstallmentLoanSettlementInvoiceFragmentArgs{installmentId=" + getInstallmentId() + ", loanId=" + getLoanId() + "}";
    }

    /**
     * Copies all entries without the validation the factories perform.
     */
    private SettlementInvoiceFragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }
}
