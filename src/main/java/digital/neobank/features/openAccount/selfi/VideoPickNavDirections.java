package digital.neobank.features.openAccount.selfi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import navigation.NavigationActions;
import navigation.NavigationIds;

/**
 * Static holder of the argument-free navigation actions from the video pick screen; it cannot be
 * created.
 */
public class VideoPickNavDirections {
    /**
     * Each method returns a new ActionOnlyNavDirections that carries only the action id and no
     * arguments.
     */
    public static NavDirections openFirstScreen() {
        return new ActionOnlyNavDirections(NavigationIds.videoPickFirstScreenAction);
    }

    public static NavDirections openSecondScreen() {
        return new ActionOnlyNavDirections(NavigationIds.videoPickSecondScreenAction);
    }

    public static NavDirections openThirdScreen() {
        return new ActionOnlyNavDirections(NavigationIds.videoPickThirdScreenAction);
    }

    public static NavigationActions.NavigationActionBuilder getActionBuilder() {
        return NavigationActions.actionBuilder();
    }

    private VideoPickNavDirections() {
    }
}
