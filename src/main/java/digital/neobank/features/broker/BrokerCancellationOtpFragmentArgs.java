/*
 * Holds the three navigation arguments of the broker cancellation OTP screen (fundDsCode,
 * numOfUnits and amount) in one untyped map, and converts them to and from a Bundle or a
 * SavedStateHandle. Both factory methods check the keys in the order fundDsCode, numOfUnits,
 * amount and throw IllegalArgumentException at the first key that is missing. An instance they
 * return therefore holds all three keys. The typed getters cast map entries back, and equals,
 * hashCode and toString all read through those getters.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BrokerCancellationOtpFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names used in the Bundle. fundDsCode and amount map to Strings and
     * numOfUnits maps to a boxed Long, and the getters and converters cast them back to those
     * types.
     */
    private final HashMap arguments = new HashMap();

    private BrokerCancellationOtpFragmentArgs() {
    }

    private BrokerCancellationOtpFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * fundDsCode must be present and non-null. numOfUnits and amount only need to be present. The
     * first presence check goes through CoreUiHelpers.hasBundleKey, while the other two use
     * Bundle.containsKey directly.
     */
    public static BrokerCancellationOtpFragmentArgs fromBundle(Bundle bundle) {
        BrokerCancellationOtpFragmentArgs brokerCancellationOtpFragmentArgs = new BrokerCancellationOtpFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(BrokerCancellationOtpFragmentArgs.class, bundle, "fundDsCode")) {
            throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("fundDsCode") != null) {
            brokerCancellationOtpFragmentArgs.arguments.put("fundDsCode", bundle.getString("fundDsCode"));
            if (!bundle.containsKey("numOfUnits")) {
                throw new IllegalArgumentException("Required argument \"numOfUnits\" is missing and does not have an android:defaultValue");
            }
            // getLong runs only after containsKey has passed, so its default of 0 never hides a
            // missing key. A stored 0 is kept as 0.
            brokerCancellationOtpFragmentArgs.arguments.put("numOfUnits", Long.valueOf(bundle.getLong("numOfUnits")));
            if (!bundle.containsKey("amount")) {
                throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
            }
            // amount is not null-checked, so a present key holding null gives a null getAmount.
            brokerCancellationOtpFragmentArgs.arguments.put("amount", bundle.getString("amount"));
            return brokerCancellationOtpFragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Applies the same checks in the same order as fromBundle, but reads through
     * SavedStateHandle.contains and get. numOfUnits must be stored as a Long for the cast to
     * succeed.
     */
    public static BrokerCancellationOtpFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerCancellationOtpFragmentArgs brokerCancellationOtpFragmentArgs = new BrokerCancellationOtpFragmentArgs();
        if (!savedStateHandle.contains("fundDsCode")) {
            throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
        } else if (((String) savedStateHandle.get("fundDsCode")) != null) {
            brokerCancellationOtpFragmentArgs.arguments.put("fundDsCode", (String) savedStateHandle.get("fundDsCode"));
            if (!savedStateHandle.contains("numOfUnits")) {
                throw new IllegalArgumentException("Required argument \"numOfUnits\" is missing and does not have an android:defaultValue");
            }
            brokerCancellationOtpFragmentArgs.arguments.put("numOfUnits", Long.valueOf(((Long) savedStateHandle.get("numOfUnits")).longValue()));
            if (!savedStateHandle.contains("amount")) {
                throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
            }
            brokerCancellationOtpFragmentArgs.arguments.put("amount", (String) savedStateHandle.get("amount"));
            return brokerCancellationOtpFragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }
    }

    public String getAmount() {
        return (String) this.arguments.get("amount");
    }

    public String getFundDsCode() {
        return (String) this.arguments.get("fundDsCode");
    }

    /**
     * Unboxes the stored Long. Instances from the factory methods always contain this key.
     */
    public long getNumOfUnits() {
        return ((Long) this.arguments.get("numOfUnits")).longValue();
    }

    /**
     * Writes only the keys the map holds. For an instance from a factory method that is all three,
     * and a null amount is written as a null String entry.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fundDsCode")) {
            bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
        }
        if (this.arguments.containsKey("numOfUnits")) {
            bundle.putLong("numOfUnits", ((Long) this.arguments.get("numOfUnits")).longValue());
        }
        if (this.arguments.containsKey("amount")) {
            bundle.putString("amount", (String) this.arguments.get("amount"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, so passing the result to fromSavedStateHandle reads back the same three
     * values.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("fundDsCode")) {
            savedStateHandle.set("fundDsCode", (String) this.arguments.get("fundDsCode"));
        }
        if (this.arguments.containsKey("numOfUnits")) {
            savedStateHandle.set("numOfUnits", Long.valueOf(((Long) this.arguments.get("numOfUnits")).longValue()));
        }
        if (this.arguments.containsKey("amount")) {
            savedStateHandle.set("amount", (String) this.arguments.get("amount"));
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
        BrokerCancellationOtpFragmentArgs brokerCancellationOtpFragmentArgs = (BrokerCancellationOtpFragmentArgs) obj;
        // Key presence is compared before values, so an absent key and a key mapped to null are
        // not treated as equal.
        if (this.arguments.containsKey("fundDsCode") != brokerCancellationOtpFragmentArgs.arguments.containsKey("fundDsCode")) {
            return false;
        }
        if (getFundDsCode() == null ? brokerCancellationOtpFragmentArgs.getFundDsCode() != null : !getFundDsCode().equals(brokerCancellationOtpFragmentArgs.getFundDsCode())) {
            return false;
        }
        if (this.arguments.containsKey("numOfUnits") != brokerCancellationOtpFragmentArgs.arguments.containsKey("numOfUnits")) {
            return false;
        }
        // Compared as primitive longs after both sides are unboxed.
        if (getNumOfUnits() != brokerCancellationOtpFragmentArgs.getNumOfUnits()) {
            return false;
        }
        if (this.arguments.containsKey("amount") != brokerCancellationOtpFragmentArgs.arguments.containsKey("amount")) {
            return false;
        }
        return getAmount() == null ? brokerCancellationOtpFragmentArgs.getAmount() == null : getAmount().equals(brokerCancellationOtpFragmentArgs.getAmount());
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by XOR of its high and low halves, then combines the fields
        // with multiplier 31. For example, null fundDsCode and amount with numOfUnits 5 give ((0 +
        // 31) * 31 + 5) * 31 + 0 = 29946.
        return (((((getFundDsCode() != null ? getFundDsCode().hashCode() : 0) + 31) * 31) + ((int) (getNumOfUnits() ^ (getNumOfUnits() >>> 32)))) * 31) + (getAmount() != null ? getAmount().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrokerCancellationOtpFragmentArgs{fundDsCode=" + getFundDsCode() + ", numOfUnits=" + getNumOfUnits() + ", amount=" + getAmount() + "}";
    }
}
