/*
 * Runs a quick settings tile whose click opens WidgetActivity and collapses the panel. onClick
 * builds the intent and picks a launch path by platform level. API 34 and above use a
 * PendingIntent. Lower levels use a plain intent, routed through unlockAndRun when the device is
 * locked. onStartListening refreshes the tile each time the system starts listening.
 */
package digital.neobank.features.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;

@SuppressLint({"NewApi"})
public final class Pin2TileService extends TileService {
    // Static pass-through that lets the anonymous Runnable in launchAfterUnlock reach
    // startActivityAndCollapse on this service.
    public static void launchWidgetActivity(Pin2TileService pin2TileService, Intent intent) {
        startWidgetActivity(pin2TileService, intent);
    }

    // When the device is locked, the launch waits until the user unlocks, because unlockAndRun
    // runs the Runnable only after unlocking.
    private final void launchAfterUnlock(final Intent intent) {
        if (isLocked()) {
            unlockAndRun(new Runnable() {
                public final void run() {
                    launchWidgetActivity(Pin2TileService.this, intent);
                }
            });
        } else {
            startActivityAndCollapse(intent);
        }
    }

    private final void launchPendingActivity(Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras. FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        startActivityAndCollapse(pendingIntent);
    }

    private static final void startWidgetActivity(Pin2TileService pin2TileService, Intent intent) {
        pin2TileService.startActivityAndCollapse(intent);
    }

    @Override
    public void onClick() {
        super.onClick();
        try {
            Intent intent = new Intent(this, WidgetActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Below API 24 neither branch runs, so the click does nothing. Any exception from
            // either launch path is caught and only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                launchPendingActivity(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                launchAfterUnlock(intent);
            }
        } catch (Throwable e) {
            Log.e("Pin2TileService", "Unable to launch widget activity", e);
        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        // getQsTile can return null when no tile is bound, and the update is skipped in that case.
        Tile qsTile = getQsTile();
        if (qsTile != null) {
            qsTile.updateTile();
        }
    }
}
