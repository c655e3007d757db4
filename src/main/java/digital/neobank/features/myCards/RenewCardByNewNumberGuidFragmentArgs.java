/*
 * Carries a single optional String argument, cardId, for the new-number renewal screen, stored in
 * a map under that key. Both factories fall back to the literal "empty" when the key is absent but
 * throw when it is present with a null value. Both writers emit "empty" if the map lacks the key,
 * so every written form holds a cardId. equals, hashCode and toString work from getCardId.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class RenewCardByNewNumberGuidFragmentArgs implements NavArgs {
    /**
     * Holds at most the cardId entry; each factory puts it, so getCardId never returns null on a
     * built instance.
     */
    private final HashMap argumentMap = new HashMap();

    private RenewCardByNewNumberGuidFragmentArgs() {
    }

    private RenewCardByNewNumberGuidFragmentArgs(HashMap hashMap) {
        this.argumentMap.putAll(hashMap);
    }

    /**
     * An absent key and a null value are handled differently: an empty handle yields cardId
     * "empty", while a handle whose cardId is set to null throws IllegalArgumentException.
     */
    public static RenewCardByNewNumberGuidFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RenewCardByNewNumberGuidFragmentArgs renewCardByNewNumberGuidFragmentArgs = new RenewCardByNewNumberGuidFragmentArgs();
        if (savedStateHandle.contains("cardId")) {
            String str = (String) savedStateHandle.get("cardId");
            if (str != null) {
                renewCardByNewNumberGuidFragmentArgs.argumentMap.put("cardId", str);
                return renewCardByNewNumberGuidFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
        }
        renewCardByNewNumberGuidFragmentArgs.argumentMap.put("cardId", "empty");
        return renewCardByNewNumberGuidFragmentArgs;
    }

    public static RenewCardByNewNumberGuidFragmentArgs fromBundle(Bundle bundle) {
        RenewCardByNewNumberGuidFragmentArgs renewCardByNewNumberGuidFragmentArgs = new RenewCardByNewNumberGuidFragmentArgs();
        // Presence is checked through CoreUiHelpers.hasBundleKey rather than bundle.containsKey.
        if (CoreUiHelpers.hasBundleKey(RenewCardByNewNumberGuidFragmentArgs.class, bundle, "cardId")) {
            String string = bundle.getString("cardId");
            if (string != null) {
                renewCardByNewNumberGuidFragmentArgs.argumentMap.put("cardId", string);
                return renewCardByNewNumberGuidFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
        }
        renewCardByNewNumberGuidFragmentArgs.argumentMap.put("cardId", "empty");
        return renewCardByNewNumberGuidFragmentArgs;
    }

    public String getCardId() {
        return (String) this.argumentMap.get("cardId");
    }

    /**
     * The else branch writes the same default the factories use, so toBundle followed by
     * fromBundle returns the same cardId.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.argumentMap.containsKey("cardId")) {
            bundle.putString("cardId", (String) this.argumentMap.get("cardId"));
        } else {
            bundle.putString("cardId", "empty");
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for SavedStateHandle, with the same "empty" fallback.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.argumentMap.containsKey("cardId")) {
            savedStateHandle.set("cardId", (String) this.argumentMap.get("cardId"));
        } else {
            savedStateHandle.set("cardId", "empty");
        }
        return savedStateHandle;
    }

    /**
     * The presence check comes before the value check, so past it both maps agree on whether
     * cardId exists.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RenewCardByNewNumberGuidFragmentArgs renewCardByNewNumberGuidFragmentArgs = (RenewCardByNewNumberGuidFragmentArgs) obj;
        if (this.argumentMap.containsKey("cardId") != renewCardByNewNumberGuidFragmentArgs.argumentMap.containsKey("cardId")) {
            return false;
        }
        if (getCardId() != null) {
            if (getCardId().equals(renewCardByNewNumberGuidFragmentArgs.getCardId())) {
                return true;
            }
        } else if (renewCardByNewNumberGuidFragmentArgs.getCardId() == null) {
            return true;
        }
        return false;
    }

    /**
     * Adds the cardId hash to 31; for the default this is 31 plus the hash of the string "empty".
     */
    public int hashCode() {
        return 31 + (getCardId() != null ? getCardId().hashCode() : 0);
    }

    public String toString() {
        return "RenewCardByNewNumberGuidFragmentArgs{cardId=" + getCardId() + "}";
    }
}
