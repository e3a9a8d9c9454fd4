package com.tallaria.huiben.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaria.huiben.logic.model.BookBindType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `BookBindType` table, written by hand in the shape Room 2.4 generates. Every
 * method runs synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookBindTypeDao_Impl implements BookBindTypeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BookBindType> __insertionAdapterOfBookBindType;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookBindType;

    public BookBindTypeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookBindType = new EntityInsertionAdapter<BookBindType>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is written as NULL, so the database assigns one.
                return "INSERT OR ABORT INTO `BookBindType` (`book_id`,`gate_id`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookBindType value) {
                stmt.bindLong(1, value.getBook_id());
                stmt.bindLong(2, value.getGate_id());
                stmt.bindLong(3, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAllBookBindType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from BookBindType";
            }
        };
    }

    @Override
    public void insertBookBindType(final BookBindType bookBindType) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBookBindType.insert(bookBindType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllBookBindType() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookBindType.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllBookBindType.release(_stmt);
        }
    }

    @Override
    public List<BookBindType> loadAllBookBindType() {
        final String _sql = "select * from BookBindType";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return query(_statement);
    }

    @Override
    public List<BookBindType> loadBooksByType(final int value) {
        final String _sql = "select * from BookBindType where gate_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, value);
        return query(_statement);
    }

    // Both loaders read the same columns, so they share this cursor walk. The pooled query is
    // released here.
    private List<BookBindType> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gate_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<BookBindType> _result = new ArrayList<BookBindType>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BookBindType _item;
                final int _tmpBook_id;
                _tmpBook_id = _cursor.getInt(_cursorIndexOfBookId);
                final int _tmpGate_id;
                _tmpGate_id = _cursor.getInt(_cursorIndexOfGateId);
                _item = new BookBindType(_tmpBook_id,_tmpGate_id);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
