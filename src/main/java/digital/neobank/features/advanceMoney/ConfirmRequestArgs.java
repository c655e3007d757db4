/*
 * Holds the one required navigation argument, the request DTO, under the key
 * "requestAdvanceMoneyDto". An instance is built from an incoming Bundle or SavedStateHandle and
 * can be written back to either form. Both readers fail fast when the key is absent. Both writers
 * choose Parcelable or Serializable storage by the DTO's class. Equality and hash depend only on
 * that value.
 */
package digital.neobank.features.advanceMoney;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class ConfirmRequestArgs implements NavArgs {
    /**
     * The raw map is keyed by argument name. Whether the key is present counts apart from its
     * value: the writers skip a missing key, and equals tells an absent key from a key mapped to
     * null.
     */
    private final HashMap arguments = new HashMap();

    private ConfirmRequestArgs() {
    }

    /**
     * putAll copies the entries, so later changes to the passed map do not reach this instance.
     */
    private ConfirmRequestArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static ConfirmRequestArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ConfirmRequestArgs __result = new ConfirmRequestArgs();
        // contains tests only whether the key is there, so a key stored with a null value passes
        // and yields a null DTO.
        if (!savedStateHandle.contains("requestAdvanceMoneyDto")) {
            throw new IllegalArgumentException("Required argument \"requestAdvanceMoneyDto\" is missing and does not have an android:defaultValue");
        }
        RequestAdvanceMoneyDto requestAdvanceMoneyDto;
        // The cast throws ClassCastException if the handle holds a value of another type under
        // this key.
        requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) savedStateHandle.get("requestAdvanceMoneyDto");
        __result.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
        return __result;
    }

    public static ConfirmRequestArgs fromBundle(Bundle bundle) {
        ConfirmRequestArgs __result = new ConfirmRequestArgs();
        // The presence test is delegated to CoreUiHelpers.hasBundleKey. When it returns false,
        // construction stops here with IllegalArgumentException.
        if (!CoreUiHelpers.hasBundleKey(ConfirmRequestArgs.class, bundle, "requestAdvanceMoneyDto")) {
            throw new IllegalArgumentException("Required argument \"requestAdvanceMoneyDto\" is missing and does not have an android:defaultValue");
        }
        // This tests the DTO class, not the value, so the check gives the same result whether the
        // stored value is null or not.
        if (!Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)
                && !Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
            throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        RequestAdvanceMoneyDto requestAdvanceMoneyDto;
        requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) bundle.get("requestAdvanceMoneyDto");
        __result.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
        return __result;
    }

    public RequestAdvanceMoneyDto getRequestAdvanceMoneyDto() {
        // Returns null both when the key was never stored and when it was stored as null.
        return (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When the key is absent the returned Bundle is empty.
        if (arguments.containsKey("requestAdvanceMoneyDto")) {
            RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
            // A null value always takes this branch because Parcelable.class.cast(null) returns
            // null. For example, a null DTO becomes putParcelable(key, null) even if the class is
            // only Serializable.
            if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || requestAdvanceMoneyDto == null) {
                __result.putParcelable("requestAdvanceMoneyDto", Parcelable.class.cast(requestAdvanceMoneyDto));
            } else if (Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
                __result.putSerializable("requestAdvanceMoneyDto", Serializable.class.cast(requestAdvanceMoneyDto));
            } else {
                // Reached only when the DTO class implements neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("requestAdvanceMoneyDto")) {
            RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
            // Same choice of storage as toBundle, but the value goes into a fresh
            // SavedStateHandle.
            if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || requestAdvanceMoneyDto == null) {
                __result.set("requestAdvanceMoneyDto", Parcelable.class.cast(requestAdvanceMoneyDto));
            } else if (Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
                __result.set("requestAdvanceMoneyDto", Serializable.class.cast(requestAdvanceMoneyDto));
            } else {
                throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ConfirmRequestArgs that = (ConfirmRequestArgs) object;
        // Key presence is compared first, so an instance without the key never equals one that
        // holds the key mapped to null.
        if (arguments.containsKey("requestAdvanceMoneyDto") != that.arguments.containsKey("requestAdvanceMoneyDto")) {
            return false;
        }
        // Null-safe comparison that relies on the DTO's own equals.
        return getRequestAdvanceMoneyDto() == null ? that.getRequestAdvanceMoneyDto() == null : getRequestAdvanceMoneyDto().equals(that.getRequestAdvanceMoneyDto());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null DTO gives 31*1+0 = 31. This is the same for an absent key, which still agrees
        // with equals because unequal objects may share a hash.
        result = 31 * result + (getRequestAdvanceMoneyDto() != null ? getRequestAdvanceMoneyDto().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoanContractsFragmentArgs{"
                + "requestAdvanceMoneyDto=" + getRequestAdvanceMoneyDto()
                + "}";
    }
}
