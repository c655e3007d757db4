/*
 * Saves, lists and deletes card details in a Room database table named CardProperties, using
 * hand-written SQLite statements. loadCards reads every row on a read-only connection and turns
 * each row into a CardProperties. removeCard deletes rows by card number inside a write
 * transaction. The nested adapter holds the insert-or-replace statement that saves a card. In both
 * directions the permission flag is stored as a 0/1 integer, and missing optional fields are
 * stored as SQL NULL.
 */
package digital.neobank.features.home

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.CardProperties
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class HomeDaoImpl(
  private val __db: RoomDatabase,
) : CardRepository {
  /**
   * Saves a card with the adapter's INSERT OR REPLACE statement, so a row that clashes with an
   * existing one on a unique column replaces it instead of failing.
   */
  private val __insertionAdapterOfCardProperties: EntityInsertAdapter<CardProperties> =
      CardPropertiesInsertionAdapter()

  /**
   * Runs on a read-only connection outside a transaction. An empty table gives an empty list.
   */
  override suspend fun loadCards(): List<CardProperties> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "select * from CardProperties"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Each column index is looked up once before the loop. A missing column throws before any
      // row is read.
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
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        _tmp = _stmt.getLong(_columnIndexOfSavePropertiesPermission).toInt()
        _tmpSavePropertiesPermission = _tmp != 0
        // Each of the three optional columns is checked with isNull first, so a NULL stays null
        // instead of being read as text.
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
        _item =
            CardProperties(_tmpCardNumber,_tmpSavePropertiesPermission,_tmpCvv2,_tmpExpMonth,_tmpExpYear)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs on a writable connection inside a transaction. Only cardNumber is matched, so the other
   * fields of the passed object play no part, and if no row matches, nothing is deleted.
   */
  override suspend fun removeCard(cardProperties: CardProperties): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `CardProperties` WHERE `cardNumber` = ?")
    try {
      _stmt.bindText(1, cardProperties.cardNumber)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private class CardPropertiesInsertionAdapter : EntityInsertAdapter<CardProperties>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CardProperties` (`cardNumber`,`savePropertiesPermission`,`cvv2`,`expMonth`,`expYear`) VALUES (?,?,?,?,?)"

    /**
     * Bind positions 1 to 5 follow the column order in createQuery. The flag becomes 1 or 0, and
     * each null optional field is bound as NULL.
     */
    protected override fun bind(statement: SQLiteStatement, entity: CardProperties) {
      statement.bindText(1, entity.cardNumber)
      val _tmp: Int = if (entity.savePropertiesPermission) 1 else 0
      statement.bindLong(2, _tmp.toLong())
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

  companion object {
    /**
     * Returns an empty list because every column maps straight to a String, String? or Boolean
     * without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
