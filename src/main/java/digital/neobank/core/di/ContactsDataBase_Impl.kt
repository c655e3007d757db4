/*
 * Implements the abstract ContactsDataBase for Room with three tables (ComingNotificationDto,
 * BankDto and CardProperties) at schema version 11. Room gets the open delegate from
 * createOpenDelegate and runs its hooks when the file is created, migrated or opened.
 * onValidateSchema compares each table on disk with its expected columns, and onOpen starts the
 * invalidation tracker that createInvalidationTracker builds over the same tables. Each DAO is
 * built lazily on the first call to its getter, receives this database and is then reused. The
 * three table names are repeated in createAllTables, dropAllTables, clearAllTables and
 * createInvalidationTracker, so all of these must change together.
 */
package digital.neobank.core.di

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import digital.neobank.features.advanceMoney.AdvanceMoneyRepository
import digital.neobank.features.advanceMoney.BankDao_Impl
import digital.neobank.features.cardToCard.CardPropertiesRepository
import digital.neobank.features.cardToCard.CardToCardDao_Impl
import digital.neobank.features.home.CardRepository
import digital.neobank.features.home.HomeDaoImpl
import digital.neobank.features.mobileBankServices.BankDtoDaoImpl
import digital.neobank.features.mobileBankServices.BankListStore
import digital.neobank.features.myAccounts.BankDtoDao
import digital.neobank.features.myCards.CardDaoImpl
import digital.neobank.features.myCards.RenewCardDataSource
import digital.neobank.features.profile.ComingNotificationDataSource
import digital.neobank.features.register.ComingNotificationDao_Impl
import digital.neobank.features.register.ComingNotificationRepository
import kotlin.reflect.KClass

class ContactsDataBase_Impl : ContactsDataBase() {
  /**
   * Built on first access and cached by the lazy delegate. This class and the one behind
   * profileDao are both named ComingNotificationDaoImpl, so the package name tells them apart.
   */
  private val firebaseNotificationDao by lazy { digital.neobank.features.firebaseNotification.ComingNotificationDaoImpl(this) }

  private val myCardsDao by lazy { CardDaoImpl(this) }

  private val mobileBankServicesDao by lazy { BankDtoDaoImpl(this) }

  private val cardToCardDao by lazy { CardToCardDao_Impl(this) }

  /**
   * The class named BankDtoDao is the implementation object here. getMyAccountsDao exposes it as
   * BankListStore, the same type the mobile-bank-services getter returns.
   */
  private val myAccountsDao by lazy { BankDtoDao(this) }

  private val advanceMoneyDao by lazy { BankDao_Impl(this) }

  private val registerDao by lazy { ComingNotificationDao_Impl(this) }

  private val profileDao by lazy { digital.neobank.features.profile.ComingNotificationDaoImpl(this) }

