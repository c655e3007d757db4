/*
 * Carries the single required navigation argument fundDsCode of the Sejam OTP screen between
 * Bundle, SavedStateHandle and typed form. fromBundle and fromSavedStateHandle refuse a missing
 * key or a null value, so the instances they return always hold a non-null String. The converters
 * write that value back under the same key.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BrokerSejamOtpFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Only fundDsCode is ever put here.
     */
    private final HashMap arguments = new HashMap();

    private BrokerSejamOtpFragmentArgs() {
    }

    private BrokerSejamOtpFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * A missing key and a present null key throw different IllegalArgumentException messages,
     * which tells the two cases apart.
     */
    public static BrokerSejamOtpFragmentArgs fromBundle(Bundle bundle) {
        BrokerSejamOtpFragmentArgs brokerSejamOtpFragmentArgs = new BrokerSejamOtpFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(BrokerSejamOtpFragmentArgs.class, bundle, "fundDsCode")) {
            throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("fundDsCode") != null) {
            brokerSejamOtpFragmentArgs.arguments.put("fundDsCode", bundle.getString("fundDsCode"));
            return brokerSejamOtpFragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Same check order as fromBundle. The stored value is cast to String, so a value of another
     * type throws ClassCastException.
     */
    public static BrokerSejamOtpFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerSejamOtpFragmentArgs brokerSejamOtpFragmentArgs = new BrokerSejamOtpFragmentArgs();
        if (!savedStateHandle.contains("fundDsCode")) {
            throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
        } else if (((String) savedStateHandle.get("fundDsCode")) != null) {
            brokerSejamOtpFragmentArgs.arguments.put("fundDsCode", (String) savedStateHandle.get("fundDsCode"));
            return brokerSejamOtpFragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }
    }

    public String getFundDsCode() {
        return (String) this.arguments.get("fundDsCode");
    }

    /**
     * Skips the key when the map lacks it rather than writing a null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fundDsCode")) {
            bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
        }
        return bundle;
    }

    /**
     * Produces a new SavedStateHandle that fromSavedStateHandle accepts whenever fundDsCode is
     * present and non-null.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("fundDsCode")) {
            savedStateHandle.set("fundDsCode", (String) this.arguments.get("fundDsCode"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BrokerSejamOtpFragmentArgs brokerSejamOtpFragmentArgs = (BrokerSejamOtpFragmentArgs) obj;
        // Two instances match only if both hold or both lack fundDsCode, and then only if the
        // values are equal, treating two nulls as equal.
        if (this.arguments.containsKey("fundDsCode") != brokerSejamOtpFragmentArgs.arguments.containsKey("fundDsCode")) {
            return false;
        }
        return getFundDsCode() == null ? brokerSejamOtpFragmentArgs.getFundDsCode() == null : getFundDsCode().equals(brokerSejamOtpFragmentArgs.getFundDsCode());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal values give equal results. For example, a fundDsCode with
        // hash 10 gives 41.
        return 31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrokerSejamOtpFragmentArgs{fundDsCode=" + getFundDsCode() + "}";
    }
}
