/*
 * Stores bank records and card property records in a Room database and reads them back. Two insert
 * adapters are built once in init; each holds its SQL and binds entity fields to numbered
 * placeholders. The save methods pass these adapters a connection inside a writable transaction.
 * Each read prepares a select, looks up column indexes by name, steps through the rows to rebuild
 * entities, and closes the statement in a finally block. The bank list is exposed as LiveData that
 * requeries when BankDto changes, while card properties are read once per suspend call.
 */
package digital.neobank.features.cardToCard

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardProperties
import kotlin.reflect.KClass

public class CardToCardDao_Impl(
  __db: RoomDatabase,
) : CardPropertiesRepository {
  /**
   * Database that every adapter, query and LiveData here runs against; it is assigned once in
   * init.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE for CardProperties and is reused by every saveCardProperties call.
   */
  private val __insertionAdapterOfCardProperties: EntityInsertAdapter<CardProperties>

  private val __insertionAdapterOfBankDto: EntityInsertAdapter<BankDto>
  init {
    this.__db = __db
    this.__insertionAdapterOfCardProperties = object : EntityInsertAdapter<CardProperties>()
        {
        // With OR REPLACE, an insert that collides with an existing row on a key or unique
        // constraint replaces that row instead of failing.
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `CardProperties` (`cardNumber`,`savePropertiesPermission`,`cvv2`,`expMonth`,`expYear`) VALUES (?,?,?,?,?)"

        // Placeholders are 1-based and follow the column order in createQuery, so reordering one
        // side without the other writes values into the wrong columns.
        public override fun bind(statement: SQLiteStatement, entity: CardProperties) {
          statement.bindText(1, entity.cardNumber)
          // The Boolean is stored as an integer, 1 for true and 0 for false, and getCardProperties
          // reads any nonzero value back as true.
          val _tmp: Int = if (entity.savePropertiesPermission) 1 else 0
          statement.bindLong(2, _tmp.toLong())
          // Null optional fields are bound as SQL NULL rather than as text, so the reads can
          // detect them with isNull.
          val _tmpCvv2: String? = entity.cvv2
          if (_tmpCvv2 == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpCvv2)
          }
          val _tmpExpMonth: String? = entity.expMonth
          if (_tmpExpMonth == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpExpMonth)
          }
          val _tmpExpYear: String? = entity.expYear
          if (_tmpExpYear == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpExpYear)
          }
        }
      }
    this.__insertionAdapterOfBankDto = object : EntityInsertAdapter<BankDto>() {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `BankDto` (`id`,`name`,`logo`,`startColor`,`endColor`,`cardPrefixes`,`bankAccountWildCard`,`shebaCodePrefix`,`accountPrefix`) VALUES (?,?,?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: BankDto) {
          // id is bound as a 64-bit integer; name and logo may be NULL, and the other six fields
          // are always bound as text.
          statement.bindLong(1, entity.id)
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpName)
          }
          val _tmpLogo: String? = entity.logo
          if (_tmpLogo == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpLogo)
          }
          statement.bindText(4, entity.startColor)
          statement.bindText(5, entity.endColor)
          statement.bindText(6, entity.cardPrefixes)
          statement.bindText(7, entity.bankAccountWildCard)
          statement.bindText(8, entity.shebaCodePrefix)
          statement.bindText(9, entity.accountPrefix)
        }
      }
  }


  /**
   * Inserts the whole list in one writable transaction, so an exception inside the block rolls
   * back the entire batch; an empty list writes nothing.
   */
  override suspend fun saveBanks(list: List<BankDto>) {
    performSuspending(__db, false, true) { _connection ->
      __insertionAdapterOfBankDto.insert(_connection, list)
    }
  }

  /**
   * Emits all BankDto rows as a list, or an empty list when the table is empty. The invalidation
   * tracker reruns the query whenever the BankDto table changes, for example after saveBanks.
   */
  override fun getCardsLiveData(): LiveData<List<BankDto>> {
    val _sql: String = "select * from BankDto"
    return __db.invalidationTracker.createLiveData(arrayOf("BankDto"), false) { _connection ->
      val _cursor: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up once per query rather than once per row, and a missing
        // column throws instead of reading the wrong one.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfLogo: Int = getColumnIndexOrThrow(_cursor, "logo")
        val _cursorIndexOfStartColor: Int = getColumnIndexOrThrow(_cursor, "startColor")
        val _cursorIndexOfEndColor: Int = getColumnIndexOrThrow(_cursor, "endColor")
        val _cursorIndexOfCardPrefixes: Int = getColumnIndexOrThrow(_cursor, "cardPrefixes")
        val _cursorIndexOfBankAccountWildCard: Int = getColumnIndexOrThrow(_cursor,
            "bankAccountWildCard")
        val _cursorIndexOfShebaCodePrefix: Int = getColumnIndexOrThrow(_cursor,
            "shebaCodePrefix")
        val _cursorIndexOfAccountPrefix: Int = getColumnIndexOrThrow(_cursor, "accountPrefix")
        val _result: MutableList<BankDto> = mutableListOf()
        while (_cursor.step()) {
          val _item: BankDto
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          // Nullable columns are checked with isNull before they are read, so name and logo come
          // back as null rather than as text.
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getText(_cursorIndexOfName)
          }
          val _tmpLogo: String?
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null
          } else {
            _tmpLogo = _cursor.getText(_cursorIndexOfLogo)
          }
          // These six columns are read without a null check, which matches the insert adapter
          // always binding them as text.
          val _tmpStartColor: String
          _tmpStartColor = _cursor.getText(_cursorIndexOfStartColor)
          val _tmpEndColor: String
          _tmpEndColor = _cursor.getText(_cursorIndexOfEndColor)
          val _tmpCardPrefixes: String
          _tmpCardPrefixes = _cursor.getText(_cursorIndexOfCardPrefixes)
          val _tmpBankAccountWildCard: String
          _tmpBankAccountWildCard = _cursor.getText(_cursorIndexOfBankAccountWildCard)
          val _tmpShebaCodePrefix: String
          _tmpShebaCodePrefix = _cursor.getText(_cursorIndexOfShebaCodePrefix)
          val _tmpAccountPrefix: String
          _tmpAccountPrefix = _cursor.getText(_cursorIndexOfAccountPrefix)
          // Constructor arguments are positional and must stay in the same order as BankDto's
          // parameters.
          _item = BankDto(_tmpId,_tmpName,_tmpLogo,_tmpStartColor,_tmpEndColor,_tmpCardPrefixes,_tmpBankAccountWildCard,_tmpShebaCodePrefix,_tmpAccountPrefix)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a row
        // read throws.
        _cursor.close()
      }
    }
  }

  /**
   * Upserts a single record in its own writable transaction.
   */
  override suspend fun saveCardProperties(properties: CardProperties) {
    performSuspending(__db, false, true) { _connection ->
      __insertionAdapterOfCardProperties.insert(_connection, properties)
    }
  }

  /**
   * Reads all stored records once, in a read-only call without a transaction; unlike the bank
   * list, later writes are not pushed to callers.
   */
  override suspend fun getCardProperties(): List<CardProperties> {
    val _sql: String = "select * from CardProperties"
    return performSuspending(__db, true, false) { _connection ->
      val _cursor: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfCardNumber: Int = getColumnIndexOrThrow(_cursor, "cardNumber")
        val _cursorIndexOfSavePropertiesPermission: Int = getColumnIndexOrThrow(_cursor,
            "savePropertiesPermission")
        val _cursorIndexOfCvv2: Int = getColumnIndexOrThrow(_cursor, "cvv2")
        val _cursorIndexOfExpMonth: Int = getColumnIndexOrThrow(_cursor, "expMonth")
        val _cursorIndexOfExpYear: Int = getColumnIndexOrThrow(_cursor, "expYear")
        val _result: MutableList<CardProperties> = mutableListOf()
        while (_cursor.step()) {
          val _item: CardProperties
          val _tmpCardNumber: String
          _tmpCardNumber = _cursor.getText(_cursorIndexOfCardNumber)
          val _tmpSavePropertiesPermission: Boolean
          val _tmp: Int
          // For example, a stored 1 gives true, 0 gives false, and any other nonzero value, such
          // as 2, also gives true.
          _tmp = _cursor.getLong(_cursorIndexOfSavePropertiesPermission).toInt()
          _tmpSavePropertiesPermission = _tmp != 0
          val _tmpCvv2: String?
          if (_cursor.isNull(_cursorIndexOfCvv2)) {
            _tmpCvv2 = null
          } else {
            _tmpCvv2 = _cursor.getText(_cursorIndexOfCvv2)
          }
          val _tmpExpMonth: String?
          if (_cursor.isNull(_cursorIndexOfExpMonth)) {
            _tmpExpMonth = null
          } else {
            _tmpExpMonth = _cursor.getText(_cursorIndexOfExpMonth)
          }
          val _tmpExpYear: String?
          if (_cursor.isNull(_cursorIndexOfExpYear)) {
            _tmpExpYear = null
          } else {
            _tmpExpYear = _cursor.getText(_cursorIndexOfExpYear)
          }
          _item =
              CardProperties(_tmpCardNumber,_tmpSavePropertiesPermission,_tmpCvv2,_tmpExpMonth,_tmpExpYear)
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no type converters, since every field here is bound and read directly as text or as
     * an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()
  }
}
