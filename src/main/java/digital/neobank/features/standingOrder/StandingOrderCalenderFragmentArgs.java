/*
 * Holds the three optional string arguments of the calendar fragment (startDate, endDate, today)
 * in one map and converts them to and from a Bundle or a SavedStateHandle. Both factory methods
 * put all three keys, with null for any that are absent, so later conversions always write every
 * key. equals, hashCode and toString all read through the getters, so they see the same values the
 * fragment receives.
 */
package digital.neobank.features.standingOrder;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class StandingOrderCalenderFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; values are Strings or null.
     */
    private final HashMap arguments = new HashMap();

    private StandingOrderCalenderFragmentArgs() {
    }

    /**
     * Copies the given map so later changes to it do not reach this instance.
     */
    private StandingOrderCalenderFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    public static StandingOrderCalenderFragmentArgs fromBundle(Bundle bundle) {
        StandingOrderCalenderFragmentArgs standingOrderCalenderFragmentArgs = new StandingOrderCalenderFragmentArgs();
        // Presence of startDate is checked by the shared helper, while endDate and today use
        // Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(StandingOrderCalenderFragmentArgs.class, bundle, "startDate")) {
            String string = bundle.getString("startDate");
            standingOrderCalenderFragmentArgs.arguments.put("startDate", string);
        } else {
            // An absent key is stored as null rather than left out, so containsKey later stays
            // true for all three.
            standingOrderCalenderFragmentArgs.arguments.put("startDate", null);
        }
        if (bundle.containsKey("endDate")) {
            String string2 = bundle.getString("endDate");
            standingOrderCalenderFragmentArgs.arguments.put("endDate", string2);
        } else {
            standingOrderCalenderFragmentArgs.arguments.put("endDate", null);
        }
        if (bundle.containsKey("today")) {
            String string3 = bundle.getString("today");
            standingOrderCalenderFragmentArgs.arguments.put("today", string3);
        } else {
            standingOrderCalenderFragmentArgs.arguments.put("today", null);
        }
        return standingOrderCalenderFragmentArgs;
    }

    /**
     * Same shape as fromBundle; a value of another type under one of these keys throws
     * ClassCastException at the cast.
     */
    public static StandingOrderCalenderFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        StandingOrderCalenderFragmentArgs standingOrderCalenderFragmentArgs = new StandingOrderCalenderFragmentArgs();
        if (savedStateHandle.contains("startDate")) {
            String str = (String) savedStateHandle.get("startDate");
            standingOrderCalenderFragmentArgs.arguments.put("startDate", str);
        } else {
            standingOrderCalenderFragmentArgs.arguments.put("startDate", null);
        }
        if (savedStateHandle.contains("endDate")) {
            String str2 = (String) savedStateHandle.get("endDate");
            standingOrderCalenderFragmentArgs.arguments.put("endDate", str2);
        } else {
            standingOrderCalenderFragmentArgs.arguments.put("endDate", null);
        }
        if (savedStateHandle.contains("today")) {
            String str3 = (String) savedStateHandle.get("today");
            standingOrderCalenderFragmentArgs.arguments.put("today", str3);
        } else {
            standingOrderCalenderFragmentArgs.arguments.put("today", null);
        }
        return standingOrderCalenderFragmentArgs;
    }

    public String getEndDate() {
        return (String) this.arguments.get("endDate");
    }

    public String getStartDate() {
        return (String) this.arguments.get("startDate");
    }

    public String getToday() {
        return (String) this.arguments.get("today");
    }

    /**
     * Writes all three keys even when null, so a fragment reading this Bundle finds every key
     * present.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("startDate")) {
            bundle.putString("startDate", (String) this.arguments.get("startDate"));
        } else {
            bundle.putString("startDate", null);
        }
        if (this.arguments.containsKey("endDate")) {
            bundle.putString("endDate", (String) this.arguments.get("endDate"));
        } else {
            bundle.putString("endDate", null);
        }
        if (this.arguments.containsKey("today")) {
            bundle.putString("today", (String) this.arguments.get("today"));
        } else {
            bundle.putString("today", null);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, again setting every key including null ones.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("startDate")) {
            savedStateHandle.set("startDate", (String) this.arguments.get("startDate"));
        } else {
            savedStateHandle.set("startDate", null);
        }
        if (this.arguments.containsKey("endDate")) {
            savedStateHandle.set("endDate", (String) this.arguments.get("endDate"));
        } else {
            savedStateHandle.set("endDate", null);
        }
        if (this.arguments.containsKey("today")) {
            savedStateHandle.set("today", (String) this.arguments.get("today"));
        } else {
            savedStateHandle.set("today", null);
        }
        return savedStateHandle;
    }

    /**
     * Two instances match only when each key is present in both or neither and its values are
     * equal, nulls included.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StandingOrderCalenderFragmentArgs.class != obj.getClass()) {
            return false;
        }
        StandingOrderCalenderFragmentArgs standingOrderCalenderFragmentArgs = (StandingOrderCalenderFragmentArgs) obj;
        if (this.arguments.containsKey("startDate") != standingOrderCalenderFragmentArgs.arguments.containsKey("startDate")) {
            return false;
        }
        // Null start dates match only each other; otherwise String.equals decides.
        if (getStartDate() == null ? standingOrderCalenderFragmentArgs.getStartDate() != null : !getStartDate().equals(standingOrderCalenderFragmentArgs.getStartDate())) {
            return false;
        }
        if (this.arguments.containsKey("endDate") != standingOrderCalenderFragmentArgs.arguments.containsKey("endDate")) {
            return false;
        }
        if (getEndDate() == null ? standingOrderCalenderFragmentArgs.getEndDate() != null : !getEndDate().equals(standingOrderCalenderFragmentArgs.getEndDate())) {
            return false;
        }
        if (this.arguments.containsKey("today") != standingOrderCalenderFragmentArgs.arguments.containsKey("today")) {
            return false;
        }
        return getToday() == null ? standingOrderCalenderFragmentArgs.getToday() == null : getToday().equals(standingOrderCalenderFragmentArgs.getToday());
    }

    /**
     * Folds the three values with base 31, counting null as 0; with all three null the result is
     * (31*31 + 0)*31 + 0 = 29791.
     */
    public int hashCode() {
        return (((((getStartDate() != null ? getStartDate().hashCode() : 0) + 31) * 31) + (getEndDate() != null ? getEndDate().hashCode() : 0)) * 31) + (getToday() != null ? getToday().hashCode() : 0);
    }

    /**
     * Prints null values as the text null.
     */
    public String toString() {
        return "StandingOrderCalenderFragmentArgs{startDate=" + getStartDate() + ", endDate=" + getEndDate() + ", today=" + getToday() + "}";
    }
}
