/*
 * Carries the single string argument bankCardDto for OtpPin2Fragment in a private map and converts
 * it to and from a Bundle or a SavedStateHandle. Reading a present but null value throws
 * IllegalArgumentException, and reading an absent key stores the empty string, so an instance
 * built by a reader always contains the key. Writing puts the stored value, or the empty string
 * when the key is missing. Equality and hashing look at that one string and at whether the key is
 * present.
 */
package digital.neobank.features.home;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class OtpPin2FragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; bankCardDto is its only key.
     */
    private final HashMap arguments;

    private OtpPin2FragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Takes a copy of argumentsMap, so the caller's map and this instance stay independent.
     */
    private OtpPin2FragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    public static OtpPin2FragmentArgs fromBundle(Bundle bundle) {
        OtpPin2FragmentArgs __result = new OtpPin2FragmentArgs();
        // The key must be present and non-null to be used; a missing key falls back to the empty
        // string below.
        if (CoreUiHelpers.hasBundleKey(OtpPin2FragmentArgs.class, bundle, "bankCardDto")) {
            String bankCardDto = bundle.getString("bankCardDto");
            if (bankCardDto == null) {
                throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bankCardDto", bankCardDto);
            return __result;
        }
        // Default when no bankCardDto was passed.
        __result.arguments.put("bankCardDto", "");
        return __result;
    }

    public static OtpPin2FragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OtpPin2FragmentArgs __result = new OtpPin2FragmentArgs();
        // Same rules as fromBundle, with presence tested by SavedStateHandle.contains.
        if (savedStateHandle.contains("bankCardDto")) {
            String bankCardDto = (String) savedStateHandle.get("bankCardDto");
            if (bankCardDto == null) {
                throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bankCardDto", bankCardDto);
            return __result;
        }
        __result.arguments.put("bankCardDto", "");
        return __result;
    }

    /**
     * Null here means the key is missing, a state neither reader produces.
     */
    public String getBankCardDto() {
        return (String) this.arguments.get("bankCardDto");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("bankCardDto")) {
            String value = (String) this.arguments.get("bankCardDto");
            __result.putString("bankCardDto", value);
            return __result;
        }
        __result.putString("bankCardDto", "");
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("bankCardDto")) {
            String value = (String) this.arguments.get("bankCardDto");
            __result.set("bankCardDto", value);
            return __result;
        }
        __result.set("bankCardDto", "");
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OtpPin2FragmentArgs that = (OtpPin2FragmentArgs) object;
        // Key presence must match before the values are compared, so a missing key and a stored
        // null differ.
        if (this.arguments.containsKey("bankCardDto") != that.arguments.containsKey("bankCardDto")) {
            return false;
        }
        if (getBankCardDto() == null ? that.getBankCardDto() != null : !getBankCardDto().equals(that.getBankCardDto())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: the value "" has hashCode 0, giving 31 + 0 = 31; a null value gives 31 as well.
        int result = (1 * 31) + (getBankCardDto() != null ? getBankCardDto().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtpPin2FragmentArgs{bankCardDto=" + getBankCardDto() + "}";
    }
}
