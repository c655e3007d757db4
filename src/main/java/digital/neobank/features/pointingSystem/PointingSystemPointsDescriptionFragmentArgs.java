/*
 * Reads the description screen's one argument from the Bundle that both how-to directions fill
 * under "pointInfo". That argument is the way to get or use points.
 */
package digital.neobank.features.pointingSystem;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import digital.neobank.features.points.PointingSystemInfoModel;

/** The way to get or use points that the description screen shows (written from PointingSystemPointsDescriptionFragment's call). */
public class PointingSystemPointsDescriptionFragmentArgs implements NavArgs {
    @Nullable
    private final PointingSystemInfoModel pointInfo;

    private PointingSystemPointsDescriptionFragmentArgs(@Nullable PointingSystemInfoModel pointInfo) {
        this.pointInfo = pointInfo;
    }

    @NonNull
    public static PointingSystemPointsDescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader lets getParcelable rebuild the app's own Parcelable class from the
        // bundle.
        bundle.setClassLoader(PointingSystemPointsDescriptionFragmentArgs.class.getClassLoader());
        // A bundle without "pointInfo" gives a null model instead of throwing, so callers of
        // getPointInfo must handle null.
        return new PointingSystemPointsDescriptionFragmentArgs(bundle.containsKey("pointInfo") ? bundle.getParcelable("pointInfo") : null);
    }

    @Nullable
    public PointingSystemInfoModel getPointInfo() {
        return pointInfo;
    }
}
