/*
 * Carries one required boolean navigation argument, canInit, boxed in a private map. It is read
 * from a SavedStateHandle or a Bundle by the factories and written back by toBundle and
 * toSavedStateHandle, so a round trip keeps the same flag.
 */
package signature;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class SignatureFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SignatureFragmentArgs() {
    }

    public static SignatureFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SignatureFragmentArgs signatureFragmentArgs = new SignatureFragmentArgs();
        // A missing key fails with IllegalArgumentException. A key present with a null value
        // instead fails on the unboxing call two lines down, with NullPointerException.
        if (!savedStateHandle.contains("canInit")) {
            throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
        }
        Boolean bool = (Boolean) savedStateHandle.get("canInit");
        bool.booleanValue();
        signatureFragmentArgs.arguments.put("canInit", bool);
        return signatureFragmentArgs;
    }

    public static SignatureFragmentArgs fromBundle(Bundle bundle) {
        SignatureFragmentArgs signatureFragmentArgs = new SignatureFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(SignatureFragmentArgs.class, bundle, "canInit")) {
            throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
        }
        // getBoolean yields false when the key holds a non-boolean value, because only the key's
        // presence was checked above.
        signatureFragmentArgs.arguments.put("canInit", Boolean.valueOf(bundle.getBoolean("canInit")));
        return signatureFragmentArgs;
    }

    public boolean getCanInit() {
        // Unboxing throws NullPointerException if the map has no canInit entry.
        return ((Boolean) this.arguments.get("canInit")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("canInit")) {
            bundle.putBoolean("canInit", ((Boolean) this.arguments.get("canInit")).booleanValue());
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("canInit")) {
            Boolean bool = (Boolean) this.arguments.get("canInit");
            // Unboxing here makes a null entry fail before it reaches the handle.
            bool.booleanValue();
            savedStateHandle.set("canInit", bool);
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignatureFragmentArgs signatureFragmentArgs = (SignatureFragmentArgs) obj;
        // Two instances are equal when both hold the key and the same flag.
        return this.arguments.containsKey("canInit") == signatureFragmentArgs.arguments.containsKey("canInit") && getCanInit() == signatureFragmentArgs.getCanInit();
    }

    public int hashCode() {
        // Gives 32 for true and 31 for false.
        return (getCanInit() ? 1 : 0) + 31;
    }

    public String toString() {
        return "ProfileDocumentSignatureFragmentArgs{canInit=" + getCanInit() + "}";
    }

    private SignatureFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
