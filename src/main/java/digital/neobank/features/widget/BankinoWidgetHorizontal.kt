/*
 * Does the same per-id refresh as BankinoWidget, but with the horizontal layout. Each instance
 * gets a root click that starts WidgetActivity in a new task carrying its widget id.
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

class BankinoWidgetHorizontal : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val intent = Intent(context, WidgetActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = "digital.neobank.features.widget.OPEN_$appWidgetId"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            data = Uri.parse("sampleapp://widget/h/$appWidgetId")
        }

        // With the widget id as request code and FLAG_UPDATE_CURRENT, a later refresh of the same
        // widget replaces the extras of its existing PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val views = RemoteViews(context.packageName, R.layout.res_id_widget_horizontal)
        views.setOnClickPendingIntent(R.id.resIdWidgetRoot, pendingIntent)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
