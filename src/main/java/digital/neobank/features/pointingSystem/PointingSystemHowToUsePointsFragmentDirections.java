/*
 * Builds the navigation action from the how-to-use-points screen to the same description screen,
 * carrying the chosen way of using points.
 */
package digital.neobank.features.pointingSystem;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import digital.neobank.R;
import digital.neobank.features.points.PointingSystemInfoModel;

/** The how-to-use screen's action to a way's description (written from PointingSystemHowToUsePointsFragment's call). */
public class PointingSystemHowToUsePointsFragmentDirections {
    private PointingSystemHowToUsePointsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPointingSystemHowToUsePointsFragmentToPointingSystemPointsDescription(@NonNull PointingSystemInfoModel pointInfo) {
        // An anonymous NavDirections pairs the fixed action id with the argument bundle. The model
        // is captured here and read only when getArguments runs.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.actionPointingSystemHowToUsePointsFragmentToPointingSystemPointsDescription;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                Bundle bundle = new Bundle();
                // "pointInfo" must match the key the description screen's args read, or that
                // screen gets a null model.
                bundle.putParcelable("pointInfo", pointInfo);
                return bundle;
            }
        };
    }
}
