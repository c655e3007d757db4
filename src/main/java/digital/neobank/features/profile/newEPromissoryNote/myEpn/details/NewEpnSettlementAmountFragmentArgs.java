/*
 * Reads and writes the two arguments of the settlement amount screen: a required non-null
 * CreateEpnActionRequest under "request" and a required but nullable String under
 * "settlementAmount". fromBundle and fromSavedStateHandle check "request" first and then
 * "settlementAmount", and throw IllegalArgumentException at the first failure. A source lacking
 * both keys therefore reports only the missing request. toBundle and toSavedStateHandle write both
 * keys back under the same names that NewEpnAllBankDetailsFragmentDirections uses when it sends
 * them.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest;

import java.io.Serializable;
import java.util.HashMap;

public class NewEpnSettlementAmountFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @NonNull
    public static NewEpnSettlementAmountFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        NewEpnSettlementAmountFragmentArgs __result = new NewEpnSettlementAmountFragmentArgs();
        // The request is validated before the amount is read, which fixes which error a caller
        // sees when both are wrong.
        if (savedStateHandle.contains("request")) {
            CreateEpnActionRequest request;
            // The generic get is cast to CreateEpnActionRequest on assignment, so a value of
            // another type under this key throws ClassCastException.
            request = savedStateHandle.get("request");
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("request", request);
        } else {
            throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
        }
        // Only presence of the key is required: a handle holding "settlementAmount" mapped to null
        // passes and stores null, while a handle without the key throws below.
        if (savedStateHandle.contains("settlementAmount")) {
            String settlementAmount;
            settlementAmount = savedStateHandle.get("settlementAmount");
            __result.arguments.put("settlementAmount", settlementAmount);
        } else {
            throw new IllegalArgumentException("Required argument \"settlementAmount\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    private NewEpnSettlementAmountFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private NewEpnSettlementAmountFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NewEpnSettlementAmountFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NewEpnSettlementAmountFragmentArgs __result = new NewEpnSettlementAmountFragmentArgs();
        // Presence of "request" is decided by CoreUiHelpers.hasBundleKey, while the amount below
        // uses plain Bundle.containsKey.
        if (CoreUiHelpers.hasBundleKey(NewEpnSettlementAmountFragmentArgs.class, bundle, "request")) {
            CreateEpnActionRequest request;
            // Tests the declared class, so this branch is the same on every call; the cast below
            // throws ClassCastException if the bundle holds another type under "request".
            if (Parcelable.class.isAssignableFrom(CreateEpnActionRequest.class) || Serializable.class.isAssignableFrom(CreateEpnActionRequest.class)) {
                request = (CreateEpnActionRequest) bundle.get("request");
            } else {
                throw new UnsupportedOperationException(CreateEpnActionRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("request", request);
        } else {
            throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
        }
        // A present key with a null string passes this check and leaves getSettlementAmount
        // returning null.
        if (bundle.containsKey("settlementAmount")) {
            String settlementAmount;
            settlementAmount = bundle.getString("settlementAmount");
            __result.arguments.put("settlementAmount", settlementAmount);
        } else {
            throw new IllegalArgumentException("Required argument \"settlementAmount\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CreateEpnActionRequest getRequest() {
        // Non-null on any instance built by the two readers, since both reject a missing or null
        // request.
        return (CreateEpnActionRequest) arguments.get("request");
    }

    @SuppressWarnings("unchecked")
    public String getSettlementAmount() {
        return (String) arguments.get("settlementAmount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("request")) {
            CreateEpnActionRequest request = (CreateEpnActionRequest) arguments.get("request");
            // A null request would also go to putParcelable via Class.cast(null), though the
            // readers never store one.
            if (Parcelable.class.isAssignableFrom(CreateEpnActionRequest.class) || request == null) {
                __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
            } else if (Serializable.class.isAssignableFrom(CreateEpnActionRequest.class)) {
                __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
            } else {
                throw new UnsupportedOperationException(CreateEpnActionRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The amount is written even when null so that the key stays present for a later presence
        // check.
        if (arguments.containsKey("settlementAmount")) {
            String settlementAmount = (String) arguments.get("settlementAmount");
            __result.putString("settlementAmount", settlementAmount);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("request")) {
            CreateEpnActionRequest request = (CreateEpnActionRequest) arguments.get("request");
            if (Parcelable.class.isAssignableFrom(CreateEpnActionRequest.class) || request == null) {
                __result.set("request", (Parcelable) Parcelable.class.cast(request));
            } else if (Serializable.class.isAssignableFrom(CreateEpnActionRequest.class)) {
                __result.set("request", (Serializable) Serializable.class.cast(request));
            } else {
                throw new UnsupportedOperationException(CreateEpnActionRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("settlementAmount")) {
            String settlementAmount = (String) arguments.get("settlementAmount");
            // Keeps the key present even for a null amount, so fromSavedStateHandle's presence
            // check passes on this handle.
            __result.set("settlementAmount", settlementAmount);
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
        NewEpnSettlementAmountFragmentArgs that = (NewEpnSettlementAmountFragmentArgs) object;
        // Key presence is compared before values, so an absent amount and a null amount are not
        // equal.
        if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
            return false;
        }
        if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
            return false;
        }
        if (arguments.containsKey("settlementAmount") != that.arguments.containsKey("settlementAmount")) {
            return false;
        }
        if (getSettlementAmount() != null ? !getSettlementAmount().equals(that.getSettlementAmount()) : that.getSettlementAmount() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
        // With request hash hr and a null amount, the result is 31*(31 + hr) + 0 = 961 + 31*hr.
        result = 31 * result + (getSettlementAmount() != null ? getSettlementAmount().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewEpnSettlementAmountFragmentArgs{" +
                "request=" + getRequest() +
                ", settlementAmount=" + getSettlementAmount() +
                "}";
    }
}
