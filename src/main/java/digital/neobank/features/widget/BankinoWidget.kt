/*
 * Refreshes every widget instance the system passes to onUpdate. Each one gets a layout whose
 * root, when tapped, opens WidgetActivity in a new task with that widget's id as an extra.
 */
package digital.neobank.features.widget

import digital.neobank.R

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

class BankinoWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val intent = Intent(context, WidgetActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Action and data carry the widget id, so each instance's intent differs under
            // Intent.filterEquals. With the id also used as request code, widgets 3 and 5 get
            // separate PendingIntents instead of sharing one.
            action = "digital.neobank.features.widget.OPEN_$appWidgetId"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            data = Uri.parse("sampleapp://widget/$appWidgetId")
        }

        // FLAG_UPDATE_CURRENT swaps in new extras when the PendingIntent already exists. Android
        // 12 and later require the explicit mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val views = RemoteViews(context.packageName, R.layout.res_id_widget)
        views.setOnClickPendingIntent(R.id.resIdWidgetRoot, pendingIntent)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
