/*
 * Carries the title and description strings shown on the renew-card submission screen. It reads
 * them from a navigation Bundle or a SavedStateHandle into a private map and writes them back the
 * same way. Each key follows one rule in every direction: a present non-null string is kept, a
 * present null throws IllegalArgumentException, and an absent key becomes the empty string. After
 * either factory runs, both getters therefore return non-null strings, and equality and hashing
 * compare the two values in title-then-description order.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class RenewCardSubmitRequestFragmentArgs implements NavArgs {
    /**
     * Filled only by the static factories, always with both keys. No shown method mutates it after
     * construction.
     */
    private final HashMap arguments;

    private RenewCardSubmitRequestFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    private RenewCardSubmitRequestFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static RenewCardSubmitRequestFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        RenewCardSubmitRequestFragmentArgs __result = new RenewCardSubmitRequestFragmentArgs();
        // SavedStateHandle.contains is true even when the stored value is null, which is why the
        // null branch throws rather than using the default.
        if (savedStateHandle.contains("submissionTitle")) {
            String submissionTitle = (String) savedStateHandle.get("submissionTitle");
            if (submissionTitle != null) {
                __result.arguments.put("submissionTitle", submissionTitle);
            } else {
                throw new IllegalArgumentException("Argument \"submissionTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Absent means not navigated with a title, so the empty string is stored and the
            // screen receives text instead of null.
            __result.arguments.put("submissionTitle", "");
        }
        if (savedStateHandle.contains("submissionDescription")) {
            String submissionDescription = (String) savedStateHandle.get("submissionDescription");
            if (submissionDescription != null) {
                __result.arguments.put("submissionDescription", submissionDescription);
            } else {
                throw new IllegalArgumentException("Argument \"submissionDescription\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Same fallback as the title. An absent description and an explicit empty one produce
            // equal objects.
            __result.arguments.put("submissionDescription", "");
        }
        return __result;
    }

    public static RenewCardSubmitRequestFragmentArgs fromBundle(Bundle bundle) {
        RenewCardSubmitRequestFragmentArgs __result = new RenewCardSubmitRequestFragmentArgs();
        // The title is checked through CoreUiHelpers.hasBundleKey, while the description uses
        // Bundle.containsKey. Both lead into the same non-null requirement on getString.
        if (CoreUiHelpers.hasBundleKey(RenewCardSubmitRequestFragmentArgs.class, bundle, "submissionTitle")) {
            String submissionTitle;
            submissionTitle = bundle.getString("submissionTitle");
            if (submissionTitle != null) {
                __result.arguments.put("submissionTitle", submissionTitle);
            } else {
                throw new IllegalArgumentException("Argument \"submissionTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("submissionTitle", "");
        }
        // getString returns null for a present key holding a non-String value as well as for a
        // stored null, so both cases throw here.
        if (bundle.containsKey("submissionDescription")) {
            String submissionDescription;
            submissionDescription = bundle.getString("submissionDescription");
            if (submissionDescription != null) {
                __result.arguments.put("submissionDescription", submissionDescription);
            } else {
                throw new IllegalArgumentException("Argument \"submissionDescription\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("submissionDescription", "");
        }
        return __result;
    }

    public String getSubmissionDescription() {
        return (String) arguments.get("submissionDescription");
    }

    public String getSubmissionTitle() {
        return (String) arguments.get("submissionTitle");
    }

    /**
     * Writes both keys unconditionally, using the empty-string default for any missing entry.
     * Passing the result to fromBundle yields an object equal to this one.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("submissionTitle")) {
            String submissionTitle = (String) arguments.get("submissionTitle");
            __result.putString("submissionTitle", submissionTitle);
        } else {
            __result.putString("submissionTitle", "");
        }
        if (arguments.containsKey("submissionDescription")) {
            String submissionDescription = (String) arguments.get("submissionDescription");
            __result.putString("submissionDescription", submissionDescription);
        } else {
            __result.putString("submissionDescription", "");
        }
        return __result;
    }

    /**
     * SavedStateHandle counterpart of toBundle. The same keys and defaults keep
     * fromSavedStateHandle and toSavedStateHandle symmetric.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("submissionTitle")) {
            String submissionTitle = (String) arguments.get("submissionTitle");
            __result.set("submissionTitle", submissionTitle);
        } else {
            __result.set("submissionTitle", "");
        }
        if (arguments.containsKey("submissionDescription")) {
            String submissionDescription = (String) arguments.get("submissionDescription");
            __result.set("submissionDescription", submissionDescription);
        } else {
            __result.set("submissionDescription", "");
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
        RenewCardSubmitRequestFragmentArgs that = (RenewCardSubmitRequestFragmentArgs) object;
        // Presence and then value are compared for the title first, then for the description. The
        // first mismatch returns false.
        if (arguments.containsKey("submissionTitle") != that.arguments.containsKey("submissionTitle")) {
            return false;
        }
        if (getSubmissionTitle() != null ? !getSubmissionTitle().equals(that.getSubmissionTitle()) : that.getSubmissionTitle() != null) {
            return false;
        }
        if (arguments.containsKey("submissionDescription") != that.arguments.containsKey("submissionDescription")) {
            return false;
        }
        if (getSubmissionDescription() != null ? !getSubmissionDescription().equals(that.getSubmissionDescription()) : that.getSubmissionDescription() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the title before the description with multiplier 31. With both values empty, each
        // String hash is 0, so the result is 31 * 31 = 961.
        int result = 1;
        result = 31 * result + (getSubmissionTitle() != null ? getSubmissionTitle().hashCode() : 0);
        result = 31 * result + (getSubmissionDescription() != null ? getSubmissionDescription().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RenewCardSubmitRequestFragmentArgs{"
                + "submissionTitle=" + getSubmissionTitle()
                + ", submissionDescription=" + getSubmissionDescription()
                + "}";
    }
}
