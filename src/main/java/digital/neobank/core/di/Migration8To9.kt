package digital.neobank.core.di

import migration.b_2
import j0.d_2

class Migration8To9 : b_2(8, 9) {

    override fun b(database: d_2) {
        // The default gives existing rows a value, satisfying NOT NULL.
        database.k0("ALTER TABLE ComingNotificationDto ADD COLUMN imageUrl TEXT NOT NULL default '' ")
    }
}
