/*
 * Static factory for the video pick screen's navigation: three argument-free actions, each a new
 * ActionOnlyNavDirections around a fixed action id, plus the shared graph's global action builder.
 * The private constructor prevents instances.
 */
package digital.neobank.features.openAccount.selfi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;
import digital.neobank.R;

public class VideoPickNavDirections {
    public static NavDirections openFirstScreen() {
        return new ActionOnlyNavDirections(R.id.videoPickFirstScreenAction);
    }

    public static NavDirections openSecondScreen() {
        return new ActionOnlyNavDirections(R.id.videoPickSecondScreenAction);
    }

    public static NavDirections openThirdScreen() {
        return new ActionOnlyNavDirections(R.id.videoPickThirdScreenAction);
    }

    public static NavGraphDirections.GlobalAction getActionBuilder() {
        return NavGraphDirections.globalAction();
    }

    private VideoPickNavDirections() {
    }
}
