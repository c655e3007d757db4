/*
 * Hands the binder from onServiceConnected to another thread through connectionQueue.
 * Disconnection is ignored.
 */
package ir.dorravo.device

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.log.Mlog
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

/**
 * Service connection that hands the connected binder over through a single-slot queue.
 */
internal class GmsServiceConnection : ServiceConnection {
    val connectionQueue: BlockingQueue<IBinder> = ArrayBlockingQueue(1)

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        try {
            // put blocks while the single slot is full, so a later binder waits until the earlier
            // one is taken; if interrupted, the binder is logged and dropped.
            connectionQueue.put(iBinder)
        } catch (e: InterruptedException) {
            Mlog.warn("Utils", "Exception trying to parse GMS connection", e)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
    }

}
