/*
 * Keeps a list of bank records in a Room SQLite table named BankDto and serves it as the
 * BankListStore. Writes go through one insert adapter whose statement replaces any row it
 * conflicts with. Reads run the same select-all query in two ways: as LiveData that runs again
 * whenever the BankDto table is invalidated, or as a blocking call. Both readers find columns by
 * name and build each BankDto from nine values, in the order of its constructor; only name and
 * logo may come back null.
 */
package digital.neobank.features.myAccounts

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.BankDto
import digital.neobank.features.mobileBankServices.BankListStore
import kotlin.reflect.KClass

/**
 * The RoomDatabase passed in is the only state kept; every query and write is run through it.
 */
class BankDtoDao(__db: RoomDatabase): BankListStore{
    private val database: RoomDatabase = __db

    /**
     * The nine placeholders are filled by position, starting at 1, so the order in bind must match
     * the column list in createQuery.
     */
    private val insertionAdapter = object : EntityInsertAdapter<BankDto>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `BankDto` " +
                "(`id`,`name`,`logo`,`startColor`,`endColor`,`cardPrefixes`,`bankAccountWildCard`,`shebaCodePrefix`,`accountPrefix`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Binding is positional: id goes to 1, name to 2, logo to 3, and so on up to accountPrefix
        // at 9.
        override fun bind(statement: SQLiteStatement, entity: BankDto) {
            statement.bindLong(1, entity.id)
            val name = entity.name
            // A null name is stored as SQL NULL rather than text, so readers can tell it apart
            // with isNull.
            if (name == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, name)
            }
            val logo = entity.logo
            if (logo == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, logo)
            }
            // The last six values are bound as text with no null check, so each is expected to be
            // present for every record.
            statement.bindText(4, entity.startColor)
            statement.bindText(5, entity.endColor)
            statement.bindText(6, entity.cardPrefixes)
            statement.bindText(7, entity.bankAccountWildCard)
            statement.bindText(8, entity.shebaCodePrefix)
            statement.bindText(9, entity.accountPrefix)
        }
    }

    /**
     * The table array tells the invalidation tracker which table to watch, so a saveBanks call
     * makes observers receive a fresh list; the false argument runs the query outside a
     * transaction.
     */
    override fun getBanksLiveData(): LiveData<List<BankDto>> {
        val _statement = "select * from BankDto"
        return database.invalidationTracker.createLiveData(arrayOf("BankDto"), false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_statement)
            try {
                // Indexes are looked up by column name once per query run, so the column order in
                // the table does not matter; a missing column throws before any row is read.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfLogo = getColumnIndexOrThrow(_stmt, "logo")
                val _columnIndexOfStartColor = getColumnIndexOrThrow(_stmt, "startColor")
                val _columnIndexOfEndColor = getColumnIndexOrThrow(_stmt, "endColor")
                val _columnIndexOfCardPrefixes = getColumnIndexOrThrow(_stmt, "cardPrefixes")
                val _columnIndexOfBankAccountWildCard =
                    getColumnIndexOrThrow(_stmt, "bankAccountWildCard")
                val _columnIndexOfShebaCodePrefix = getColumnIndexOrThrow(_stmt, "shebaCodePrefix")
                val _columnIndexOfAccountPrefix = getColumnIndexOrThrow(_stmt, "accountPrefix")
                val _result = mutableListOf<BankDto>()
                // step returns false once the rows run out, so an empty table gives an empty list
                // rather than null.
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
                    // These six columns are read directly, matching the non-null text binding used
                    // on insert.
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
                    _item =
                        BankDto(
                            _tmpId,
                            _tmpName,
                            _tmpLogo,
                            _tmpStartColor,
                            _tmpEndColor,
                            _tmpCardPrefixes,
                            _tmpBankAccountWildCard,
                            _tmpShebaCodePrefix,
                            _tmpAccountPrefix
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The call runs with read-only set to false and inside a transaction, so the whole list is
     * written as one unit. An empty list writes nothing. If two entries conflict, the later one
     * replaces the earlier.
     */
    override suspend fun saveBanks(objects: List<BankDto>) {
        return performSuspending(this.database, false, true) { _connection ->
            insertionAdapter.insert(_connection, objects)
        }
    }

    /**
     * Runs the same select-all query once as a read-only call outside a transaction, and blocks
     * the calling thread until the list is built. It does not watch the table for later changes.
     */
    override fun getBanks(): List<BankDto> {
        val _statement = "select * from BankDto"
        return performBlocking(this.database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_statement)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
                val _columnIndexOfStartColor: Int = getColumnIndexOrThrow(_stmt, "startColor")
                val _columnIndexOfEndColor: Int = getColumnIndexOrThrow(_stmt, "endColor")
                val _columnIndexOfCardPrefixes: Int = getColumnIndexOrThrow(_stmt, "cardPrefixes")
                val _columnIndexOfBankAccountWildCard: Int =
                    getColumnIndexOrThrow(_stmt, "bankAccountWildCard")
                val _columnIndexOfShebaCodePrefix: Int =
                    getColumnIndexOrThrow(_stmt, "shebaCodePrefix")
                val _columnIndexOfAccountPrefix: Int = getColumnIndexOrThrow(_stmt, "accountPrefix")
                val _result: MutableList<BankDto> = mutableListOf()
                while (_stmt.step()) {
                    val _item: BankDto
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String?
                    val _tmp: Int?
                    _tmp = if (_stmt.isNull(_columnIndexOfName)) null else 1
                    if (_tmp == null) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpLogo: String?
                    val _tmp_1: Int?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfLogo)) null else 1
                    if (_tmp_1 == null) {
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
                    // Values are passed by position, so this order has to follow the BankDto
                    // constructor.
                    _item = BankDto(
                        _tmpId, _tmpName, _tmpLogo, _tmpStartColor,
                        _tmpEndColor, _tmpCardPrefixes, _tmpBankAccountWildCard,
                        _tmpShebaCodePrefix, _tmpAccountPrefix
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed even if a getText or constructor call throws while
                // mapping a row.
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * Returns an empty list of class references on each call; it reads and holds no data.
         */
        fun getEmptyList() = emptyList<KClass<*>>()
    }
}
