/*
 * Holds confirmDto, the single string argument of the transaction-PIN screen, and converts it
 * between a Bundle, a SavedStateHandle and an internal map. Both readers store an empty string
 * when the key is absent and throw when it is present with a null value. So an instance they build
 * holds a non-null string. The writers mirror this by emitting an empty string for a missing key,
 * and equals and hashCode depend only on this one argument.
 */
package digital.neobank.features.chargePackage;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ChargePackageEnterTransactionPinFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. The only key put into it is confirmDto.
     */
    private final HashMap arguments = new HashMap();

    private ChargePackageEnterTransactionPinFragmentArgs() {
    }

    private ChargePackageEnterTransactionPinFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to argumentsMap do not reach this instance.
        arguments.putAll(argumentsMap);
    }

    public static ChargePackageEnterTransactionPinFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChargePackageEnterTransactionPinFragmentArgs __result = new ChargePackageEnterTransactionPinFragmentArgs();
        // Presence is checked before the value is read, to tell a stored null from a missing key:
        // a stored null throws, and a missing key falls back to an empty string.
        if (savedStateHandle.contains("confirmDto")) {
            String confirmDto;
            confirmDto = (String) savedStateHandle.get("confirmDto");
            if (confirmDto == null) {
                throw new IllegalArgumentException("Argument \"confirmDto\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("confirmDto", confirmDto);
        } else {
            __result.arguments.put("confirmDto", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static ChargePackageEnterTransactionPinFragmentArgs fromBundle(Bundle bundle) {
        ChargePackageEnterTransactionPinFragmentArgs __result = new ChargePackageEnterTransactionPinFragmentArgs();
        // The shared helper decides presence, because getString returns null for both a missing
        // key and a stored null. Only a real stored null reaches the exception.
        if (CoreUiHelpers.hasBundleKey(ChargePackageEnterTransactionPinFragmentArgs.class, bundle, "confirmDto")) {
            String confirmDto;
            confirmDto = bundle.getString("confirmDto");
            if (confirmDto == null) {
                throw new IllegalArgumentException("Argument \"confirmDto\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("confirmDto", confirmDto);
        } else {
            __result.arguments.put("confirmDto", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getConfirmDto() {
        // Returns null only when the key was never put, which the two static readers rule out.
        return (String) arguments.get("confirmDto");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("confirmDto")) {
            String confirmDto = (String) arguments.get("confirmDto");
            __result.putString("confirmDto", confirmDto);
        } else {
            // The else branch covers instances whose map lacks the key; these cannot come from the
            // two readers, since both put the key.
            __result.putString("confirmDto", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("confirmDto")) {
            String confirmDto = (String) arguments.get("confirmDto");
            __result.set("confirmDto", confirmDto);
        } else {
            // Same fallback as toBundle, so both writers produce the same content from the same
            // instance.
            __result.set("confirmDto", "");
        }
        return __result;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ChargePackageEnterTransactionPinFragmentArgs that = (ChargePackageEnterTransactionPinFragmentArgs) object;
        // An instance without the key does not equal one that holds it, even when both getters
        // return null.
        if (arguments.containsKey("confirmDto") != that.arguments.containsKey("confirmDto")) {
            return false;
        }
        if (getConfirmDto() != null ? !getConfirmDto().equals(that.getConfirmDto()) : that.getConfirmDto() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with no value stored, the hash is 31*1+0 = 31.
        result = 31 * result + (getConfirmDto() != null ? getConfirmDto().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChargePackageEnterTransactionPinFragmentArgs{"
                + "confirmDto=" + getConfirmDto()
                + "}";
    }
}
