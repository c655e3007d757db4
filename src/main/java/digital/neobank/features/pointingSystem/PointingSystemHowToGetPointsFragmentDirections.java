/*
 * Builds the navigation action from the how-to-get-points screen to a way's description, carrying
 * the chosen PointingSystemInfoModel.
 */
package digital.neobank.features.pointingSystem;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import digital.neobank.R;
import digital.neobank.features.points.PointingSystemInfoModel;

/** The how-to-get screen's action to a way's description (written from PointingSystemHowToGetPointsFragment's call). */
public class PointingSystemHowToGetPointsFragmentDirections {
    /**
     * Private, because the class only holds the static factory.
     */
    private PointingSystemHowToGetPointsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPointingSystemHowToGetPointsFragmentToPointingSystemPointsDescription(@NonNull PointingSystemInfoModel pointInfo) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.actionPointingSystemHowToGetPointsFragmentToPointingSystemPointsDescription;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                Bundle bundle = new Bundle();
                // Stored under "pointInfo", the key
                // PointingSystemPointsDescriptionFragmentArgs.fromBundle reads. A new Bundle is
                // built on every call, so the model is put in again each time.
                bundle.putParcelable("pointInfo", pointInfo);
                return bundle;
            }
        };
    }
}
