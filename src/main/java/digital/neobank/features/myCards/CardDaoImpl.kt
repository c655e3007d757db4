/*
 * Stores and reads two Room tables, CardProperties and BankDto, on the RenewCardDataSource
 * contract. Writes go through insertion adapters built once in init, which turn each entity into
 * positional bindings for an INSERT OR REPLACE statement. Reads prepare a SELECT, resolve column
 * indexes by name and rebuild entities row by row. Suspending calls run through performSuspending
 * on the shared RoomDatabase, while the bank list is exposed as LiveData that re-queries whenever
 * the BankDto table changes.
 */
package digital.neobank.features.myCards

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardProperties
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class CardDaoImpl(
  __db: RoomDatabase,
) : RenewCardDataSource {
  /**
   * Database on which every query and insert here runs; set once in init from the constructor
   * argument.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused for every saveBanks call; holds the insert SQL and the per-column
   * binding.
   */
  private val __bankDtoInsertionAdapter: EntityInsertAdapter<BankDto>

  private val __cardPropertiesInsertionAdapter: EntityInsertAdapter<CardProperties>

  init {
    this.__db = __db
    this.__bankDtoInsertionAdapter = object : EntityInsertAdapter<BankDto>() {
      // OR REPLACE makes a row that clashes on a unique key overwrite the stored one instead of
      // failing, so saving the same banks again updates them.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `BankDto` (`id`,`name`,`logo`,`startColor`,`endColor`,`cardPrefixes`,`bankAccountWildCard`,`shebaCodePrefix`,`accountPrefix`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list above: id is 1, name 2, and so on up
      // to accountPrefix at 9. Only name and logo may be null and get bindNull; the other text
      // fields are non-null types.
      protected override fun bind(statement: SQLiteStatement, entity: BankDto) {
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
    this.__cardPropertiesInsertionAdapter = object : EntityInsertAdapter<CardProperties>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CardProperties` (`cardNumber`,`savePropertiesPermission`,`cvv2`,`expMonth`,`expYear`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CardProperties) {
        statement.bindText(1, entity.cardNumber)
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // getCards reads any non-zero value back as true.
        val _tmp: Int = if (entity.savePropertiesPermission) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // cvv2, expMonth and expYear are nullable and stored as SQL NULL when absent, which
        // getCards maps back to null.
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
  }

  /**
   * Runs as a write inside a transaction (read-only false, transaction true) and deletes the
   * CardProperties row whose cardNumber equals the given string; if no row matches, nothing
   * changes and no error is raised.
   */
  public override suspend fun submitOtp(otp: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtCreate: SQLiteStatement = _connection.prepare("DELETE FROM  CardProperties WHERE  `cardNumber`  =?")
    try {
      val _argIndex: Int = 1
      _stmtCreate.bindText(_argIndex, otp)
      _stmtCreate.step()
    } finally {
      // Closed in finally so the prepared statement is released even if binding or stepping
      // throws.
      _stmtCreate.close()
    }
    Unit
  }

  /**
   * Inserts or replaces one CardProperties row within a write transaction, through the shared
   * adapter.
   */
  public override suspend fun saveCard(list: CardProperties): Unit = performSuspending(__db, false, true) { _connection ->
    insertCardPropertyRow(list, _connection)
    Unit
  }

  public override suspend fun getCards(): List<CardProperties> {
    val _sql: String = "select * from CardProperties"
    // Read-only and outside a transaction; returns an empty list when the table has no rows.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once, before the loop, so select * works whatever the
        // column order; a missing column throws instead of reading the wrong one.
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _columnIndexOfSavePropertiesPermission: Int = getColumnIndexOrThrow(_stmt,
            "savePropertiesPermission")
        val _columnIndexOfCvv2: Int = getColumnIndexOrThrow(_stmt, "cvv2")
        val _columnIndexOfExpMonth: Int = getColumnIndexOrThrow(_stmt, "expMonth")
        val _columnIndexOfExpYear: Int = getColumnIndexOrThrow(_stmt, "expYear")
        val _result: MutableList<CardProperties> = mutableListOf()
        while (_stmt.step()) {
          val _item: CardProperties
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          val _tmpSavePropertiesPermission: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSavePropertiesPermission).toInt()
          // Any non-zero integer reads as true: a stored 1 gives true and a stored 0 gives false.
          _tmpSavePropertiesPermission = _tmp != 0
          val _tmpCvv2: String?
          if (_stmt.isNull(_columnIndexOfCvv2)) {
            _tmpCvv2 = null
          } else {
            _tmpCvv2 = _stmt.getText(_columnIndexOfCvv2)
          }
          val _tmpExpMonth: String?
          if (_stmt.isNull(_columnIndexOfExpMonth)) {
            _tmpExpMonth = null
          } else {
            _tmpExpMonth = _stmt.getText(_columnIndexOfExpMonth)
          }
          val _tmpExpYear: String?
          if (_stmt.isNull(_columnIndexOfExpYear)) {
            _tmpExpYear = null
          } else {
            _tmpExpYear = _stmt.getText(_columnIndexOfExpYear)
          }
          _item = CardProperties(_tmpCardNumber,_tmpSavePropertiesPermission,_tmpCvv2,_tmpExpMonth,_tmpExpYear)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The whole list is written in one transaction, so either every row goes in or, if one fails,
   * none do; an empty list writes nothing.
   */
  public override suspend fun saveBanks(list: List<BankDto>): Unit = performSuspending(__db, false, true) { _connection ->
    insertBankDtoBatch(list, _connection)
    Unit
  }

  public override fun getCardStatusLiveData(): LiveData<List<BankDto>> {
    val _sql: String = "select * from BankDto"
    // The query re-runs and the LiveData emits a new list whenever the invalidation tracker sees
    // the BankDto table change, for example after saveBanks; the false flag runs each query
    // outside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("BankDto"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfStartColor: Int = getColumnIndexOrThrow(_stmt, "startColor")
        val _columnIndexOfEndColor: Int = getColumnIndexOrThrow(_stmt, "endColor")
        val _columnIndexOfCardPrefixes: Int = getColumnIndexOrThrow(_stmt, "cardPrefixes")
        val _columnIndexOfBankAccountWildCard: Int = getColumnIndexOrThrow(_stmt, "bankAccountWildCard")
        val _columnIndexOfShebaCodePrefix: Int = getColumnIndexOrThrow(_stmt, "shebaCodePrefix")
        val _columnIndexOfAccountPrefix: Int = getColumnIndexOrThrow(_stmt, "accountPrefix")
        val _result: MutableList<BankDto> = mutableListOf()
        while (_stmt.step()) {
          val _item: BankDto
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLogo: String?
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo)
          }
          val _tmpStartColor: String
          _tmpStartColor = _stmt.getText(_columnIndexOfStartColor)
          val _tmpEndColor: String
          _tmpEndColor = _stmt.getText(_columnIndexOfEndColor)
          val _tmpCardPrefixes: String
          _tmpCardPrefixes = _stmt.getText(_columnIndexOfCardPrefixes)
          val _tmpBankAccountWildCard: String
          _tmpBankAccountWildCard = _stmt.getText(_columnIndexOfBankAccountWildCard)
          val _tmpShebaCodePrefix: String
          _tmpShebaCodePrefix = _stmt.getText(_columnIndexOfShebaCodePrefix)
          val _tmpAccountPrefix: String
          _tmpAccountPrefix = _stmt.getText(_columnIndexOfAccountPrefix)
          _item = BankDto(_tmpId,_tmpName,_tmpLogo,_tmpStartColor,_tmpEndColor,_tmpCardPrefixes,_tmpBankAccountWildCard,_tmpShebaCodePrefix,_tmpAccountPrefix)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties CardProperties in a write transaction; BankDto rows stay as they are.
   */
  public override suspend fun clearData(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtCreate: SQLiteStatement = _connection.prepare("DELETE   FROM  CardProperties")
    try {
      _stmtCreate.step()
    } finally {
      _stmtCreate.close()
    }
    Unit
  }

  /**
   * Forwards to insertAllBankDtos; both use the connection handed in by the caller's transaction
   * rather than opening one of their own.
   */
  private fun insertBankDtoBatch(list: List<BankDto>, _connection: SQLiteConnection) {
    insertAllBankDtos(list, _connection)
  }

  private fun insertAllBankDtos(list: List<BankDto>, _connection: SQLiteConnection) {
    __bankDtoInsertionAdapter.insert(_connection, list)
    return Unit
  }

  private fun insertCardPropertyRow(list: CardProperties, _connection: SQLiteConnection) {
    __cardPropertiesInsertionAdapter.insert(_connection, list)
    return Unit
  }

  public companion object {
    /**
     * Empty list, because every column maps directly to text or integer and no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
