/*
 * Implements BookTypeDao directly against a RoomDatabase. The constructor builds one insertion
 * adapter and one shared delete statement, and each DAO method either wraps its write in a
 * transaction or walks a cursor for reads. Each write checks assertNotSuspendingTransaction,
 * begins a transaction, marks it successful only after the statement ran, and ends it in finally,
 * so a thrown exception rolls the work back. The pooled read query is released together with its
 * cursor.
 */
package com.tallaria.huiben.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaria.huiben.logic.model.BookType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `BookType` table, written by hand in the shape Room 2.4 generates. Every method
 * runs synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookTypeDao_Impl implements BookTypeDao {
    // The database every statement runs against; it also owns the transactions the write methods
    // open.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BookType> __insertionAdapterOfBookType;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookType;

    public BookTypeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookType = new EntityInsertionAdapter<BookType>(__db) {
            // OR ABORT: a row whose id already exists makes the insert throw, and the surrounding
            // transaction rolls back.
            @Override
            public String createQuery() {
                // An id of 0 is written as NULL, so the database assigns one.
                return "INSERT OR ABORT INTO `BookType` (`name`,`code`,`img`,`value`,`upval`,`sort`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            // Positions 1 to 7 follow the column order of the INSERT; the nullable strings are
            // bound with bindNull when absent, so the column stores SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, BookType value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                if (value.getImg() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImg());
                }
                // Example: a BookType with value 3, upval 1, sort 2 and id 0 binds 3, 1, 2 and 0,
                // and nullif then turns the 0 into NULL.
                stmt.bindLong(4, value.getValue());
                stmt.bindLong(5, value.getUpval());
                stmt.bindLong(6, value.getSort());
                stmt.bindLong(7, value.getId());
            }
        };
        // Compiled once and reused; each call acquires it before use and must release it
        // afterwards.
        this.__preparedStmtOfDeleteAllBookType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from BookType";
            }
        };
    }

    @Override
    public void insertBookType(final BookType bookType) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBookType.insert(bookType);
            // Marked successful only after the insert returns; if insert throws, endTransaction
            // rolls the row back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllBookType() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released in finally after endTransaction, so
        // it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookType.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; on an empty table nothing changes and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllBookType.release(_stmt);
        }
    }

    @Override
    public List<BookType> loadAllBookType() {
        final String _sql = "select * from BookType";
        // No bind arguments; the pooled query object is released in the finally block together
        // with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfUpval = CursorUtil.getColumnIndexOrThrow(_cursor, "upval");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized to the row count; an empty table yields an empty list, never null.
            final List<BookType> _result = new ArrayList<BookType>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BookType _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                    _tmpImg = null;
                } else {
                    _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                final int _tmpUpval;
                _tmpUpval = _cursor.getInt(_cursorIndexOfUpval);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                // id is not a constructor argument, so it is set after construction from the same
                // row.
                _item = new BookType(_tmpName,_tmpCode,_tmpImg,_tmpValue,_tmpUpval,_tmpSort);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // None of these columns needs a type converter, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
