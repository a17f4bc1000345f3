/*
 * Defines the Room database that stores SocialMediaImageInfo rows and exposes them through
 * getSocialMediaImageInfoDao. getDatabaseManager builds a new database object on every call,
 * always from the application context.
 */
package com.syvonia.photo.resizer.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [SocialMediaImageInfo::class], version = 1, exportSchema = false)
abstract class SocialMediaImageInfoDB : RoomDatabase() {
    companion object {
        private const val TAG = "SocialMediaImageInfoDB"
        private var dbName = "SocialMediaImageInfoDB"
        fun getDatabaseManager(context: Context): SocialMediaImageInfoDB {
            // Queries may run on the main thread. A version change with no migration drops and
            // recreates the tables, which discards the stored rows.
            return Room.databaseBuilder(
                context.applicationContext,
                SocialMediaImageInfoDB::class.java, dbName
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }

                })
                .build()
        }
    }

    abstract fun getSocialMediaImageInfoDao(): SocialMediaImageInfoDao
}
