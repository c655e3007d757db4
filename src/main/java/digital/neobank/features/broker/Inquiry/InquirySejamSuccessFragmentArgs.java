/*
 * Holds the required string argument fundDsCode for InquirySejamSuccessFragment and converts it
 * between a Bundle, a SavedStateHandle and this object. Unlike the failed screen's arguments, this
 * argument has no default: a missing key throws IllegalArgumentException, while a present key with
 * a null value is stored as null. The writers copy the key only when it is in the private map, and
 * equals and hashCode use the stored value.
 */
package digital.neobank.features.broker.Inquiry;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InquirySejamSuccessFragmentArgs implements NavArgs {
    private final HashMap values;

    private InquirySejamSuccessFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the entries into a new map, so later changes to the passed map do not show here.
     */
    private InquirySejamSuccessFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.values = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static InquirySejamSuccessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InquirySejamSuccessFragmentArgs inquirySejamSuccessFragmentArgs = new InquirySejamSuccessFragmentArgs();
        // A missing key throws. No null check follows, so a key mapped to null yields
        // getFundDsCode() == null.
        if (savedStateHandle.contains("fundDsCode")) {
            String str = (String) savedStateHandle.get("fundDsCode");
            inquirySejamSuccessFragmentArgs.values.put("fundDsCode", str);
        } else {
            throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
        }
        return inquirySejamSuccessFragmentArgs;
    }

    public static InquirySejamSuccessFragmentArgs fromBundle(Bundle bundle) {
        InquirySejamSuccessFragmentArgs inquirySejamSuccessFragmentArgs = new InquirySejamSuccessFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey. Bundle.getString returns null for a
        // key holding null, and that null is kept.
        if (CoreUiHelpers.hasBundleKey(InquirySejamSuccessFragmentArgs.class, bundle, "fundDsCode")) {
            String string = bundle.getString("fundDsCode");
            inquirySejamSuccessFragmentArgs.values.put("fundDsCode", string);
        } else {
            throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
        }
        return inquirySejamSuccessFragmentArgs;
    }

    public String getFundDsCode() {
        return (String) this.values.get("fundDsCode");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The readers always put the key, so for objects they build the key is copied even when
        // its value is null.
        if (this.values.containsKey("fundDsCode")) {
            bundle.putString("fundDsCode", (String) this.values.get("fundDsCode"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Same rule as toBundle: the key is written only when the map holds it.
        if (this.values.containsKey("fundDsCode")) {
            savedStateHandle.set("fundDsCode", (String) this.values.get("fundDsCode"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            InquirySejamSuccessFragmentArgs inquirySejamSuccessFragmentArgs = (InquirySejamSuccessFragmentArgs) obj;
            // Key presence is checked before the value, so a stored null differs from a missing
            // key.
            if (this.values.containsKey("fundDsCode") != inquirySejamSuccessFragmentArgs.values.containsKey("fundDsCode")) {
                return false;
            }
            if (getFundDsCode() == null ? inquirySejamSuccessFragmentArgs.getFundDsCode() != null : !getFundDsCode().equals(inquirySejamSuccessFragmentArgs.getFundDsCode())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a null fundDsCode gives 31 + 0 = 31.
        return 31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InquirySejamSuccessFragmentArgs{fundDsCode=" + getFundDsCode() + "}";
    }
}