  private val homeDao by lazy { HomeDaoImpl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 11 is compared with the version stored in the file to decide whether migrations run.
    // Room checks the hash kept in room_master_table against these two strings when the file is
    // opened, and the first string is the one createAllTables writes.
    val _openDelegate = object : RoomOpenDelegate(11, "e38a56c7fb89fe91b601dd4211bb38f9", "ce1b058ae2c5e21b843bc3373020262d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS turns the statement into a no-op when the table is already there. The
        // columns and nullability given here must match the expected TableInfo in
        // onValidateSchema, or validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ComingNotificationDto` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `dateTime` TEXT, `isRead` INTEGER, `userNationalCode` TEXT, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BankDto` (`id` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, `startColor` TEXT NOT NULL, `endColor` TEXT NOT NULL, `cardPrefixes` TEXT NOT NULL, `bankAccountWildCard` TEXT NOT NULL, `shebaCodePrefix` TEXT NOT NULL, `accountPrefix` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CardProperties` (`cardNumber` TEXT NOT NULL, `savePropertiesPermission` INTEGER NOT NULL, `cvv2` TEXT, `expMonth` TEXT, `expYear` TEXT, PRIMARY KEY(`cardNumber`))")
        // room_master_table keeps one row under key 42 that holds the identity hash. INSERT OR
        // REPLACE overwrites that row instead of adding a second one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e38a56c7fb89fe91b601dd4211bb38f9')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the three entity tables are dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `ComingNotificationDto`")
        connection.execSQL("DROP TABLE IF EXISTS `BankDto`")
        connection.execSQL("DROP TABLE IF EXISTS `CardProperties`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
        // do nothing
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection, so observers registered with the tracker from
        // createInvalidationTracker are told about writes.
        this@ContactsDataBase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        // do nothing
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before migration statements run.
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Builds the expected shape of ComingNotificationDto one column at a time. The
        // TableInfo.Column arguments are name, SQL type, not-null flag, position in the primary
        // key (1 for the first key column, 0 for none), default value and origin. For example, id
        // is TEXT, not null and the only key column, which matches PRIMARY KEY(`id`) in
        // createAllTables.
        val _columnsComingNotificationDto = mutableMapOf<String, TableInfo.Column>()
        _columnsComingNotificationDto.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsComingNotificationDto.put("data", TableInfo.Column("data", "TEXT", true, 0, null, 1))
        _columnsComingNotificationDto.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsComingNotificationDto.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsComingNotificationDto.put("dateTime", TableInfo.Column("dateTime", "TEXT", false, 0, null, 1))
        _columnsComingNotificationDto.put("isRead", TableInfo.Column("isRead", "INTEGER", false, 0, null, 1))
        _columnsComingNotificationDto.put("userNationalCode", TableInfo.Column("userNationalCode", "TEXT", false, 0, null, 1))
        _columnsComingNotificationDto.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        // The expected table has no foreign keys and no indices.
        val _foreignKeysComingNotificationDto = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesComingNotificationDto = mutableSetOf<TableInfo.Index>()
        val _infoComingNotificationDto = TableInfo("ComingNotificationDto", _columnsComingNotificationDto, _foreignKeysComingNotificationDto, _indicesComingNotificationDto)
        // Reads the live table definition through the connection. A missing table comes back with
        // no columns, so the equality check below fails.
        val _existingComingNotificationDto = TableInfo.read(connection, "ComingNotificationDto")
        // The first mismatch returns at once, so BankDto and CardProperties are checked only after
        // this table passes. The message gives both the expected and the found definitions.
        if (!_infoComingNotificationDto.equals(_existingComingNotificationDto)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ComingNotificationDto(digital.neobank.core.util.ComingNotificationDto).
              | Expected:
              |""".trimMargin() + _infoComingNotificationDto + """
              |
              | Found:
              |""".trimMargin() + _existingComingNotificationDto)
        }
        // The same check for BankDto. accountPrefix is expected to be NOT NULL, and the 10-to-11
        // migration meets this by adding the column with an empty-string default.
        val _columnsBankDto = mutableMapOf<String, TableInfo.Column>()
        _columnsBankDto.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBankDto.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsBankDto.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null, 1))
        _columnsBankDto.put("startColor", TableInfo.Column("startColor", "TEXT", true, 0, null, 1))
        _columnsBankDto.put("endColor", TableInfo.Column("endColor", "TEXT", true, 0, null, 1))
        _columnsBankDto.put("cardPrefixes", TableInfo.Column("cardPrefixes", "TEXT", true, 0, null, 1))
        _columnsBankDto.put("bankAccountWildCard", TableInfo.Column("bankAccountWildCard", "TEXT", true, 0, null, 1))
        _columnsBankDto.put("shebaCodePrefix", TableInfo.Column("shebaCodePrefix", "TEXT", true, 0, null, 1))
        _columnsBankDto.put("accountPrefix", TableInfo.Column("accountPrefix", "TEXT", true, 0, null, 1))
        val _foreignKeysBankDto = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesBankDto = mutableSetOf<TableInfo.Index>()
        val _infoBankDto = TableInfo("BankDto", _columnsBankDto, _foreignKeysBankDto, _indicesBankDto)
        val _existingBankDto = TableInfo.read(connection, "BankDto")
        if (!_infoBankDto.equals(_existingBankDto)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |BankDto(digital.neobank.core.util.BankDto).
              | Expected:
              |""".trimMargin() + _infoBankDto + """
              |
              | Found:
              |""".trimMargin() + _existingBankDto)
        }
        // cardNumber is the only primary key column, so each card number has at most one row.
        // savePropertiesPermission is a not-null INTEGER, while cvv2 and the expiry fields may be
        // null.
        val _columnsCardProperties = mutableMapOf<String, TableInfo.Column>()
        _columnsCardProperties.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", true, 1, null, 1))
        _columnsCardProperties.put("savePropertiesPermission", TableInfo.Column("savePropertiesPermission", "INTEGER", true, 0, null, 1))
        _columnsCardProperties.put("cvv2", TableInfo.Column("cvv2", "TEXT", false, 0, null, 1))
        _columnsCardProperties.put("expMonth", TableInfo.Column("expMonth", "TEXT", false, 0, null, 1))
        _columnsCardProperties.put("expYear", TableInfo.Column("expYear", "TEXT", false, 0, null, 1))
        val _foreignKeysCardProperties = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCardProperties = mutableSetOf<TableInfo.Index>()
        val _infoCardProperties = TableInfo("CardProperties", _columnsCardProperties, _foreignKeysCardProperties, _indicesCardProperties)
        val _existingCardProperties = TableInfo.read(connection, "CardProperties")
        if (!_infoCardProperties.equals(_existingCardProperties)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CardProperties(digital.neobank.core.util.CardProperties).
              | Expected:
              |""".trimMargin() + _infoCardProperties + """
              |
              | Found:
              |""".trimMargin() + _existingCardProperties)
        }
        // Reached only when all three tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun clearAllTables() {
    // Empties the three tables in one call. The false flag says there are no foreign keys to
    // handle, which fits the empty foreign-key sets above.
    performClear(false, "ComingNotificationDto", "BankDto", "CardProperties")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views are declared, so the tracker watches the three named tables
    // directly.
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ComingNotificationDto", "BankDto", "CardProperties")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Maps each type that a DAO getter returns to the list of type-converter classes its
    // implementation reports.
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(digital.neobank.features.firebaseNotification.ComingNotificationRepository::class, digital.neobank.features.firebaseNotification.ComingNotificationDaoImpl.Companion.getMigrations())
    _typeConvertersMap.put(RenewCardDataSource::class, CardDaoImpl.Companion.getRequiredConverters())
    _typeConvertersMap.put(BankListStore::class, BankDtoDaoImpl.Companion.requiredConverters())
    _typeConvertersMap.put(CardPropertiesRepository::class, CardToCardDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(BankListStore::class, BankDtoDao.Companion.getEmptyList())
    _typeConvertersMap.put(AdvanceMoneyRepository::class, BankDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(ComingNotificationRepository::class, ComingNotificationDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(digital.neobank.features.profile.ComingNotificationDataSource::class, digital.neobank.features.profile.ComingNotificationDaoImpl.Companion.getEmptyList())
    _typeConvertersMap.put(CardRepository::class, HomeDaoImpl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No automatic migrations are declared, so no AutoMigrationSpec classes are required.
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns an empty list whatever specs are passed in.
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Each getter returns its cached lazy DAO typed as the interface the abstract database declares,
   * so callers never deal with the implementation class.
   */
  public override fun getFirebaseNotificationDao(): digital.neobank.features.firebaseNotification.ComingNotificationRepository = firebaseNotificationDao

  public override fun getMyCardsDao(): RenewCardDataSource = myCardsDao

  public override fun getMobileBankServicesDao(): BankListStore = mobileBankServicesDao

  public override fun getCardToCardDao(): CardPropertiesRepository = cardToCardDao

  public override fun getMyAccountsDao(): BankListStore = myAccountsDao

  public override fun getAdvanceMoneyDao(): AdvanceMoneyRepository = advanceMoneyDao

  public override fun getRegisterDao(): ComingNotificationRepository = registerDao

  public override fun getProfileDao(): ComingNotificationDataSource = profileDao

  public override fun getHomeDao(): CardRepository = homeDao
}
