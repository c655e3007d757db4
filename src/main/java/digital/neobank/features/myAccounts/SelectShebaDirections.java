/*
 * Supplies a NavDirections for the actionSelectShebaScreen action, whose only argument is the
 * given type string under the key "type".
 */
package digital.neobank.features.myAccounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/** SelectShebaFragment's search: the favourite IBANs' list (its search), handed the kind of destination read. */
public class SelectShebaDirections {

    @NonNull
    public static NavDirections actionSelectShebaScreen(@NonNull String type) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.actionSelectShebaScreen;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                // A fresh Bundle is built on each call, so callers never share or change one
                // another's arguments.
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                return bundle;
            }
        };
    }
}
