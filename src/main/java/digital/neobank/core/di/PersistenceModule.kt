/*
 * Registers Koin singletons for a default SharedPreferences and nine DAOs, all of which come from
 * one Room database. Each single definition calls a public provide function. That delegates to a
 * private create function, which resolves Context from the Koin scope and reads one DAO property
 * off the database returned by getDatabase. Koin caches each single's result, and getDatabase
 * caches the database, so every DAO shares one instance. The ParametersHolder is passed down the
 * chain but never read.
 */
package digital.neobank.core.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.room.migration.Migration
import digital.neobank.features.advanceMoney.AdvanceMoneyRepository
import digital.neobank.features.cardToCard.CardPropertiesRepository
import digital.neobank.features.firebaseNotification.ComingNotificationRepository
import digital.neobank.features.home.CardRepository
import digital.neobank.features.mobileBankServices.BankListStore
import digital.neobank.features.myCards.RenewCardDataSource
import digital.neobank.features.profile.ComingNotificationDataSource
import digital.neobank.features.register.ComingNotificationRepository as SignUpDao
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/** The Koin module that AndroidApplication starts. */
val PersistenceModule: Module = Persistence.getModule()

object Persistence {
    const val defaultPrefKey = "DEFAULT_PREF"

    const val notificationDaoKey = "NOTIFICATION_DAO"

    const val mobileBankServicesDaoKey = "MOBILE_BANK_SERVICES_DAO"

    const val cardsDaoKey = "CARDS_DAO"

    const val cardsToCardsDaoKey = "CARDS_TO_CARDS_DAO"

    const val accountsDaoKey = "ACCOUNTS_DAO"

    const val advanceMoneyDaoKey = "ADVANCE_MONEY_DAO"

    const val signUpDaoKey = "SIGN_UP_DAO"

    const val profileDaoKey = "PROFILE_DAO"

    const val homeDaoKey = "HOME_DAO"

    // Set once inside getDatabase under the class lock and never reset; isInitialized tells
    // whether the database has been built.
    private lateinit var instance: ContactsDataBase

    // Created when the object initializes, and the same instance is both handed to the Room
    // builder and returned by getMigration1.
    private val migration1 = Migration8To9()

    private val migration2 = Migration10To11()

    // Consumers must inject with the same named qualifier, since every definition is keyed by one
    // of the constants above; `it` is the Koin ParametersHolder.
    private val module: Module = module {
        single(named(defaultPrefKey)) {
            provideSharedPreferences(this, it)
        }

        single(named(notificationDaoKey)) {
            provideNotificationDao(this, it)
        }

        single(named(cardsDaoKey)) {
            provideCardsDao(this, it)
        }

        single(named(mobileBankServicesDaoKey)) {
            provideMobileBankServicesDao(this, it)
        }


        single(named(cardsToCardsDaoKey)) {
            provideCardToCardDao(this, it)
        }


        // This and the mobile bank services definition both produce BankListStore, so only the
        // qualifier tells them apart at injection.
        single(named(accountsDaoKey)) {
            provideAccountsDao(this, it)
        }

        single(named(advanceMoneyDaoKey)) {
            provideAdvanceMoneyDao(this, it)
        }

        // SignUpDao is an import alias for the register feature's ComingNotificationRepository, a
        // different type from the firebase notification one bound under notificationDaoKey.
        single(named(signUpDaoKey)) {
            provideSignUpDao(this, it)
        }

        single(named(profileDaoKey)) {
            provideProfileDao(this, it)
        }

        single(named(homeDaoKey)) {
            provideHomeDao(this, it)
        }
    }

    const val withdrawDaoKey = "WITHDRAW_DAO"

    const val customPrefKey = "CUSTOM_PREF"

    const val reportsDaoKey = "REPORTS_DAO"

    fun provideSharedPreferences(scope: Scope, params: ParametersHolder): SharedPreferences {
        return createSharedPreferences(scope, params)
    }

    fun provideMobileBankServicesDao(scope: Scope, params: ParametersHolder): BankListStore {
        return createMobileBankServicesDao(scope, params)
    }

