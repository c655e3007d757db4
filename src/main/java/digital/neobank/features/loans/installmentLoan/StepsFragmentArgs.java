/*
 * Holds the three string navigation arguments of the steps fragment in a private map.
 * advanceMoneyId is required and must be non-null, while businessProductType and title default to
 * an empty string when their keys are absent. fromBundle and fromSavedStateHandle validate and
 * fill the map, and the getters read it back. toBundle and toSavedStateHandle write the same keys
 * out again. equals, hashCode and toString each cover all three entries.
 */
package digital.neobank.features.loans.installmentLoan;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class StepsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Instances from either factory hold all three keys, though the two
     * optional ones may map to null.
     */
    private final HashMap arguments;

    private StepsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static StepsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String str;
        StepsFragmentArgs stepsFragmentArgs = new StepsFragmentArgs();
        // A present key with a null value throws here. An absent key leaves str null and reaches
        // the missing-argument exception at the end, so the two cases give different messages.
        if (savedStateHandle.contains("advanceMoneyId")) {
            str = (String) savedStateHandle.get("advanceMoneyId");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
            }
        } else {
            str = null;
        }
        // The optional arguments are read only after advanceMoneyId has passed. A present optional
        // key is stored as is, so a null there stays null instead of becoming an empty string.
        if (str != null) {
            stepsFragmentArgs.arguments.put("advanceMoneyId", str);
            if (savedStateHandle.contains("businessProductType")) {
                stepsFragmentArgs.arguments.put("businessProductType", (String) savedStateHandle.get("businessProductType"));
            } else {
                stepsFragmentArgs.arguments.put("businessProductType", "");
            }
            if (savedStateHandle.contains("title")) {
                stepsFragmentArgs.arguments.put("title", (String) savedStateHandle.get("title"));
            } else {
                stepsFragmentArgs.arguments.put("title", "");
            }
            return stepsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"advanceMoneyId\" is missing and does not have an android:defaultValue");
    }

    public static StepsFragmentArgs fromBundle(Bundle bundle) {
        StepsFragmentArgs stepsFragmentArgs = new StepsFragmentArgs();
        // Presence of the required key is checked through CoreUiHelpers.hasBundleKey, while the
        // optional keys below use bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(StepsFragmentArgs.class, bundle, "advanceMoneyId")) {
            // Bundle.getString returns null both for a null entry and for a non-string one, so
            // either leads to the non-null exception below.
            String string = bundle.getString("advanceMoneyId");
            if (string != null) {
                stepsFragmentArgs.arguments.put("advanceMoneyId", string);
                if (bundle.containsKey("businessProductType")) {
                    stepsFragmentArgs.arguments.put("businessProductType", bundle.getString("businessProductType"));
                } else {
                    stepsFragmentArgs.arguments.put("businessProductType", "");
                }
                if (bundle.containsKey("title")) {
                    stepsFragmentArgs.arguments.put("title", bundle.getString("title"));
                } else {
                    stepsFragmentArgs.arguments.put("title", "");
                }
                return stepsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"advanceMoneyId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns the stored value; on instances built by either factory this is never null.
     */
    public String getAdvanceMoneyId() {
        return (String) this.arguments.get("advanceMoneyId");
    }

    /**
     * Returns an empty string when the key was absent. It may return null when the source held the
     * key with a null value or, from a Bundle, a non-string value; title behaves the same way.
     */
    public String getBusinessProductType() {
        return (String) this.arguments.get("businessProductType");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    /**
     * advanceMoneyId is written only when present, while the optional keys are always written,
     * falling back to an empty string; a stored null is written as null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("advanceMoneyId")) {
            bundle.putString("advanceMoneyId", (String) this.arguments.get("advanceMoneyId"));
        }
        if (this.arguments.containsKey("businessProductType")) {
            bundle.putString("businessProductType", (String) this.arguments.get("businessProductType"));
        } else {
            bundle.putString("businessProductType", "");
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        } else {
            bundle.putString("title", "");
        }
        return bundle;
    }

    /**
     * Same rules as toBundle, written into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("advanceMoneyId")) {
            savedStateHandle.set("advanceMoneyId", (String) this.arguments.get("advanceMoneyId"));
        }
        if (this.arguments.containsKey("businessProductType")) {
            savedStateHandle.set("businessProductType", (String) this.arguments.get("businessProductType"));
        } else {
            savedStateHandle.set("businessProductType", "");
        }
        if (this.arguments.containsKey("title")) {
            savedStateHandle.set("title", (String) this.arguments.get("title"));
        } else {
            savedStateHandle.set("title", "");
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StepsFragmentArgs stepsFragmentArgs = (StepsFragmentArgs) obj;
        // Each key is checked first for presence on both sides, then for a null-safe value match;
        // the first mismatch returns false.
        if (this.arguments.containsKey("advanceMoneyId") != stepsFragmentArgs.arguments.containsKey("advanceMoneyId")) {
            return false;
        }
        if (getAdvanceMoneyId() == null ? stepsFragmentArgs.getAdvanceMoneyId() != null : !getAdvanceMoneyId().equals(stepsFragmentArgs.getAdvanceMoneyId())) {
            return false;
        }
        if (this.arguments.containsKey("businessProductType") != stepsFragmentArgs.arguments.containsKey("businessProductType")) {
            return false;
        }
        if (getBusinessProductType() == null ? stepsFragmentArgs.getBusinessProductType() != null : !getBusinessProductType().equals(stepsFragmentArgs.getBusinessProductType())) {
            return false;
        }
        if (this.arguments.containsKey("title") != stepsFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? stepsFragmentArgs.getTitle() == null : getTitle().equals(stepsFragmentArgs.getTitle())) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A polynomial with base 31 over the three values, with null counting as 0. For
        // advanceMoneyId "a" (hash 97) and empty strings for the others: ((31 + 97) * 31 + 0) * 31
        // + 0 = 123008.
        return ((((31 + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0)) * 31) + (getBusinessProductType() != null ? getBusinessProductType().hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "InstallmentLoanStepsFragmentArgs{advanceMoneyId=" + getAdvanceMoneyId() + ", businessProductType=" + getBusinessProductType() + ", title=" + getTitle() + "}";
    }

    /**
     * Copies the given entries into a fresh HashMap, so later changes to the source map do not
     * reach this instance.
     */
    private StepsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
