/*
 * Room migrations that step the schema from version 1 to 5, one version at a time. Room applies
 * them only when they are added to the database builder, so existing installs can reach the
 * version AppDatabase declares.
 */
package velrerex.consumer.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Drops the inbox table that the 1→2 step created; IF EXISTS keeps this from failing when
        // the table was never made.
        database.execSQL("DROP TABLE IF EXISTS `inbox`")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The composite key on listing_id and type allows one row per listing and lead type. This
        // DDL must match the CtrLead entity, or Room's schema check fails after migrating.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ctr_lead` (`listing_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`listing_id`, `type`))")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS lets this step pass on databases where any of these chat tables is absent.
        database.execSQL("DROP TABLE IF EXISTS chat_dialog")
        database.execSQL("DROP TABLE IF EXISTS chat_msg")
        database.execSQL("DROP TABLE IF EXISTS chat_photo")
    }
}

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `inbox` (`id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `sent_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, `body` TEXT NOT NULL, `web_url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `read_status` INTEGER NOT NULL, `category` TEXT NOT NULL)")
    }
}
