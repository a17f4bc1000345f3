/*
 * Room database that holds only the CompressionTask table, at schema version 1, opened by name
 * through a static builder.
 */
package com.syvonia.photo.resizer.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [CompressionTask::class], version = 1, exportSchema = false)
abstract class CompressionTaskDB : RoomDatabase() {

    abstract fun getCompressionTaskDao(): CompressionTaskDao

    companion object {

        private const val TAG = "CompressionTaskDB"

        private var dbName: String = "CompressionTaskDB"
        /**
         * Each call builds a new database instance on the application context. Main-thread queries
         * are allowed, which the synchronous DAO calls in the Application's onCreate rely on. A
         * version bump without a migration drops and recreates the table, losing stored tasks.
         */
        fun getDatabaseManager(context: Context): CompressionTaskDB {
            return Room.databaseBuilder(context.applicationContext, CompressionTaskDB::class.java, dbName)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addCallback(
                    object : Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                        }

                        override fun onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                        }
                    }
                )
                .build()
        }
    }
}