    private fun createSharedPreferences(scope: Scope, params: ParametersHolder): SharedPreferences {
        // Reads the app's default preferences file through the Context registered in Koin;
        // resolution fails if no Context is defined.
        return PreferenceManager.getDefaultSharedPreferences(scope.get(Context::class, null, null))
    }

    private fun createNotificationDao(scope: Scope, params: ParametersHolder): ComingNotificationRepository {
        // Passing null qualifier and parameters resolves the unqualified Context definition.
        return getDatabase(scope.get(Context::class, null, null))
            .firebaseNotificationDao
    }

    private fun createCardsDao(scope: Scope, params: ParametersHolder): RenewCardDataSource {
        return getDatabase(scope.get(Context::class, null, null))
            .myCardsDao
    }

    private fun createMobileBankServicesDao(scope: Scope, params: ParametersHolder): BankListStore {
        return getDatabase(scope.get(Context::class, null, null)).mobileBankServicesDao
    }


    fun provideCardToCardDao(scope: Scope, params: ParametersHolder): CardPropertiesRepository {
        return createCardToCardDao(scope, params)
    }


    fun provideNotificationDao(scope: Scope, params: ParametersHolder): ComingNotificationRepository {
        return createNotificationDao(scope, params)
    }

    fun provideCardsDao(scope: Scope, params: ParametersHolder): RenewCardDataSource {
        return createCardsDao(scope, params)
    }

    private fun createCardToCardDao(scope: Scope, params: ParametersHolder): CardPropertiesRepository {
        return getDatabase(scope.get(Context::class, null, null)).cardToCardDao
    }


    fun provideAccountsDao(scope: Scope, params: ParametersHolder): BankListStore {
        return createAccountsDao(scope, params)
    }

    fun provideAdvanceMoneyDao(scope: Scope, params: ParametersHolder): AdvanceMoneyRepository {
        return createAdvanceMoneyDao(scope, params)
    }

    fun provideSignUpDao(scope: Scope, params: ParametersHolder): SignUpDao {
        return createSignUpDao(scope, params)
    }

    fun provideProfileDao(scope: Scope, params: ParametersHolder): ComingNotificationDataSource {
        return createProfileDao(scope, params)
    }

    fun provideHomeDao(scope: Scope, params: ParametersHolder): CardRepository {
        return createHomeDao(scope, params)
    }

    private fun createAccountsDao(scope: Scope, params: ParametersHolder): BankListStore {
        return getDatabase(scope.get(Context::class, null, null))
            .myAccountsDao
    }

    private fun createAdvanceMoneyDao(
        scope: Scope,
        params: ParametersHolder
    ): AdvanceMoneyRepository {
        return getDatabase(scope.get(Context::class, null, null))
            .advanceMoneyDao
    }

    private fun createSignUpDao(scope: Scope, params: ParametersHolder): SignUpDao {
        return getDatabase(scope.get(Context::class, null, null)).registerDao
    }

    private fun createProfileDao(scope: Scope, params: ParametersHolder): ComingNotificationDataSource {
        return getDatabase(scope.get(Context::class, null, null)).profileDao
    }

    private fun createHomeDao(scope: Scope, params: ParametersHolder): CardRepository {
        return getDatabase(scope.get(Context::class, null, null)).homeDao
    }


    // Builds the shared database once, on first use
    fun getDatabase(context: Context): ContactsDataBase {
        // Locking on the class object makes concurrent first callers wait, so only one of them
        // builds the database and the rest reuse it.
        synchronized(ContactsDataBase::class.java) {
            if (!::instance.isInitialized)
                // applicationContext keeps the database from holding an Activity. Both migrations
                // are registered, and fallbackToDestructiveMigration means an upgrade with no
                // registered path drops and recreates the tables, losing their data, instead of
                // throwing.
                instance = Room
                    .databaseBuilder(
                        context.applicationContext,
                        ContactsDataBase::class.java,
                        "contacts_db"
                    )
                    .addMigrations(migration1)
                    .addMigrations(migration2)
                    .fallbackToDestructiveMigration()
                    .build()
        }

        // Runs after the lock is released, returning the instance built by this call or an earlier
        // one.
        return instance
    }

    fun getModule(): Module = module

    // Returns the same Migration object the builder received, not a fresh one.
    fun getMigration2(): Migration = migration2

    fun getMigration1(): Migration = migration1
}
