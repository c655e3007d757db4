/*
 * Supplies the session module's dependencies, with each accessor returning the result of its
 * matching static provider's get(). The same providers fill the end-detector task through inject,
 * so the task and the accessors get sessionProvider and appState from one source. Whether repeated
 * calls share one instance depends on those providers.
 */
package ir.dorravo.session.component

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.sentry.Sentry
import ir.dorravo.session.SentryDataProvider_Provider
import ir.dorravo.session.Session
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.session.Session_Provider
import ir.dorravo.session.di.AppState_Provider
import ir.dorravo.session.di.Lifecycle_Provider
import ir.dorravo.session.di.MetrixConfig_Provider
import ir.dorravo.session.di.MetrixStorage_Provider
import ir.dorravo.session.di.Sentry_Provider
import ir.dorravo.session.di.SessionComponent
import ir.dorravo.session.di.TaskScheduler_Provider
import ir.dorravo.session.SentryDataProvider
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.tasks.SessionEndDetectorTask

class SessionComponentImpl : SessionComponent {
    override fun appState(): AppState = AppState_Provider.get()

    /**
     * Sets the two fields on a task that already exists instead of building a new one, so the
     * caller passes in the instance it will run.
     */
    override fun inject(task: SessionEndDetectorTask) {
        task.sessionProvider = SessionProvider_Provider.get()
        task.appState = AppState_Provider.get()
    }

    override fun lifecycle(): Lifecycle = Lifecycle_Provider.get()

    override fun metrixConfig(): MetrixConfig = MetrixConfig_Provider.get()

    override fun metrixStorage(): MetrixStorage = MetrixStorage_Provider.get()

    override fun sentry(): Sentry = Sentry_Provider.get()

    override fun sentryDataProvider(): SentryDataProvider = SentryDataProvider_Provider.get()

    override fun session(): Session = Session_Provider.get()

    override fun sessionProvider(): SessionProvider = SessionProvider_Provider.get()

    override fun taskScheduler(): TaskScheduler = TaskScheduler_Provider.get()

    companion object Companion
}
