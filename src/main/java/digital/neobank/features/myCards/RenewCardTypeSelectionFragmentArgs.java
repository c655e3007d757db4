/*
 * Holds the cardId argument for the renew-card type selection screen. It reads the argument from a
 * navigation Bundle or a SavedStateHandle and writes it back in either form. A present non-null
 * value is kept, a present null throws IllegalArgumentException, and a missing key becomes the
 * string empty. Both factories therefore always leave exactly one entry, and getCardId returns
 * non-null after either.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class RenewCardTypeSelectionFragmentArgs implements NavArgs {
    /**
     * Written only by the factories, with the single key cardId. No shown method alters it later.
     */
    private final HashMap arguments;

    private RenewCardTypeSelectionFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    private RenewCardTypeSelectionFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static RenewCardTypeSelectionFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        RenewCardTypeSelectionFragmentArgs __result = new RenewCardTypeSelectionFragmentArgs();
        // contains is true for a key stored with null, so that case reaches the throw below rather
        // than the default.
        if (savedStateHandle.contains("cardId")) {
            String cardId = (String) savedStateHandle.get("cardId");
            if (cardId != null) {
                __result.arguments.put("cardId", cardId);
            } else {
                throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Absent card id becomes the literal string empty, matching the default used by the
            // navigation actions that send this argument.
            __result.arguments.put("cardId", "empty");
        }
        return __result;
    }

    public static RenewCardTypeSelectionFragmentArgs fromBundle(Bundle bundle) {
        RenewCardTypeSelectionFragmentArgs __result = new RenewCardTypeSelectionFragmentArgs();
        // Presence is checked through CoreUiHelpers.hasBundleKey. A present key whose getString
        // result is null, including a value that is not a String, throws.
        if (CoreUiHelpers.hasBundleKey(RenewCardTypeSelectionFragmentArgs.class, bundle, "cardId")) {
            String cardId;
            cardId = bundle.getString("cardId");
            if (cardId != null) {
                __result.arguments.put("cardId", cardId);
            } else {
                throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("cardId", "empty");
        }
        return __result;
    }

    public String getCardId() {
        return (String) arguments.get("cardId");
    }

    /**
     * Writes cardId under the same key and default that fromBundle reads, so the two form a round
     * trip.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("cardId")) {
            String cardId = (String) arguments.get("cardId");
            __result.putString("cardId", cardId);
        } else {
            __result.putString("cardId", "empty");
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("cardId")) {
            String cardId = (String) arguments.get("cardId");
            __result.set("cardId", cardId);
        } else {
            __result.set("cardId", "empty");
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
        RenewCardTypeSelectionFragmentArgs that = (RenewCardTypeSelectionFragmentArgs) object;
        // Two arguments are equal only when both have or both lack the key and the values match.
        if (arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
            return false;
        }
        if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Single-value hash: an empty-string card id gives 31 * 1 + 0 = 31.
        int result = 1;
        result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RenewCardTypeSelectionFragmentArgs{"
                + "cardId=" + getCardId()
                + "}";
    }
}
