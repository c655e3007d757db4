package ir.dorravo.internal

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): the SDK's CPU executor, one background thread.

import java.util.concurrent.Executors

private val cpu = Executors.newSingleThreadExecutor { r -> Thread(r, "dorravo-cpu").apply { isDaemon = true } }

fun cpuExecutor(task: Runnable) {
    cpu.execute(task)
}
