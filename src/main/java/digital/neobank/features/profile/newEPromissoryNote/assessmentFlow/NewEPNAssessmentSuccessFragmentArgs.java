/*
 * Holds the three arguments that the assessment success screen receives: popStackId, roleType and
 * clientType. fromBundle and fromSavedStateHandle rebuild an instance from either store. Both
 * require every key to be present and non-null and throw IllegalArgumentException otherwise.
 * toBundle and toSavedStateHandle write the same keys back, so a round trip gives an equal object,
 * and all values live in one private map that the getters, equals and hashCode read.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.newEPromissoryNote.ClientType;
import digital.neobank.features.profile.newEPromissoryNote.RoleType;

import java.io.Serializable;
import java.util.HashMap;

public class NewEPNAssessmentSuccessFragmentArgs implements NavArgs {
    /**
     * The static factories below fill all three keys or throw, so an instance they return never
     * lacks one.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NewEPNAssessmentSuccessFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private NewEPNAssessmentSuccessFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the arguments that a navigation call put into the destination's Bundle, and never
     * returns a partly filled object.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static NewEPNAssessmentSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NewEPNAssessmentSuccessFragmentArgs __result =
                new NewEPNAssessmentSuccessFragmentArgs();
        // popStackId is tested through CoreUiHelpers.hasBundleKey, while the other keys use
        // bundle.containsKey; keys are checked in the order popStackId, roleType, clientType, so
        // only the first missing one is named.
        if (CoreUiHelpers.hasBundleKey(NewEPNAssessmentSuccessFragmentArgs.class, bundle, "popStackId")) {
            int popStackId;
            // Bundle.getInt returns 0 when the stored value is not an int.
            popStackId = bundle.getInt("popStackId");
            __result.arguments.put("popStackId", popStackId);
        } else {
            throw new IllegalArgumentException("Required argument \"popStackId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("roleType")) {
            RoleType roleType;
            // Checked on the declared class before reading, so an unsupported type fails even when
            // the bundle holds a value.
            if (!Parcelable.class.isAssignableFrom(RoleType.class) &&
                    !Serializable.class.isAssignableFrom(RoleType.class)) {
                throw new UnsupportedOperationException(RoleType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns the raw stored object, which is cast here, so a value of another
            // type throws ClassCastException.
            roleType = (RoleType) bundle.get("roleType");
            // A key that is present with a null value is refused just like a missing key, but with
            // a different message.
            if (roleType == null) {
                throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("roleType", roleType);
        } else {
            throw new IllegalArgumentException("Required argument \"roleType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("clientType")) {
            ClientType clientType;
            if (!Parcelable.class.isAssignableFrom(ClientType.class) &&
                    !Serializable.class.isAssignableFrom(ClientType.class)) {
                throw new UnsupportedOperationException(ClientType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
            clientType = (ClientType) bundle.get("clientType");
            // As with roleType, a clientType that is present but null is refused.
            if (clientType == null) {
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("clientType", clientType);
        } else {
            throw new IllegalArgumentException("Required argument \"clientType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Applies the same required and non-null rules as fromBundle, reading from a SavedStateHandle
     * instead.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static NewEPNAssessmentSuccessFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        NewEPNAssessmentSuccessFragmentArgs __result =
                new NewEPNAssessmentSuccessFragmentArgs();
        if (savedStateHandle.contains("popStackId")) {
            int popStackId;
            // Assigning to an int unboxes the stored value, so a null stored under popStackId
            // throws NullPointerException rather than IllegalArgumentException.
            popStackId = savedStateHandle.get("popStackId");
            __result.arguments.put("popStackId", popStackId);
        } else {
            throw new IllegalArgumentException("Required argument \"popStackId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("roleType")) {
            RoleType roleType;
            // Unlike fromBundle, there is no Parcelable or Serializable test here, because
            // SavedStateHandle hands back the stored object directly.
            roleType = savedStateHandle.get("roleType");
            if (roleType == null) {
                throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("roleType", roleType);
        } else {
            throw new IllegalArgumentException("Required argument \"roleType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("clientType")) {
            ClientType clientType;
            clientType = savedStateHandle.get("clientType");
            if (clientType == null) {
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("clientType", clientType);
        } else {
            throw new IllegalArgumentException("Required argument \"clientType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPopStackId() {
        // Unboxes the stored Integer; if the key were missing, this would throw
        // NullPointerException.
        return (int) arguments.get("popStackId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoleType getRoleType() {
        // Never null for instances built by the factories, because both factories reject null.
        return (RoleType) arguments.get("roleType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ClientType getClientType() {
        return (ClientType) arguments.get("clientType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes the same keys that fromBundle reads, so fromBundle(args.toBundle()) equals args.
        Bundle __result = new Bundle();
        if (arguments.containsKey("popStackId")) {
            int popStackId = (int) arguments.get("popStackId");
            __result.putInt("popStackId", popStackId);
        }
        if (arguments.containsKey("roleType")) {
            RoleType roleType = (RoleType) arguments.get("roleType");
            // Chooses putParcelable or putSerializable by the declared type, and the null test
            // cannot fire for instances built by the factories.
            if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
                __result.putParcelable("roleType", (Parcelable) Parcelable.class.cast(roleType));
            } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
                __result.putSerializable("roleType", (Serializable) Serializable.class.cast(roleType));
            } else {
                throw new UnsupportedOperationException(RoleType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("clientType")) {
            ClientType clientType = (ClientType) arguments.get("clientType");
            if (Parcelable.class.isAssignableFrom(ClientType.class) || clientType == null) {
                __result.putParcelable("clientType", (Parcelable) Parcelable.class.cast(clientType));
            } else if (Serializable.class.isAssignableFrom(ClientType.class)) {
                __result.putSerializable("clientType", (Serializable) Serializable.class.cast(clientType));
            } else {
                throw new UnsupportedOperationException(ClientType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but stores into a new SavedStateHandle, using the keys that
        // fromSavedStateHandle reads.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("popStackId")) {
            int popStackId = (int) arguments.get("popStackId");
            __result.set("popStackId", popStackId);
        }
        if (arguments.containsKey("roleType")) {
            RoleType roleType = (RoleType) arguments.get("roleType");
            if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
                // set accepts any value, so the cast only checks the declared type, and the same
                // object is stored either way.
                __result.set("roleType", (Parcelable) Parcelable.class.cast(roleType));
            } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
                __result.set("roleType", (Serializable) Serializable.class.cast(roleType));
            } else {
                throw new UnsupportedOperationException(RoleType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("clientType")) {
            ClientType clientType = (ClientType) arguments.get("clientType");
            if (Parcelable.class.isAssignableFrom(ClientType.class) || clientType == null) {
                __result.set("clientType", (Parcelable) Parcelable.class.cast(clientType));
            } else if (Serializable.class.isAssignableFrom(ClientType.class)) {
                __result.set("clientType", (Serializable) Serializable.class.cast(clientType));
            } else {
                throw new UnsupportedOperationException(ClientType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        // Unlike the Directions classes, there is no action id here, so equality rests on the
        // three arguments and on which keys are present.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewEPNAssessmentSuccessFragmentArgs that = (NewEPNAssessmentSuccessFragmentArgs) object;
        // A key present on only one side makes the objects unequal before any values are compared.
        if (arguments.containsKey("popStackId") != that.arguments.containsKey("popStackId")) {
            return false;
        }
        if (getPopStackId() != that.getPopStackId()) {
            return false;
        }
        if (arguments.containsKey("roleType") != that.arguments.containsKey("roleType")) {
            return false;
        }
        if (getRoleType() != null ? !getRoleType().equals(that.getRoleType()) : that.getRoleType() != null) {
            return false;
        }
        if (arguments.containsKey("clientType") != that.arguments.containsKey("clientType")) {
            return false;
        }
        if (getClientType() != null ? !getClientType().equals(that.getClientType()) : that.getClientType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For popStackId 3, a roleType hash of 7 and a clientType hash of 11: 31+3 = 34, then
        // 34*31+7 = 1061, then 1061*31+11 = 32902.
        result = 31 * result + getPopStackId();
        result = 31 * result + (getRoleType() != null ? getRoleType().hashCode() : 0);
        result = 31 * result + (getClientType() != null ? getClientType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Debug text listing all three arguments.
        return "NewEPNAssessmentSuccessFragmentArgs{"
                + "popStackId=" + getPopStackId()
                + ", roleType=" + getRoleType()
                + ", clientType=" + getClientType()
                + "}";
    }
}
