/*
 * Wraps the single required navigation argument fundDsCode of the change-account OTP screen and
 * converts it between Bundle, SavedStateHandle and typed form. Both factory methods reject a
 * missing key and a key holding null, each with its own IllegalArgumentException message. An
 * instance they return therefore holds a non-null fundDsCode, which toBundle and
 * toSavedStateHandle write back unchanged.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BrokerChangeSejamAccountNumberOtpFragmentArgs implements NavArgs {
    /**
     * Holds at most the fundDsCode key, mapped to a String.
     */
    private final HashMap arguments = new HashMap();

    private BrokerChangeSejamAccountNumberOtpFragmentArgs() {
    }

    private BrokerChangeSejamAccountNumberOtpFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks presence through CoreUiHelpers.hasBundleKey, then reads the value twice: once for the
     * null check and once to store it.
     */
    public static BrokerChangeSejamAccountNumberOtpFragmentArgs fromBundle(Bundle bundle) {
        BrokerChangeSejamAccountNumberOtpFragmentArgs brokerChangeSejamAccountNumberOtpFragmentArgs = new BrokerChangeSejamAccountNumberOtpFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(BrokerChangeSejamAccountNumberOtpFragmentArgs.class, bundle, "fundDsCode")) {
            throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("fundDsCode") != null) {
            brokerChangeSejamAccountNumberOtpFragmentArgs.arguments.put("fundDsCode", bundle.getString("fundDsCode"));
            return brokerChangeSejamAccountNumberOtpFragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Follows the same rules as fromBundle, using SavedStateHandle.contains as the presence check.
     */
    public static BrokerChangeSejamAccountNumberOtpFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerChangeSejamAccountNumberOtpFragmentArgs brokerChangeSejamAccountNumberOtpFragmentArgs = new BrokerChangeSejamAccountNumberOtpFragmentArgs();
        if (!savedStateHandle.contains("fundDsCode")) {
            throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
        } else if (((String) savedStateHandle.get("fundDsCode")) != null) {
            brokerChangeSejamAccountNumberOtpFragmentArgs.arguments.put("fundDsCode", (String) savedStateHandle.get("fundDsCode"));
            return brokerChangeSejamAccountNumberOtpFragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }
    }

    public String getFundDsCode() {
        return (String) this.arguments.get("fundDsCode");
    }

    /**
     * Writes fundDsCode only if the map holds it, so an empty map gives an empty Bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fundDsCode")) {
            bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
        }
        return bundle;
    }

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
        BrokerChangeSejamAccountNumberOtpFragmentArgs brokerChangeSejamAccountNumberOtpFragmentArgs = (BrokerChangeSejamAccountNumberOtpFragmentArgs) obj;
        // Presence must match before the values are compared with a null-aware equals.
        if (this.arguments.containsKey("fundDsCode") != brokerChangeSejamAccountNumberOtpFragmentArgs.arguments.containsKey("fundDsCode")) {
            return false;
        }
        return getFundDsCode() == null ? brokerChangeSejamAccountNumberOtpFragmentArgs.getFundDsCode() == null : getFundDsCode().equals(brokerChangeSejamAccountNumberOtpFragmentArgs.getFundDsCode());
    }

    @Override
    public int hashCode() {
        // For fundDsCode "A", whose String hash is 65, the result is 31 + 65 = 96. A null value
        // gives 31.
        return 31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrokerChangeSejamAccountNumberOtpFragmentArgs{fundDsCode=" + getFundDsCode() + "}";
    }
}
