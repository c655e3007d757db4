/*
 * Moves the schema from 8 to 9 by adding ComingNotificationDto.imageUrl as not-null text, with an
 * empty-string default for existing rows.
 */
package digital.neobank.core.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ComingNotificationDto ADD COLUMN imageUrl TEXT NOT NULL default '' ")
    }
}
