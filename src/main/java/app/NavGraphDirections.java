package app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/**
 * The satna-plus graph's global action, as Safe Args would generate it from the graph (this build
 * runs no Safe Args). The satna-plus Directions classes hand it out; no screen navigates by it yet.
 */
public class NavGraphDirections {
    private NavGraphDirections() {
    }

    @NonNull
    public static GlobalAction globalAction() {
        return new GlobalAction();
    }

    public static class GlobalAction implements NavDirections {
        @Override
        public int getActionId() {
            return R.id.globalAction;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return new Bundle();
        }
    }
}
