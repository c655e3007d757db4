/*
 * Holds one boolean argument, "showButton", for a terms-and-rules screen, and defaults it to true
 * whenever the source has no such key. Both factories, fromBundle and fromSavedStateHandle, always
 * store a value, so getShowButton can cast without a missing-key branch. toBundle and
 * toSavedStateHandle write the flag back under the same key. equals and hashCode depend on that
 * flag alone.
 */
package digital.neobank.features.standingOrder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class StandingOrderTermsAndRulesFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private StandingOrderTermsAndRulesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private StandingOrderTermsAndRulesFragmentArgs(HashMap argumentsMap) {
        // Entries are copied into this instance's own map, so later changes to the passed map do
        // not reach it.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static StandingOrderTermsAndRulesFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        StandingOrderTermsAndRulesFragmentArgs __result = new StandingOrderTermsAndRulesFragmentArgs();
        // If the key is absent, the flag falls back to true, the same default that toBundle and
        // toSavedStateHandle write.
        if (savedStateHandle.contains("showButton")) {
            // SavedStateHandle.get returns an object that this assignment unboxes to a primitive
            // boolean.
            boolean showButton = savedStateHandle.get("showButton");
            __result.arguments.put("showButton", showButton);
        } else {
            __result.arguments.put("showButton", true);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static StandingOrderTermsAndRulesFragmentArgs fromBundle(
            @NonNull Bundle bundle) {
        StandingOrderTermsAndRulesFragmentArgs __result = new StandingOrderTermsAndRulesFragmentArgs();
        // Presence is checked through CoreUiHelpers.hasBundleKey; when that reports the key as
        // missing, the flag defaults to true as in fromSavedStateHandle.
        if (CoreUiHelpers.hasBundleKey(StandingOrderTermsAndRulesFragmentArgs.class, bundle, "showButton")) {
            boolean showButton = bundle.getBoolean("showButton");
            __result.arguments.put("showButton", showButton);
        } else {
            __result.arguments.put("showButton", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowButton() {
        // The unboxing cast depends on the key having been stored, which both factories guarantee.
        return (boolean) arguments.get("showButton");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writing true when the key is absent keeps a round trip through fromBundle unchanged.
        if (arguments.containsKey("showButton")) {
            boolean showButton = (boolean) arguments.get("showButton");
            __result.putBoolean("showButton", showButton);
        } else {
            __result.putBoolean("showButton", true);
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("showButton")) {
            boolean showButton = (boolean) arguments.get("showButton");
            __result.set("showButton", showButton);
        } else {
            __result.set("showButton", true);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StandingOrderTermsAndRulesFragmentArgs that = (StandingOrderTermsAndRulesFragmentArgs) object;
        // Key presence is compared before the value, so the two instances must agree on whether
        // the flag was stored at all.
        if (arguments.containsKey("showButton") != that.arguments.containsKey("showButton")) {
            return false;
        }
        if (getShowButton() != that.getShowButton()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked value: a true flag gives 31 * 1 + 1 = 32 and a false flag gives 31.
        result = 31 * result + (getShowButton() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StandingOrderTermsAndRulesFragmentArgs{"
                + "showButton=" + getShowButton()
                + "}";
    }
}
