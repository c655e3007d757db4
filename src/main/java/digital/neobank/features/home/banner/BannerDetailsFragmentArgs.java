/*
 * Holds the one required bannerItem navigation argument for the banner details screen and converts
 * it between a Bundle, a SavedStateHandle and this object. Both factories require the key to be
 * present and its value to be non-null, so an instance from either factory carries a BannerItem.
 * toBundle and toSavedStateHandle write the item back under the same key, as a Parcelable when
 * BannerItem implements Parcelable and otherwise as a Serializable. equals and hashCode depend
 * only on that one entry.
 */
package digital.neobank.features.home.banner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.BannerItem;
import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class BannerDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value, with the item stored under "bannerItem". Each getter
     * casts what it reads.
     */
    private final HashMap arguments = new HashMap();

    public static BannerDetailsFragmentArgs fromBundle(Bundle bundle) {
        BannerDetailsFragmentArgs bannerDetailsFragmentArgs = new BannerDetailsFragmentArgs();
        // Key presence is tested before the type, so a missing key is reported as a missing
        // argument rather than as a type problem.
        if (CoreUiHelpers.hasBundleKey(BannerDetailsFragmentArgs.class, bundle, "bannerItem")) {
            // BannerItem is a fixed class, so this test gives the same answer on every call. It
            // stops the code from reading an argument whose type a Bundle cannot carry.
            if (Parcelable.class.isAssignableFrom(BannerItem.class) || Serializable.class.isAssignableFrom(BannerItem.class)) {
                // bundle.get returns the stored object untyped, so a value of another class under
                // this key fails here with ClassCastException.
                BannerItem bannerItem = (BannerItem) bundle.get("bannerItem");
                // The key can be present with a null value, so presence alone does not meet the
                // non-null rule.
                if (bannerItem == null) {
                    throw new IllegalArgumentException("Argument \"bannerItem\" is marked as non-null but was passed a null value.");
                }
                bannerDetailsFragmentArgs.arguments.put("bannerItem", bannerItem);
                return bannerDetailsFragmentArgs;
            }
            throw new UnsupportedOperationException(BannerItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"bannerItem\" is missing and does not have an android:defaultValue");
    }

    public static BannerDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BannerDetailsFragmentArgs bannerDetailsFragmentArgs = new BannerDetailsFragmentArgs();
        // Unlike fromBundle, this makes no Parcelable or Serializable test. Only presence and
        // non-null are checked.
        if (savedStateHandle.contains("bannerItem")) {
            BannerItem bannerItem = (BannerItem) savedStateHandle.get("bannerItem");
            if (bannerItem == null) {
                throw new IllegalArgumentException("Argument \"bannerItem\" is marked as non-null but was passed a null value.");
            }
            bannerDetailsFragmentArgs.arguments.put("bannerItem", bannerItem);
            return bannerDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"bannerItem\" is missing and does not have an android:defaultValue");
    }

    /**
     * Casts the raw map value. For an instance built by either factory, the result is non-null.
     */
    public BannerItem getBannerItem() {
        return (BannerItem) this.arguments.get("bannerItem");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // If the key is absent, the result is an empty Bundle rather than one holding a null
        // entry.
        if (this.arguments.containsKey("bannerItem")) {
            BannerItem bannerItem = (BannerItem) this.arguments.get("bannerItem");
            // A null item also takes the Parcelable branch: Parcelable.class.cast(null) returns
            // null, so a null entry is stored under the key.
            if (Parcelable.class.isAssignableFrom(BannerItem.class) || bannerItem == null) {
                bundle.putParcelable("bannerItem", (Parcelable) Parcelable.class.cast(bannerItem));
            } else {
                if (Serializable.class.isAssignableFrom(BannerItem.class)) {
                    bundle.putSerializable("bannerItem", (Serializable) Serializable.class.cast(bannerItem));
                } else {
                    throw new UnsupportedOperationException(BannerItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("bannerItem")) {
            BannerItem bannerItem = (BannerItem) this.arguments.get("bannerItem");
            // Uses the same branch order as toBundle, so a null item is stored as a null
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(BannerItem.class) || bannerItem == null) {
                savedStateHandle.set("bannerItem", (Parcelable) Parcelable.class.cast(bannerItem));
            } else {
                if (Serializable.class.isAssignableFrom(BannerItem.class)) {
                    savedStateHandle.set("bannerItem", (Serializable) Serializable.class.cast(bannerItem));
                } else {
                    throw new UnsupportedOperationException(BannerItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            BannerDetailsFragmentArgs bannerDetailsFragmentArgs = (BannerDetailsFragmentArgs) object;
            // Key presence is compared first. An instance whose key maps to null therefore differs
            // from one without the key, even though getBannerItem returns null for both.
            if (this.arguments.containsKey("bannerItem") != bannerDetailsFragmentArgs.arguments.containsKey("bannerItem")) {
                return false;
            }
            if (getBannerItem() == null ? bannerDetailsFragmentArgs.getBannerItem() == null : getBannerItem().equals(bannerDetailsFragmentArgs.getBannerItem())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed as 31 plus the item's hash, so a null item gives 31. Key presence is left out,
        // which still gives equal objects equal hashes because equals is the stricter test.
        return 31 + (getBannerItem() != null ? getBannerItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BannerDetailsFragmentArgs{bannerItem=" + getBannerItem() + "}";
    }

    private BannerDetailsFragmentArgs() {
    }

    /**
     * Copies the given entries into this instance's own map, so later changes to the passed map do
     * not reach it.
     */
    private BannerDetailsFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }
}
