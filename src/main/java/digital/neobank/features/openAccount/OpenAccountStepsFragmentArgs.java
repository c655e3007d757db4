/*
 * Holds the two integer navigation arguments of the open-account steps screen, mainStep and
 * subStep. It converts them between a Bundle, a SavedStateHandle and typed getters. fromBundle and
 * fromSavedStateHandle fill a missing key with its default, 2 for mainStep and 1 for subStep, so
 * the map holds both keys after either factory. toBundle and toSavedStateHandle write both keys
 * back with the same defaults, so a round trip keeps the values. equals and hashCode depend only
 * on the two integers.
 */
package digital.neobank.features.openAccount;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class OpenAccountStepsFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed Integer. The getters unbox with an int cast, so a
     * missing or null entry would throw NullPointerException.
     */
    private final HashMap values;

    private OpenAccountStepsFragmentArgs() {
        values = new HashMap();
    }

    private OpenAccountStepsFragmentArgs(HashMap argumentsMap) {
        values = new HashMap();
        // putAll copies the entries into a new map, so later changes to argumentsMap do not affect
        // this instance.
        values.putAll(argumentsMap);
    }


    @SuppressWarnings("unchecked")
    public static OpenAccountStepsFragmentArgs fromBundle(Bundle bundle) {
        OpenAccountStepsFragmentArgs __result = new OpenAccountStepsFragmentArgs();
        // Whether mainStep is present is decided by CoreUiHelpers.hasBundleKey, which receives
        // this class and the bundle. The subStep check below calls Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(OpenAccountStepsFragmentArgs.class, bundle, "mainStep")) {
            int mainStep;
            // Bundle.getInt returns 0 when the stored value is not an int. A wrongly typed entry
            // therefore becomes 0 rather than the default 2.
            mainStep = bundle.getInt("mainStep");
            __result.values.put("mainStep", mainStep);
        } else {
            // Used when the key is absent, for example when the screen is opened without
            // arguments, so that instance reads as mainStep 2 and subStep 1.
            __result.values.put("mainStep", 2);
        }
        if (bundle.containsKey("subStep")) {
            int subStep;
            subStep = bundle.getInt("subStep");
            __result.values.put("subStep", subStep);
        } else {
            __result.values.put("subStep", 1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static OpenAccountStepsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OpenAccountStepsFragmentArgs __result = new OpenAccountStepsFragmentArgs();
        if (savedStateHandle.contains("mainStep")) {
            int mainStep;
            // This is an unboxing cast. A stored null throws NullPointerException and a
            // non-Integer throws ClassCastException, unlike the Bundle path, which falls back to
            // 0.
            mainStep = ((int) savedStateHandle.get("mainStep"));
            __result.values.put("mainStep", mainStep);
        } else {
            __result.values.put("mainStep", 2);
        }
        if (savedStateHandle.contains("subStep")) {
            int subStep;
            subStep = ((int) savedStateHandle.get("subStep"));
            __result.values.put("subStep", subStep);
        } else {
            __result.values.put("subStep", 1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getMainStep() {
        return (int) values.get("mainStep");
    }

    @SuppressWarnings("unchecked")
    public int getSubStep() {
        return (int) values.get("subStep");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branches matter only for an instance whose map lacks a key. Both factories
        // always set both keys, so instances built by them take the if branch.
        if (values.containsKey("mainStep")) {
            int mainStep = (int) values.get("mainStep");
            __result.putInt("mainStep", mainStep);
        } else {
            __result.putInt("mainStep", 2);
        }
        if (values.containsKey("subStep")) {
            int subStep = (int) values.get("subStep");
            __result.putInt("subStep", subStep);
        } else {
            __result.putInt("subStep", 1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (values.containsKey("mainStep")) {
            int mainStep = (int) values.get("mainStep");
            __result.set("mainStep", mainStep);
        } else {
            __result.set("mainStep", 2);
        }
        if (values.containsKey("subStep")) {
            int subStep = (int) values.get("subStep");
            __result.set("subStep", subStep);
        } else {
            __result.set("subStep", 1);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenAccountStepsFragmentArgs that = (OpenAccountStepsFragmentArgs) object;
        // Key presence is compared before values, so a key missing on one side counts as a
        // difference.
        if (values.containsKey("mainStep") != that.values.containsKey("mainStep")) {
            return false;
        }
        if (getMainStep() != that.getMainStep()) {
            return false;
        }
        if (values.containsKey("subStep") != that.values.containsKey("subStep")) {
            return false;
        }
        if (getSubStep() != that.getSubStep()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With the defaults mainStep 2 and subStep 1, the first step gives 31 * 1 + 2 = 33 and the
        // second gives 31 * 33 + 1 = 1024.
        result = 31 * result + getMainStep();
        result = 31 * result + getSubStep();
        return result;
    }

    @Override
    public String toString() {
        return "OpenAccountStepsFragmentArgs{"
                + "mainStep=" + getMainStep()
                + ", subStep=" + getSubStep()
                + "}";
    }
}
