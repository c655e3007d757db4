/*
 * Holds the two navigation arguments of the confirmed-inquiry screen, a non-null message string
 * and a destination long, in one map. Instances come only from fromBundle or fromSavedStateHandle,
 * each of which rejects missing keys. They can be written back out with toBundle or
 * toSavedStateHandle, and equals and hashCode compare the stored values.
 */
package digital.neobank.features.loans.vamino;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class VaminoConfirmedInquiryFragmentArgs implements NavArgs {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private VaminoConfirmedInquiryFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static VaminoConfirmedInquiryFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        VaminoConfirmedInquiryFragmentArgs __result = new VaminoConfirmedInquiryFragmentArgs();
        if (savedStateHandle.contains("message")) {
            // A key that is present but holds null is rejected here, so getMessage never returns
            // null for an instance built by this method.
            String message = (String) savedStateHandle.get("message");
            if (message == null) {
                throw new IllegalArgumentException(
                        "Argument \"message\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("destination")) {
            // Unboxing a stored null here would throw NullPointerException rather than the
            // IllegalArgumentException used for the message.
            long destination = (Long) savedStateHandle.get("destination");
            __result.arguments.put("destination", destination);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"destination\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VaminoConfirmedInquiryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VaminoConfirmedInquiryFragmentArgs __result = new VaminoConfirmedInquiryFragmentArgs();
        // Presence of the message is checked through the shared helper, while the destination
        // below uses bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(VaminoConfirmedInquiryFragmentArgs.class, bundle, "message")) {
            String message;
            message = bundle.getString("message");
            if (message == null) {
                throw new IllegalArgumentException(
                        "Argument \"message\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("destination")) {
            long destination;
            // getLong yields 0 when the stored value is not a long, so a mistyped destination
            // reads as 0 instead of failing.
            destination = bundle.getLong("destination");
            __result.arguments.put("destination", destination);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"destination\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getDestination() {
        // Both factories store this key, so for instances they build the unboxing cast never meets
        // a missing entry.
        return (long) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written. For factory-built instances both keys always
        // are.
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __result.putString("message", message);
        }
        if (arguments.containsKey("destination")) {
            long destination = (long) arguments.get("destination");
            __result.putLong("destination", destination);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __result.set("message", message);
        }
        if (arguments.containsKey("destination")) {
            long destination = (long) arguments.get("destination");
            __result.set("destination", destination);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VaminoConfirmedInquiryFragmentArgs that =
                (VaminoConfirmedInquiryFragmentArgs) object;
        // Key presence is compared first, so an instance lacking a key differs from one that has
        // it before any values are compared.
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
            return false;
        }
        return getDestination() == that.getDestination();
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        // Folds the 64-bit destination into an int by XORing its upper and lower halves. For
        // destination 0x100000002 the term is 1 XOR 2 = 3, so with message hash h the result is 31
        // * (31 + h) + 3.
        result = 31 * result + (int) (getDestination() ^ (getDestination() >>> 32));
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "VaminoConfirmedInquiryFragmentArgs{"
                + "message=" + getMessage()
                + ", destination=" + getDestination()
                + "}";
    }

    @SuppressWarnings("unchecked")
    private VaminoConfirmedInquiryFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
