/*
 * Holds the single newPhoneNumber argument of the my-phone-numbers screen and moves it between a
 * Bundle or SavedStateHandle and one keyed HashMap. The static readers require the key and throw
 * when it is absent; the create methods write it back out only if present.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class MyPhoneNumbersFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the map themselves.
     */
    private MyPhoneNumbersFragmentArgs() {
    }

    /**
     * Copies all entries of the given map, so later changes to that map do not affect this
     * instance.
     */
    private MyPhoneNumbersFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static MyPhoneNumbersFragmentArgs fromBundle(Bundle bundle) {
        MyPhoneNumbersFragmentArgs myPhoneNumbersFragmentArgs = new MyPhoneNumbersFragmentArgs();
        // Only presence of the key is tested here; whatever getString returns, null included, is
        // stored.
        if (CoreUiHelpers.hasBundleKey(MyPhoneNumbersFragmentArgs.class, bundle, "newPhoneNumber")) {
            String string2 = bundle.getString("newPhoneNumber");
            myPhoneNumbersFragmentArgs.arguments.put("newPhoneNumber", string2);
            return myPhoneNumbersFragmentArgs;
        }
        // A missing key is a hard error, because this argument has no default.
        throw new IllegalArgumentException("Required argument \"newPhoneNumber\" is missing and does not have an android:defaultValue");
    }

    public static MyPhoneNumbersFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MyPhoneNumbersFragmentArgs myPhoneNumbersFragmentArgs = new MyPhoneNumbersFragmentArgs();
        // Mirrors fromBundle for a SavedStateHandle: presence via contains, value cast to String,
        // and the same exception when absent.
        if (savedStateHandle.contains("newPhoneNumber")) {
            String string2 = (String) savedStateHandle.get("newPhoneNumber");
            myPhoneNumbersFragmentArgs.arguments.put("newPhoneNumber", string2);
            return myPhoneNumbersFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"newPhoneNumber\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (this.getClass() != object.getClass()) {
                return false;
            }
            MyPhoneNumbersFragmentArgs myPhoneNumbersFragmentArgs = (MyPhoneNumbersFragmentArgs)object;
            // A stored null and a missing key count as different, so this presence check runs
            // before the value comparison.
            if (this.arguments.containsKey("newPhoneNumber") != myPhoneNumbersFragmentArgs.arguments.containsKey("newPhoneNumber")) {
                return false;
            }
            if (this.getNewPhoneNumber() != null ? !this.getNewPhoneNumber().equals(myPhoneNumbersFragmentArgs.getNewPhoneNumber()) : myPhoneNumbersFragmentArgs.getNewPhoneNumber() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        // An absent key leaves the bundle empty rather than storing null.
        if (this.arguments.containsKey("newPhoneNumber")) {
            bundle.putString("newPhoneNumber", (String)this.arguments.get("newPhoneNumber"));
        }
        return bundle;
    }

    public SavedStateHandle createSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("newPhoneNumber")) {
            savedStateHandle.set("newPhoneNumber", (String)this.arguments.get("newPhoneNumber"));
        }
        return savedStateHandle;
    }

    public String getNewPhoneNumber() {
        return (String)this.arguments.get("newPhoneNumber");
    }

    public int hashCode() {
        int n;
        // The result is 31 plus the string's hash, e.g. 31 for a null number; equal instances hash
        // alike because equals compares the same value.
        int n2 = this.getNewPhoneNumber() == null ? 0 : this.getNewPhoneNumber().hashCode();
        n = 31 * 1;
        return n2 + n;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InternetPackageMyPhoneNumbersFragmentArgs{newPhoneNumber=");
        stringBuilder.append(this.getNewPhoneNumber());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
