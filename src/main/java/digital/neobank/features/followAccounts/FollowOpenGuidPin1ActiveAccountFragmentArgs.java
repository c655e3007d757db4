/*
 * Holds one optional String navigation argument, "BankDetailsDto", which falls back to the literal
 * "empty" when absent. Both factories store the given value when the key exists, reject an
 * explicit null with IllegalArgumentException, and store "empty" otherwise, so a built instance
 * always has a non-null value. The writers copy the value out and also write "empty" if the map
 * lacks the key.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class FollowOpenGuidPin1ActiveAccountFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FollowOpenGuidPin1ActiveAccountFragmentArgs() {
    }

    private FollowOpenGuidPin1ActiveAccountFragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    public static FollowOpenGuidPin1ActiveAccountFragmentArgs fromBundle(Bundle bundle) {
        FollowOpenGuidPin1ActiveAccountFragmentArgs __result = new FollowOpenGuidPin1ActiveAccountFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(FollowOpenGuidPin1ActiveAccountFragmentArgs.class, bundle, "BankDetailsDto")) {
            String BankDetailsDto;
            // getString yields null for a stored null or a non-String value, and that null is
            // rejected here rather than replaced by the default; only an absent key gets "empty".
            BankDetailsDto = bundle.getString("BankDetailsDto");
            if (BankDetailsDto == null) {
                throw new IllegalArgumentException("Argument \"BankDetailsDto\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("BankDetailsDto", BankDetailsDto);
        } else {
            // A missing key is not an error for this argument: the default is stored as a real map
            // entry, so getBankDetailsDto returns "empty" rather than null.
            __result.arguments.put("BankDetailsDto", "empty");
        }
        return __result;
    }

    public static FollowOpenGuidPin1ActiveAccountFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        FollowOpenGuidPin1ActiveAccountFragmentArgs __result = new FollowOpenGuidPin1ActiveAccountFragmentArgs();
        if (savedStateHandle.contains("BankDetailsDto")) {
            String BankDetailsDto;
            // This cast throws ClassCastException for a non-String value instead of yielding null
            // as the Bundle path does.
            BankDetailsDto = (String) savedStateHandle.get("BankDetailsDto");
            if (BankDetailsDto == null) {
                throw new IllegalArgumentException("Argument \"BankDetailsDto\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("BankDetailsDto", BankDetailsDto);
        } else {
            __result.arguments.put("BankDetailsDto", "empty");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getBankDetailsDto() {
        return (String) arguments.get("BankDetailsDto");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("BankDetailsDto")) {
            String BankDetailsDto = (String) arguments.get("BankDetailsDto");
            __result.putString("BankDetailsDto", BankDetailsDto);
        } else {
            // This fallback matches the default used when reading, so a read-then-write round trip
            // always keeps the key.
            __result.putString("BankDetailsDto", "empty");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("BankDetailsDto")) {
            String BankDetailsDto = (String) arguments.get("BankDetailsDto");
            __result.set("BankDetailsDto", BankDetailsDto);
        } else {
            __result.set("BankDetailsDto", "empty");
        }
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
        FollowOpenGuidPin1ActiveAccountFragmentArgs that = (FollowOpenGuidPin1ActiveAccountFragmentArgs) object;
        // Because the default is stored as a real value, an instance read from a Bundle without
        // the key equals one read from a Bundle that holds "empty".
        if (arguments.containsKey("BankDetailsDto") != that.arguments.containsKey("BankDetailsDto")) {
            return false;
        }
        if (getBankDetailsDto() != null ? !getBankDetailsDto().equals(that.getBankDetailsDto()) : that.getBankDetailsDto() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 + value.hashCode(), so both forms of the default above also hash alike.
        result = 31 * result + (getBankDetailsDto() != null ? getBankDetailsDto().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FollowOpenGuidPin1ActiveAccountFragmentArgs{"
                + "BankDetailsDto=" + getBankDetailsDto()
                + "}";
    }
}
