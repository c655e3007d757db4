/*
 * Holds the two navigation arguments of the advance-money confirm screen in a string-keyed HashMap
 * and converts them to and from a Bundle and a SavedStateHandle. Instances come only from
 * fromBundle or fromSavedStateHandle, which both reject input missing either key, so a built
 * instance carries both keys, though their values may be null. toBundle and toSavedStateHandle
 * write each present key as Parcelable when the DTO class implements it, else as Serializable, and
 * throw otherwise. The key strings must match across every method, or the round trip breaks
 * without a compile error.
 */
package digital.neobank.features.advanceMoney;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class AdvanceMoneyConfirmRequestMoneyFragmentArgs implements NavArgs {
    /**
     * Keys map to the raw DTOs; a key present with a null value differs from an absent key in
     * equals, though the getters return null for both.
     */
    private final HashMap arguments = new HashMap();

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("checkAdvanceMoneyDto")) {
            CheckForAvailableAdvanceMoneyResultDto checkForAvailableAdvanceMoneyResultDto = (CheckForAvailableAdvanceMoneyResultDto) this.arguments.get("checkAdvanceMoneyDto");
            // A null value takes the Parcelable branch even when the class is not Parcelable,
            // because casting null always succeeds, so a null argument is written as a null entry
            // rather than raising the unsupported-type error.
            if (Parcelable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class) || checkForAvailableAdvanceMoneyResultDto == null) {
                bundle.putParcelable("checkAdvanceMoneyDto", (Parcelable) Parcelable.class.cast(checkForAvailableAdvanceMoneyResultDto));
            } else if (Serializable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class)) {
                bundle.putSerializable("checkAdvanceMoneyDto", (Serializable) Serializable.class.cast(checkForAvailableAdvanceMoneyResultDto));
            } else {
                throw new UnsupportedOperationException(CheckForAvailableAdvanceMoneyResultDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Same rule as above for the second argument; keys absent from the map are left out of the
        // Bundle.
        if (this.arguments.containsKey("requestAdvanceMoneyDto")) {
            RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) this.arguments.get("requestAdvanceMoneyDto");
            if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || requestAdvanceMoneyDto == null) {
                bundle.putParcelable("requestAdvanceMoneyDto", (Parcelable) Parcelable.class.cast(requestAdvanceMoneyDto));
            } else if (Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
                bundle.putSerializable("requestAdvanceMoneyDto", (Serializable) Serializable.class.cast(requestAdvanceMoneyDto));
            } else {
                throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Requires both keys to be present; contains is true for a key stored with a null value, so
     * null DTOs pass through, and unlike fromBundle no Parcelable or Serializable check is made
     * before the cast.
     */
    public static AdvanceMoneyConfirmRequestMoneyFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        AdvanceMoneyConfirmRequestMoneyFragmentArgs advanceMoneyConfirmRequestMoneyFragmentArgs = new AdvanceMoneyConfirmRequestMoneyFragmentArgs();
        if (!savedStateHandle.contains("checkAdvanceMoneyDto")) {
            throw new IllegalArgumentException("Required argument \"checkAdvanceMoneyDto\" is missing and does not have an android:defaultValue");
        }
        CheckForAvailableAdvanceMoneyResultDto checkForAvailableAdvanceMoneyResultDto = (CheckForAvailableAdvanceMoneyResultDto) savedStateHandle.get("checkAdvanceMoneyDto");
        advanceMoneyConfirmRequestMoneyFragmentArgs.arguments.put("checkAdvanceMoneyDto", checkForAvailableAdvanceMoneyResultDto);
        // The check argument is already in the map at this point, but the half-built instance is
        // discarded when the exception below is thrown.
        if (savedStateHandle.contains("requestAdvanceMoneyDto")) {
            RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) savedStateHandle.get("requestAdvanceMoneyDto");
            advanceMoneyConfirmRequestMoneyFragmentArgs.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
            return advanceMoneyConfirmRequestMoneyFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"requestAdvanceMoneyDto\" is missing and does not have an android:defaultValue");
    }

    public static AdvanceMoneyConfirmRequestMoneyFragmentArgs fromBundle(Bundle bundle) {
        AdvanceMoneyConfirmRequestMoneyFragmentArgs advanceMoneyConfirmRequestMoneyFragmentArgs = new AdvanceMoneyConfirmRequestMoneyFragmentArgs();
        // Presence of the first key is checked through CoreUiHelpers.hasBundleKey, while the
        // second uses Bundle.containsKey directly; each missing key raises
        // IllegalArgumentException, and a DTO class that is neither Parcelable nor Serializable
        // raises UnsupportedOperationException.
        if (!CoreUiHelpers.hasBundleKey(AdvanceMoneyConfirmRequestMoneyFragmentArgs.class, bundle, "checkAdvanceMoneyDto")) {
            throw new IllegalArgumentException("Required argument \"checkAdvanceMoneyDto\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class) || Serializable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class)) {
            // Bundle.get returns whatever object is stored, so a value of another type fails here
            // with ClassCastException.
            CheckForAvailableAdvanceMoneyResultDto checkForAvailableAdvanceMoneyResultDto = (CheckForAvailableAdvanceMoneyResultDto) bundle.get("checkAdvanceMoneyDto");
            advanceMoneyConfirmRequestMoneyFragmentArgs.arguments.put("checkAdvanceMoneyDto", checkForAvailableAdvanceMoneyResultDto);
            if (!bundle.containsKey("requestAdvanceMoneyDto")) {
                throw new IllegalArgumentException("Required argument \"requestAdvanceMoneyDto\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
                RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) bundle.get("requestAdvanceMoneyDto");
                advanceMoneyConfirmRequestMoneyFragmentArgs.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
                return advanceMoneyConfirmRequestMoneyFragmentArgs;
            } else {
                throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new UnsupportedOperationException(CheckForAvailableAdvanceMoneyResultDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public CheckForAvailableAdvanceMoneyResultDto getCheckAdvanceMoneyDto() {
        return (CheckForAvailableAdvanceMoneyResultDto) this.arguments.get("checkAdvanceMoneyDto");
    }

    public RequestAdvanceMoneyDto getRequestAdvanceMoneyDto() {
        return (RequestAdvanceMoneyDto) this.arguments.get("requestAdvanceMoneyDto");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdvanceMoneyConfirmRequestMoneyFragmentArgs advanceMoneyConfirmRequestMoneyFragmentArgs = (AdvanceMoneyConfirmRequestMoneyFragmentArgs) obj;
        // Presence is compared before values because the getters return null both for an absent
        // key and for a key mapped to null; without this check those two states would compare
        // equal.
        if (this.arguments.containsKey("checkAdvanceMoneyDto") != advanceMoneyConfirmRequestMoneyFragmentArgs.arguments.containsKey("checkAdvanceMoneyDto")) {
            return false;
        }
        if (getCheckAdvanceMoneyDto() != null) {
            if (!getCheckAdvanceMoneyDto().equals(advanceMoneyConfirmRequestMoneyFragmentArgs.getCheckAdvanceMoneyDto())) {
                return false;
            }
        } else if (advanceMoneyConfirmRequestMoneyFragmentArgs.getCheckAdvanceMoneyDto() != null) {
            return false;
        }
        if (this.arguments.containsKey("requestAdvanceMoneyDto") != advanceMoneyConfirmRequestMoneyFragmentArgs.arguments.containsKey("requestAdvanceMoneyDto")) {
            return false;
        }
        if (getRequestAdvanceMoneyDto() != null) {
            // The request DTO is the last field compared, so its equality decides the result
            // directly.
            return getRequestAdvanceMoneyDto().equals(advanceMoneyConfirmRequestMoneyFragmentArgs.getRequestAdvanceMoneyDto());
        }
        if (advanceMoneyConfirmRequestMoneyFragmentArgs.getRequestAdvanceMoneyDto() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        // Combines the two values as (31 + h1) * 31 + h2, using 0 for a null value; with both null
        // the result is 31 * 31 = 961. Key presence is not mixed in, which stays consistent with
        // equals because equal instances have equal values.
        int hashCode = (31 + (getCheckAdvanceMoneyDto() != null ? getCheckAdvanceMoneyDto().hashCode() : 0)) * 31;
        if (getRequestAdvanceMoneyDto() != null) {
            i = getRequestAdvanceMoneyDto().hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "AdvanceMoneyConfirmRequestMoneyFragmentArgs{checkAdvanceMoneyDto=" + getCheckAdvanceMoneyDto() + ", requestAdvanceMoneyDto=" + getRequestAdvanceMoneyDto() + "}";
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle, so fromSavedStateHandle can read
     * the result back; only keys present in the map are set.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("checkAdvanceMoneyDto")) {
            CheckForAvailableAdvanceMoneyResultDto checkForAvailableAdvanceMoneyResultDto = (CheckForAvailableAdvanceMoneyResultDto) this.arguments.get("checkAdvanceMoneyDto");
            if (Parcelable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class) || checkForAvailableAdvanceMoneyResultDto == null) {
                savedStateHandle.set("checkAdvanceMoneyDto", (Parcelable) Parcelable.class.cast(checkForAvailableAdvanceMoneyResultDto));
            } else if (Serializable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class)) {
                savedStateHandle.set("checkAdvanceMoneyDto", (Serializable) Serializable.class.cast(checkForAvailableAdvanceMoneyResultDto));
            } else {
                throw new UnsupportedOperationException(CheckForAvailableAdvanceMoneyResultDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("requestAdvanceMoneyDto")) {
            RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) this.arguments.get("requestAdvanceMoneyDto");
            if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || requestAdvanceMoneyDto == null) {
                savedStateHandle.set("requestAdvanceMoneyDto", (Parcelable) Parcelable.class.cast(requestAdvanceMoneyDto));
            } else if (Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
                savedStateHandle.set("requestAdvanceMoneyDto", (Serializable) Serializable.class.cast(requestAdvanceMoneyDto));
            } else {
                throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    /**
     * Both constructors are private, so outside code gets instances only through the static
     * factories, which fill the map.
     */
    private AdvanceMoneyConfirmRequestMoneyFragmentArgs() {
    }

    /**
     * Copies the entries of the given map into this instance's own map, so later changes to the
     * given map do not affect it; the DTO objects themselves are shared.
     */
    private AdvanceMoneyConfirmRequestMoneyFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
