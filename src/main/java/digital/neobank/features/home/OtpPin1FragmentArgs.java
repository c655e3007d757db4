/*
 * Carries one navigation argument, the string bankCardDto, for OtpPin1Fragment in a private map
 * and converts it to and from a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is present but null, and store the empty string when the
 * key is absent, so an instance they build always holds the key. Both writers emit the stored
 * value, or the empty string if the key is missing. equals and hashCode depend on that single
 * string.
 */
package digital.neobank.features.home;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class OtpPin1FragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; it holds at most the one key bankCardDto.
     */
    private final HashMap arguments;

    private OtpPin1FragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later changes to argumentsMap do not reach this
     * instance.
     */
    private OtpPin1FragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    public static OtpPin1FragmentArgs fromBundle(Bundle bundle) {
        OtpPin1FragmentArgs __result = new OtpPin1FragmentArgs();
        // A present key with a null value is an error, while a missing key falls through to the
        // empty-string default below.
        if (CoreUiHelpers.hasBundleKey(OtpPin1FragmentArgs.class, bundle, "bankCardDto")) {
            String bankCardDto = bundle.getString("bankCardDto");
            if (bankCardDto == null) {
                throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bankCardDto", bankCardDto);
            return __result;
        }
        // Absent key: the argument defaults to the empty string rather than null.
        __result.arguments.put("bankCardDto", "");
        return __result;
    }

    public static OtpPin1FragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OtpPin1FragmentArgs __result = new OtpPin1FragmentArgs();
        // Same rules as fromBundle, but presence is tested with SavedStateHandle.contains.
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
     * Returns null only when the key is missing, which the two readers above never allow.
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
        OtpPin1FragmentArgs that = (OtpPin1FragmentArgs) object;
        // Two instances with different key presence are unequal even when both getters would
        // return null.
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
        // Example: with bankCardDto equal to "", whose hashCode is 0, the result is 31; a null
        // value also gives 31.
        int result = (1 * 31) + (getBankCardDto() != null ? getBankCardDto().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtpPin1FragmentArgs{bankCardDto=" + getBankCardDto() + "}";
    }
}
