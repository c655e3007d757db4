/*
 * Static factory for two argument-free navigation directions, each only a fixed action id; the
 * private constructor keeps the class from being instantiated.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class MyEpnNavActions {

    private MyEpnNavActions() {
    }

    public static NavDirections openMyEpn() {
        return new ActionOnlyNavDirections(R.id.resId);
    }

    public static NavDirections openMyEpnSecondary() {
        return new ActionOnlyNavDirections(R.id.resMyEpnSecondary);
    }
}
