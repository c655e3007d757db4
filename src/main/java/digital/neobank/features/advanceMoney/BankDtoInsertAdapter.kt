/*
 * Binds one BankDto into Room's insert-or-replace statement for the BankDto table, so saving a
 * bank whose id already exists overwrites that row.
 */
package digital.neobank.features.advanceMoney

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.BankDto

class BankDtoInsertAdapter : EntityInsertAdapter<BankDto>() {
    public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `BankDto` (`id`,`name`,`logo`,`startColor`,`endColor`,`cardPrefixes`,`bankAccountWildCard`,`shebaCodePrefix`,`accountPrefix`) VALUES (?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Parameter indexes are 1-based and follow the column order in createQuery, from id at 1 to
     * accountPrefix at 9. Only name and logo may be null and are bound as SQL NULL; the other text
     * fields are bound as given.
     */
    public override fun bind(statement: SQLiteStatement, entity: BankDto) {
        statement.bindLong(1, entity.id)
        val name = entity.name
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
        statement.bindText(4, entity.startColor)
        statement.bindText(5, entity.endColor)
        statement.bindText(6, entity.cardPrefixes)
        statement.bindText(7, entity.bankAccountWildCard)
        statement.bindText(8, entity.shebaCodePrefix)
        statement.bindText(9, entity.accountPrefix)
    }
}
