/*
 * Carries the single required fundDsCode string into the investment fund details screen and
 * converts it between Bundle and SavedStateHandle forms. The two static factories read the code
 * and throw one message when the key is absent and another when it maps to null. toBundle and
 * toSavedStateHandle write the code back under the same key, and equals, hashCode and toString
 * depend only on it.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InvestmentFundDetailsFragmentArgs implements NavArgs {
    /**
     * Filled once, by a factory or by the copying constructor, and never changed afterward, since
     * the class has no setter.
     */
    private final HashMap arguments = new HashMap();

    private InvestmentFundDetailsFragmentArgs() {
    }

    /**
     * Copies the entries of the given map, so later changes to that map do not reach this
     * instance.
     */
    private InvestmentFundDetailsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Requires the key to be present and its value to be non-null. contains is checked first, so a
     * missing key and a stored null give different errors.
     */
    @NonNull
    public static InvestmentFundDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        InvestmentFundDetailsFragmentArgs investmentFundDetailsFragmentArgs = new InvestmentFundDetailsFragmentArgs();
        if (savedStateHandle.contains("fundDsCode")) {
            String str = (String) savedStateHandle.get("fundDsCode");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
            }
            investmentFundDetailsFragmentArgs.arguments.put("fundDsCode", str);
            return investmentFundDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static InvestmentFundDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InvestmentFundDetailsFragmentArgs investmentFundDetailsFragmentArgs = new InvestmentFundDetailsFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey. Once that passes, a null from
        // getString is treated as an explicit null and rejected.
        if (CoreUiHelpers.hasBundleKey(InvestmentFundDetailsFragmentArgs.class, bundle, "fundDsCode")) {
            String string = bundle.getString("fundDsCode");
            if (string != null) {
                investmentFundDetailsFragmentArgs.arguments.put("fundDsCode", string);
                return investmentFundDetailsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getFundDsCode() {
        return (String) this.arguments.get("fundDsCode");
    }

    @NonNull
    public Bundle toBundle() {
        // For instances built by the factories the key is always present, so the Bundle always
        // holds the code as a String.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fundDsCode")) {
            bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Creates a fresh handle on each call; passing it to fromSavedStateHandle yields an
        // instance equal to this one.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("fundDsCode")) {
            savedStateHandle.set("fundDsCode", (String) this.arguments.get("fundDsCode"));
        }
        return savedStateHandle;
    }

    /**
     * Equal when the other object is this exact class and the codes match; two absent or null
     * codes also count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InvestmentFundDetailsFragmentArgs investmentFundDetailsFragmentArgs = (InvestmentFundDetailsFragmentArgs) obj;
        if (this.arguments.containsKey("fundDsCode") != investmentFundDetailsFragmentArgs.arguments.containsKey("fundDsCode")) {
            return false;
        }
        if (getFundDsCode() != null) {
            return getFundDsCode().equals(investmentFundDetailsFragmentArgs.getFundDsCode());
        }
        if (investmentFundDetailsFragmentArgs.getFundDsCode() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // 31 plus the code's hash, so "a" (hash 97) gives 128 and a null code gives 31.
        return 31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0);
    }

    public String toString() {
        return "InvestmentFundDetailsFragmentArgs{fundDsCode=" + getFundDsCode() + "}";
    }
}
