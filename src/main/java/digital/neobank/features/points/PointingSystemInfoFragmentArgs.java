package digital.neobank.features.points;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The pointing system information screen's arguments (written from PointingSystemInformationFragment's navArgs): it reads none. */
public class PointingSystemInfoFragmentArgs implements NavArgs {
    private PointingSystemInfoFragmentArgs() {
    }

    @NonNull
    public static PointingSystemInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new PointingSystemInfoFragmentArgs();
    }
}
