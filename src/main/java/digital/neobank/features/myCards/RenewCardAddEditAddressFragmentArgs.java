/*
 * Holds the three navigation arguments for the address add/edit screen in one key-to-value map: an
 * AddressInfoDto under oldAddress, a boolean editMode and a String addressCategory. Public
 * construction goes only through fromBundle or fromSavedStateHandle. Both read the keys in the
 * order oldAddress, editMode, addressCategory and throw on the first one that is missing or null,
 * so a successfully built instance has all three. toBundle and toSavedStateHandle write the map
 * back under the same keys, and equals, hashCode and toString go through the getters.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class RenewCardAddEditAddressFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names as strings; values are AddressInfoDto, Boolean and String, cast
     * back on read by the getters.
     */
    private final HashMap argumentMap = new HashMap();

    private RenewCardAddEditAddressFragmentArgs() {
    }

    /**
     * Copies the given entries, so later changes to the caller's map do not reach this instance.
     */
    private RenewCardAddEditAddressFragmentArgs(HashMap hashMap) {
        this.argumentMap.putAll(hashMap);
    }

    /**
     * Reads from a SavedStateHandle. The nesting means a missing or null oldAddress is reported
     * before editMode is looked at, and so on down the chain, so the exception names the first
     * absent argument.
     */
    public static RenewCardAddEditAddressFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RenewCardAddEditAddressFragmentArgs renewCardAddEditAddressFragmentArgs = new RenewCardAddEditAddressFragmentArgs();
        if (savedStateHandle.contains("oldAddress")) {
            AddressInfoDto addressInfoDto = (AddressInfoDto) savedStateHandle.get("oldAddress");
            if (addressInfoDto != null) {
                renewCardAddEditAddressFragmentArgs.argumentMap.put("oldAddress", addressInfoDto);
                if (savedStateHandle.contains("editMode")) {
                    Boolean bool = (Boolean) savedStateHandle.get("editMode");
                    // editMode gets no explicit null check; unboxing a null Boolean here throws
                    // NullPointerException.
                    renewCardAddEditAddressFragmentArgs.argumentMap.put("editMode", Boolean.valueOf(bool.booleanValue()));
                    if (savedStateHandle.contains("addressCategory")) {
                        String str = (String) savedStateHandle.get("addressCategory");
                        if (str != null) {
                            renewCardAddEditAddressFragmentArgs.argumentMap.put("addressCategory", str);
                        } else {
                            throw new IllegalArgumentException("Argument \"addressCategory\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"addressCategory\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"editMode\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Argument \"oldAddress\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"oldAddress\" is missing and does not have an android:defaultValue");
        }
        return renewCardAddEditAddressFragmentArgs;
    }

    /**
     * Applies the same checks as fromSavedStateHandle, but tests the presence of oldAddress
     * through CoreUiHelpers.hasBundleKey and reads the value with Bundle.get and a cast.
     */
    public static RenewCardAddEditAddressFragmentArgs fromBundle(Bundle bundle) {
        RenewCardAddEditAddressFragmentArgs renewCardAddEditAddressFragmentArgs = new RenewCardAddEditAddressFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(RenewCardAddEditAddressFragmentArgs.class, bundle, "oldAddress")) {
            // Guards the untyped Bundle.get read: AddressInfoDto must be Parcelable or
            // Serializable to be held in a Bundle, otherwise UnsupportedOperationException is
            // thrown before any value is read.
            if (Parcelable.class.isAssignableFrom(AddressInfoDto.class) || Serializable.class.isAssignableFrom(AddressInfoDto.class)) {
                AddressInfoDto addressInfoDto = (AddressInfoDto) bundle.get("oldAddress");
                if (addressInfoDto != null) {
                    renewCardAddEditAddressFragmentArgs.argumentMap.put("oldAddress", addressInfoDto);
                    if (bundle.containsKey("editMode")) {
                        // Bundle.getBoolean yields false when the stored value is not a boolean,
                        // so this key cannot fail once it is present.
                        renewCardAddEditAddressFragmentArgs.argumentMap.put("editMode", Boolean.valueOf(bundle.getBoolean("editMode")));
                        if (bundle.containsKey("addressCategory")) {
                            String string = bundle.getString("addressCategory");
                            if (string != null) {
                                renewCardAddEditAddressFragmentArgs.argumentMap.put("addressCategory", string);
                            } else {
                                throw new IllegalArgumentException("Argument \"addressCategory\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"addressCategory\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"editMode\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"oldAddress\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(AddressInfoDto.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"oldAddress\" is missing and does not have an android:defaultValue");
        }
        return renewCardAddEditAddressFragmentArgs;
    }

    /**
     * Returns the String stored under addressCategory; it is null only if the key was never set,
     * which the factories prevent.
     */
    public String getAddressCategory() {
        return (String) this.argumentMap.get("addressCategory");
    }

    /**
     * Unboxes the stored Boolean; on an instance whose map lacked editMode this would throw
     * NullPointerException, which the factory methods rule out.
     */
    public boolean getEditMode() {
        return ((Boolean) this.argumentMap.get("editMode")).booleanValue();
    }

    public AddressInfoDto getOldAddress() {
        return (AddressInfoDto) this.argumentMap.get("oldAddress");
    }

    /**
     * Writes only keys present in the map, so reading the result back with fromBundle gives the
     * same values.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.argumentMap.containsKey("oldAddress")) {
            AddressInfoDto addressInfoDto = (AddressInfoDto) this.argumentMap.get("oldAddress");
            // The Parcelable branch is also taken for a null address, since casting null succeeds
            // and putParcelable accepts null; Serializable is only the fallback.
            if (Parcelable.class.isAssignableFrom(AddressInfoDto.class) || addressInfoDto == null) {
                bundle.putParcelable("oldAddress", (Parcelable) Parcelable.class.cast(addressInfoDto));
            } else if (Serializable.class.isAssignableFrom(AddressInfoDto.class)) {
                bundle.putSerializable("oldAddress", (Serializable) Serializable.class.cast(addressInfoDto));
            } else {
                throw new UnsupportedOperationException(AddressInfoDto.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.argumentMap.containsKey("editMode")) {
            bundle.putBoolean("editMode", ((Boolean) this.argumentMap.get("editMode")).booleanValue());
        }
        if (this.argumentMap.containsKey("addressCategory")) {
            bundle.putString("addressCategory", (String) this.argumentMap.get("addressCategory"));
        }
        return bundle;
    }

    /**
     * Compares key presence first and values second, so an instance lacking a key never equals one
     * that holds it, even if the held value is null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RenewCardAddEditAddressFragmentArgs renewCardAddEditAddressFragmentArgs = (RenewCardAddEditAddressFragmentArgs) obj;
        if (this.argumentMap.containsKey("oldAddress") != renewCardAddEditAddressFragmentArgs.argumentMap.containsKey("oldAddress")) {
            return false;
        }
        if (getOldAddress() != null) {
            if (!getOldAddress().equals(renewCardAddEditAddressFragmentArgs.getOldAddress())) {
                return false;
            }
        } else if (renewCardAddEditAddressFragmentArgs.getOldAddress() != null) {
            return false;
        }
        if (this.argumentMap.containsKey("editMode") != renewCardAddEditAddressFragmentArgs.argumentMap.containsKey("editMode")) {
            return false;
        }
        // Combines the editMode value check with the addressCategory presence check; either
        // mismatch ends the comparison.
        if (getEditMode() != renewCardAddEditAddressFragmentArgs.getEditMode() || this.argumentMap.containsKey("addressCategory") != renewCardAddEditAddressFragmentArgs.argumentMap.containsKey("addressCategory")) {
            return false;
        }
        if (getAddressCategory() != null) {
            if (getAddressCategory().equals(renewCardAddEditAddressFragmentArgs.getAddressCategory())) {
                return true;
            }
        } else if (renewCardAddEditAddressFragmentArgs.getAddressCategory() == null) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors toBundle, but SavedStateHandle.set takes the object directly, so the Parcelable and
     * Serializable branches differ only in the cast.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.argumentMap.containsKey("oldAddress")) {
            AddressInfoDto addressInfoDto = (AddressInfoDto) this.argumentMap.get("oldAddress");
            if (Parcelable.class.isAssignableFrom(AddressInfoDto.class) || addressInfoDto == null) {
                savedStateHandle.set("oldAddress", (Parcelable) Parcelable.class.cast(addressInfoDto));
            } else if (Serializable.class.isAssignableFrom(AddressInfoDto.class)) {
                savedStateHandle.set("oldAddress", (Serializable) Serializable.class.cast(addressInfoDto));
            } else {
                throw new UnsupportedOperationException(AddressInfoDto.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.argumentMap.containsKey("editMode")) {
            Boolean bool = (Boolean) this.argumentMap.get("editMode");
            // Unboxing before the set means a null editMode throws here rather than being stored.
            bool.booleanValue();
            savedStateHandle.set("editMode", bool);
        }
        if (this.argumentMap.containsKey("addressCategory")) {
            savedStateHandle.set("addressCategory", (String) this.argumentMap.get("addressCategory"));
        }
        return savedStateHandle;
    }

    /**
     * Combines the three getters with the usual multiplier of 31. For example, a null address,
     * editMode true and a null category give ((31 + 0) * 31 + 1) * 31 + 0 = 29822.
     */
    public int hashCode() {
        return ((((31 + (getOldAddress() != null ? getOldAddress().hashCode() : 0)) * 31) + (getEditMode() ? 1 : 0)) * 31) + (getAddressCategory() != null ? getAddressCategory().hashCode() : 0);
    }

    /**
     * Includes the full address through its own toString.
     */
    public String toString() {
        return "RenewCardAddEditAddressFragmentArgs{oldAddress=" + getOldAddress() + ", editMode=" + getEditMode() + ", addressCategory=" + getAddressCategory() + "}";
    }
}
