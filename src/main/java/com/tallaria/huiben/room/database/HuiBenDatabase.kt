/*
 * Declares the Room database over Book, BookType, BookBindType and Record, exposes one DAO per
 * table, and hands out a single process-wide instance built on first use. The first getDatabase
 * call builds it from the application context, so a passed Activity is not retained, and later
 * calls return the cached object.
 */
package com.tallaria.huiben.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookBindType
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.room.dao.BookBindTypeDao
import com.tallaria.huiben.room.dao.BookDao
import com.tallaria.huiben.room.dao.BookTypeDao
import com.tallaria.huiben.room.dao.RecordDao
import com.tallaria.huiben.room.entity.Record

/**
 * No annotation processor runs: Room.databaseBuilder loads the hand-written HuiBenDatabase_Impl.
 */
@Database(entities = [Book::class, BookType::class, BookBindType::class, Record::class], version = 1, exportSchema = false)
abstract class HuiBenDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun bookTypeDao(): BookTypeDao
    abstract fun bookBindTypeDao(): BookBindTypeDao
    abstract fun recordDao(): RecordDao

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees a fully built instance; the second
         * null check inside synchronized stops two threads from each building a database.
         */
        @Volatile
        private var instance: HuiBenDatabase? = null

        // Main-thread queries are allowed: the catalogue is read on the main thread.
        fun getDatabase(context: Context): HuiBenDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, HuiBenDatabase::class.java, "huiben_database")
                .allowMainThreadQueries()
                .build()
                .also { instance = it }
        }
    }
}
