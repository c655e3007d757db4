/*
 * Holds the single optional argument, trustedDeviceMessage, of the new-device-method screen and
 * converts it between a Bundle, a SavedStateHandle and this object. fromBundle and
 * fromSavedStateHandle read the value in and store null when the key is absent. toBundle and
 * toSavedStateHandle write it back out, so the key is present on both sides of a round trip.
 * Equality and hashing use only that one entry.
 */
package digital.neobank.features.register;

public class SignInNewDeviceMethodFragmentArgs implements androidx.navigation.NavArgs {
    private final java.util.HashMap arguments = new java.util.HashMap();

    /**
     * Used by the two factories, which fill the map themselves.
     */
    private SignInNewDeviceMethodFragmentArgs() {
    }

    private SignInNewDeviceMethodFragmentArgs(java.util.HashMap argumentsMap) {
        // Copies the entries of the given map, so later changes to that map do not reach this
        // object.
        this.arguments.putAll(argumentsMap);
    }

    @androidx.annotation.NonNull
    @SuppressWarnings("unchecked")
    public static SignInNewDeviceMethodFragmentArgs fromBundle(@androidx.annotation.NonNull android.os.Bundle bundle) {
        SignInNewDeviceMethodFragmentArgs __result = new SignInNewDeviceMethodFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey rather than by Bundle.containsKey;
        // when it reports the key missing, null is stored so that the entry still exists.
        if (digital.neobank.core.util.CoreUiHelpers.hasBundleKey(SignInNewDeviceMethodFragmentArgs.class, bundle, "trustedDeviceMessage")) {
            java.lang.String trustedDeviceMessage;
            trustedDeviceMessage = bundle.getString("trustedDeviceMessage");
            __result.arguments.put("trustedDeviceMessage", trustedDeviceMessage);
        } else {
            __result.arguments.put("trustedDeviceMessage", null);
        }
        return __result;
    }

    @androidx.annotation.NonNull
    @SuppressWarnings("unchecked")
    public static SignInNewDeviceMethodFragmentArgs fromSavedStateHandle(
            @androidx.annotation.NonNull androidx.lifecycle.SavedStateHandle savedStateHandle) {
        SignInNewDeviceMethodFragmentArgs __result = new SignInNewDeviceMethodFragmentArgs();
        // In both branches the map ends up holding the key, so the getter and the converters treat
        // a missing value and a null value alike.
        if (savedStateHandle.contains("trustedDeviceMessage")) {
            java.lang.String trustedDeviceMessage;
            trustedDeviceMessage = (java.lang.String) savedStateHandle.get("trustedDeviceMessage");
            __result.arguments.put("trustedDeviceMessage", trustedDeviceMessage);
        } else {
            __result.arguments.put("trustedDeviceMessage", null);
        }
        return __result;
    }

    @androidx.annotation.Nullable
    @SuppressWarnings("unchecked")
    public java.lang.String getTrustedDeviceMessage() {
        return (java.lang.String) arguments.get("trustedDeviceMessage");
    }

    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    public android.os.Bundle toBundle() {
        android.os.Bundle __result = new android.os.Bundle();
        if (arguments.containsKey("trustedDeviceMessage")) {
            java.lang.String trustedDeviceMessage;
            trustedDeviceMessage = (java.lang.String) arguments.get("trustedDeviceMessage");
            __result.putString("trustedDeviceMessage", trustedDeviceMessage);
        } else {
            // Writes an explicit null, so the output Bundle always carries the key even if the map
            // lacked it.
            __result.putString("trustedDeviceMessage", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    public androidx.lifecycle.SavedStateHandle toSavedStateHandle() {
        androidx.lifecycle.SavedStateHandle __result = new androidx.lifecycle.SavedStateHandle();
        if (arguments.containsKey("trustedDeviceMessage")) {
            java.lang.String trustedDeviceMessage;
            trustedDeviceMessage = (java.lang.String) arguments.get("trustedDeviceMessage");
            __result.set("trustedDeviceMessage", trustedDeviceMessage);
        } else {
            // Same rule as toBundle: the handle always gets the key, with null when the map had
            // none.
            __result.set("trustedDeviceMessage", null);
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
        SignInNewDeviceMethodFragmentArgs that = (SignInNewDeviceMethodFragmentArgs) object;
        // Unlike the navigation action classes, no action id is compared, only the message's
        // presence and value.
        if (arguments.containsKey("trustedDeviceMessage") != that.arguments.containsKey("trustedDeviceMessage")) {
            return false;
        }
        if (getTrustedDeviceMessage() != null ? !getTrustedDeviceMessage().equals(that.getTrustedDeviceMessage()) : that.getTrustedDeviceMessage() !=null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null message hashes to 31 * 1 + 0 = 31; otherwise the result is 31 plus the message's
        // hash.
        result = 31 * result + (getTrustedDeviceMessage() != null ? getTrustedDeviceMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignInNewDeviceMethodFragmentArgs{"
                + "trustedDeviceMessage=" + getTrustedDeviceMessage()
                + "}";
    }
}
