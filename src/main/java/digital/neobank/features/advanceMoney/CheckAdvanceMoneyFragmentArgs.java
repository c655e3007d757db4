/*
 * Holds the optional organizationId argument for the check-advance-money screen. It converts that
 * argument between a Bundle, a SavedStateHandle and this typed object. A missing key yields 0
 * rather than an error, so each factory always stores a value. getOrganizationId can therefore
 * unbox without a key check for instances the factories build.
 */
package digital.neobank.features.advanceMoney;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CheckAdvanceMoneyFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CheckAdvanceMoneyFragmentArgs() {
    }

    public static CheckAdvanceMoneyFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CheckAdvanceMoneyFragmentArgs checkAdvanceMoneyFragmentArgs = new CheckAdvanceMoneyFragmentArgs();
        if (savedStateHandle.contains("organizationId")) {
            Long l = (Long) savedStateHandle.get("organizationId");
            // Unboxing here makes a null stored under the key throw NullPointerException at once,
            // instead of later in getOrganizationId.
            l.longValue();
            checkAdvanceMoneyFragmentArgs.arguments.put("organizationId", l);
            return checkAdvanceMoneyFragmentArgs;
        }
        // Default used when the handle has no key.
        checkAdvanceMoneyFragmentArgs.arguments.put("organizationId", 0L);
        return checkAdvanceMoneyFragmentArgs;
    }

    public static CheckAdvanceMoneyFragmentArgs fromBundle(Bundle bundle) {
        CheckAdvanceMoneyFragmentArgs checkAdvanceMoneyFragmentArgs = new CheckAdvanceMoneyFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(CheckAdvanceMoneyFragmentArgs.class, bundle, "organizationId")) {
            // getLong returns a primitive, so null cannot reach the map on this path.
            checkAdvanceMoneyFragmentArgs.arguments.put("organizationId", Long.valueOf(bundle.getLong("organizationId")));
            return checkAdvanceMoneyFragmentArgs;
        }
        checkAdvanceMoneyFragmentArgs.arguments.put("organizationId", 0L);
        return checkAdvanceMoneyFragmentArgs;
    }

    public long getOrganizationId() {
        return ((Long) this.arguments.get("organizationId")).longValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("organizationId")) {
            bundle.putLong("organizationId", ((Long) this.arguments.get("organizationId")).longValue());
        } else {
            // Reached only for an instance whose map is empty. It writes the same 0 default the
            // factories use.
            bundle.putLong("organizationId", 0);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("organizationId")) {
            Long l = (Long) this.arguments.get("organizationId");
            // Same early unboxing as fromSavedStateHandle, so a null value fails before it is
            // written.
            l.longValue();
            savedStateHandle.set("organizationId", l);
            return savedStateHandle;
        }
        savedStateHandle.set("organizationId", 0L);
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CheckAdvanceMoneyFragmentArgs checkAdvanceMoneyFragmentArgs = (CheckAdvanceMoneyFragmentArgs) obj;
        // Compares key presence and then the unboxed id.
        return this.arguments.containsKey("organizationId") == checkAdvanceMoneyFragmentArgs.arguments.containsKey("organizationId") && getOrganizationId() == checkAdvanceMoneyFragmentArgs.getOrganizationId();
    }

    @Override
    public int hashCode() {
        long organizationId = getOrganizationId();
        // Folds the upper and lower 32 bits of the id together. Example: id 5 gives 31 + (5 ^ 0) =
        // 36, and id 0 gives 31.
        return 31 + ((int) (organizationId ^ (organizationId >>> 32)));
    }

    @Override
    public String toString() {
        return "CheckAdvanceMoneyFragmentArgs{organizationId=" + getOrganizationId() + "}";
    }

    private CheckAdvanceMoneyFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
