/*
 * Navigation arguments for the collateral product details screen, holding one string,
 * toolbarTitle, in a private map. The two factories read it from a Bundle or a SavedStateHandle,
 * and the two writers put it back, so a round trip keeps the value. A missing key becomes an empty
 * title. A key that is present with a null value is rejected with IllegalArgumentException.
 */
package digital.neobank.features.collatral;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CollateralSelectedProductDetailsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; both factories always store toolbarTitle, so instances they build
     * never return null from getToolbarTitle.
     */
    private final HashMap values;

    /**
     * Copies the entries into a fresh map, so later changes to the caller's map do not reach this
     * object.
     */
    private CollateralSelectedProductDetailsFragmentArgs(@NonNull HashMap map) {
        HashMap map2 = new HashMap();
        this.values = map2;
        map2.putAll(map);
    }

    @NonNull
    public static CollateralSelectedProductDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CollateralSelectedProductDetailsFragmentArgs collateralSelectedProductDetailsFragmentArgs = new CollateralSelectedProductDetailsFragmentArgs();
        // When CoreUiHelpers.hasBundleKey returns false, the title defaults to an empty string
        // instead of failing.
        if (CoreUiHelpers.hasBundleKey(CollateralSelectedProductDetailsFragmentArgs.class, bundle, "toolbarTitle")) {
            String string = bundle.getString("toolbarTitle");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            collateralSelectedProductDetailsFragmentArgs.values.put("toolbarTitle", string);
        } else {
            collateralSelectedProductDetailsFragmentArgs.values.put("toolbarTitle", "");
        }
        return collateralSelectedProductDetailsFragmentArgs;
    }

    @NonNull
    public static CollateralSelectedProductDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        CollateralSelectedProductDetailsFragmentArgs collateralSelectedProductDetailsFragmentArgs = new CollateralSelectedProductDetailsFragmentArgs();
        // Same rules as fromBundle: an absent key gives an empty title, and a key present with
        // null throws.
        if (savedStateHandle.contains("toolbarTitle")) {
            String str = (String) savedStateHandle.get("toolbarTitle");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            collateralSelectedProductDetailsFragmentArgs.values.put("toolbarTitle", str);
        } else {
            collateralSelectedProductDetailsFragmentArgs.values.put("toolbarTitle", "");
        }
        return collateralSelectedProductDetailsFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CollateralSelectedProductDetailsFragmentArgs collateralSelectedProductDetailsFragmentArgs = (CollateralSelectedProductDetailsFragmentArgs) obj;
        // Two instances differ if only one of them holds the key, even when both titles read as
        // null.
        if (this.values.containsKey("toolbarTitle") != collateralSelectedProductDetailsFragmentArgs.values.containsKey("toolbarTitle")) {
            return false;
        }
        // Otherwise the titles are compared with equals, and two null titles count as equal.
        return getToolbarTitle() != null ? getToolbarTitle().equals(collateralSelectedProductDetailsFragmentArgs.getToolbarTitle()) : collateralSelectedProductDetailsFragmentArgs.getToolbarTitle() == null;
    }

    @NonNull
    public String getToolbarTitle() {
        return (String) this.values.get("toolbarTitle");
    }

    @Override
    public int hashCode() {
        // For example, a null title gives 31, and the title "a" gives 31 + 97 = 128.
        return 31 + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A missing key is written as an empty string, so reading the bundle back with fromBundle
        // gives the same empty title.
        if (this.values.containsKey("toolbarTitle")) {
            bundle.putString("toolbarTitle", (String) this.values.get("toolbarTitle"));
        } else {
            bundle.putString("toolbarTitle", "");
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Same rule as toBundle: an absent key is written as an empty title.
        if (this.values.containsKey("toolbarTitle")) {
            savedStateHandle.set("toolbarTitle", (String) this.values.get("toolbarTitle"));
        } else {
            savedStateHandle.set("toolbarTitle", "");
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "CollateralSelectedProductDetailsFragmentArgs{toolbarTitle=" + getToolbarTitle() + "}";
    }

    private CollateralSelectedProductDetailsFragmentArgs() {
        this.values = new HashMap();
    }
}
