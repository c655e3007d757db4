/*
 * Moves the schema from 10 to 11 by adding BankDto.accountPrefix as not-null text, with an
 * empty-string default for existing rows.
 */
package digital.neobank.core.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE BankDto ADD COLUMN accountPrefix TEXT NOT NULL DEFAULT ''")
    }
}
