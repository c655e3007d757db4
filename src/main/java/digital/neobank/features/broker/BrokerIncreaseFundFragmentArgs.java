/*
 * Carries the one required navigation argument, fundDto, for the increase-fund screen. fromBundle
 * and fromSavedStateHandle read it and refuse both a missing key and a null value, while toBundle
 * and toSavedStateHandle write it back under the same key. All state sits in the private arguments
 * map, which the factories fill and getFundDto reads, and since both constructors are private,
 * callers get instances only through the two factories.
 */
package digital.neobank.features.broker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerIncreaseFundFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; holds at most the "fundDto" entry, and after either factory that
     * entry is present and non-null.
     */
    private final HashMap arguments;

    public static BrokerIncreaseFundFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerIncreaseFundFragmentArgs brokerIncreaseFundFragmentArgs = new BrokerIncreaseFundFragmentArgs();
        // Presence is checked before nullness, so a missing key and a stored null produce two
        // different IllegalArgumentException messages.
        if (!savedStateHandle.contains("fundDto")) {
            throw new IllegalArgumentException("Required argument \"fundDto\" is missing and does not have an android:defaultValue");
        }
        GetFundListResponseDto getFundListResponseDto = (GetFundListResponseDto) savedStateHandle.get("fundDto");
        if (getFundListResponseDto != null) {
            brokerIncreaseFundFragmentArgs.arguments.put("fundDto", getFundListResponseDto);
            return brokerIncreaseFundFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"fundDto\" is marked as non-null but was passed a null value.");
    }

    public static BrokerIncreaseFundFragmentArgs fromBundle(Bundle bundle) {
        BrokerIncreaseFundFragmentArgs brokerIncreaseFundFragmentArgs = new BrokerIncreaseFundFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(BrokerIncreaseFundFragmentArgs.class, bundle, "fundDto")) {
            throw new IllegalArgumentException("Required argument \"fundDto\" is missing and does not have an android:defaultValue");
        }
        // Tested on the class rather than the value: if GetFundListResponseDto implements neither
        // interface, every call throws UnsupportedOperationException once the key check has
        // passed, whatever the bundle holds.
        if (!Parcelable.class.isAssignableFrom(GetFundListResponseDto.class) && !Serializable.class.isAssignableFrom(GetFundListResponseDto.class)) {
            throw new UnsupportedOperationException(GetFundListResponseDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns whatever object is stored, so a value of another type fails the cast
        // with ClassCastException; only a null reaches the exception below.
        GetFundListResponseDto getFundListResponseDto = (GetFundListResponseDto) bundle.get("fundDto");
        if (getFundListResponseDto != null) {
            brokerIncreaseFundFragmentArgs.arguments.put("fundDto", getFundListResponseDto);
            return brokerIncreaseFundFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"fundDto\" is marked as non-null but was passed a null value.");
    }

    /**
     * Returns null when the map has no "fundDto" entry.
     */
    public GetFundListResponseDto getFundDto() {
        return (GetFundListResponseDto) this.arguments.get("fundDto");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written only if present, so a map without it gives an empty Bundle.
        if (this.arguments.containsKey("fundDto")) {
            GetFundListResponseDto getFundListResponseDto = (GetFundListResponseDto) this.arguments.get("fundDto");
            // Parcelable wins when the class implements both interfaces; a null value also takes
            // this branch, and Parcelable.class.cast(null) simply returns null.
            if (Parcelable.class.isAssignableFrom(GetFundListResponseDto.class) || getFundListResponseDto == null) {
                bundle.putParcelable("fundDto", (Parcelable) Parcelable.class.cast(getFundListResponseDto));
            } else if (Serializable.class.isAssignableFrom(GetFundListResponseDto.class)) {
                bundle.putSerializable("fundDto", (Serializable) Serializable.class.cast(getFundListResponseDto));
            } else {
                throw new UnsupportedOperationException(GetFundListResponseDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("fundDto")) {
            GetFundListResponseDto getFundListResponseDto = (GetFundListResponseDto) this.arguments.get("fundDto");
            // Same branch order as toBundle, so both targets store the value in the same form.
            if (Parcelable.class.isAssignableFrom(GetFundListResponseDto.class) || getFundListResponseDto == null) {
                savedStateHandle.set("fundDto", (Parcelable) Parcelable.class.cast(getFundListResponseDto));
            } else if (Serializable.class.isAssignableFrom(GetFundListResponseDto.class)) {
                savedStateHandle.set("fundDto", (Serializable) Serializable.class.cast(getFundListResponseDto));
            } else {
                throw new UnsupportedOperationException(GetFundListResponseDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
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
        BrokerIncreaseFundFragmentArgs brokerIncreaseFundFragmentArgs = (BrokerIncreaseFundFragmentArgs) obj;
        // Two instances are equal when both have or both lack the key and their values are equal
        // or both null.
        if (this.arguments.containsKey("fundDto") != brokerIncreaseFundFragmentArgs.arguments.containsKey("fundDto")) {
            return false;
        }
        return getFundDto() == null ? brokerIncreaseFundFragmentArgs.getFundDto() == null : getFundDto().equals(brokerIncreaseFundFragmentArgs.getFundDto());
    }

    @Override
    public int hashCode() {
        // Worked: a null fundDto gives 31; a DTO whose hash is 10 gives 41.
        return 31 + (getFundDto() != null ? getFundDto().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrokerIncreaseFundFragmentArgs{fundDto=" + getFundDto() + "}";
    }

    /**
     * putAll copies the entries into a fresh map, so later changes to the passed map do not reach
     * this instance.
     */
    private BrokerIncreaseFundFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    private BrokerIncreaseFundFragmentArgs() {
        this.arguments = new HashMap();
    }
}
