/*
 * Implements RecordDao against a RoomDatabase. The constructor builds an insertion adapter, an
 * update adapter and two shared delete statements. Each write follows the same order: assert no
 * suspending transaction, begin, run, mark successful, and end in finally. A delete statement is
 * bound before the transaction opens and released only after it ends. Both loaders acquire a
 * pooled query, bind their arguments and pass it to query(), which walks the cursor and releases
 * the query.
 */
package com.tallaria.huiben.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaria.huiben.room.entity.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `Record` table, written by hand in the shape Room 2.4 generates. Every method
 * runs synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
    private final RoomDatabase __db;

    // Binds a Record's fields in column order; insert() runs it inside the caller's transaction.
    private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

    // Matches rows by `id`.
    private final EntityDeletionOrUpdateAdapter<Record> __updateAdapterOfRecord;

    // Deletes by type alone; acquired and released around each deleteRecordByType call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecordByType;

    // Deletes by type and bookCode together; acquired and released around each deleteRecord call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

    public RecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
            // OR ABORT: a row whose id already exists makes the insert throw, and the surrounding
            // transaction rolls back.
            @Override
            public String createQuery() {
                // An id of 0 is written as NULL, so the database assigns one.
                return "INSERT OR ABORT INTO `Record` (`type`,`bookCode`,`time`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Record value) {
                // Example: a Record of type 1, bookCode "A1", time 1000 and id 0 binds 1, "A1",
                // 1000 and 0, and nullif stores NULL so the database generates the id.
                stmt.bindLong(1, value.getType());
                if (value.getBookCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBookCode());
                }
                stmt.bindLong(3, value.getTime());
                stmt.bindLong(4, value.getId());
            }
        };
        this.__updateAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
            @Override
            public String createQuery() {
                // id appears twice: position 4 rewrites it with the same value and position 5
                // selects the row, so an update never moves a row to another id.
                return "UPDATE OR ABORT `Record` SET `type` = ?,`bookCode` = ?,`time` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Record value) {
                stmt.bindLong(1, value.getType());
                if (value.getBookCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBookCode());
                }
                stmt.bindLong(3, value.getTime());
                stmt.bindLong(4, value.getId());
                // The same id fills both SET and WHERE; a Record whose id matches no row leaves
                // the table unchanged and raises no error.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteRecordByType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from Record where type = ?";
            }
        };
        this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from Record where type = ? and bookCode = ?";
            }
        };
    }

    @Override
    public void insertRecord(final Record record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateRecord(final Record record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE; the affected-row count is not used, so updating a missing
            // row is silent.
            __updateAdapterOfRecord.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteRecordByType(final int type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordByType.acquire();
        // The type is bound before the transaction opens.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        __db.beginTransaction();
        try {
            // Removes every row of that type; a type with no rows deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRecordByType.release(_stmt);
        }
    }

    @Override
    public void deleteRecord(final int type, final String bookCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        // A null bookCode binds SQL NULL, and because NULL = NULL is not true in SQL, the delete
        // then matches no row.
        if (bookCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bookCode);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the shared statement is freed even when the delete
            // throws.
            __preparedStmtOfDeleteRecord.release(_stmt);
        }
    }

    @Override
    public List<Record> loadAllRecord() {
        final String _sql = "select * from Record";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The pooled query is handed to query(), which releases it.
        return query(_statement);
    }

    @Override
    public List<Record> loadRecordByType(final int type) {
        final String _sql = "select * from Record where type = ? order by time desc";
        // One argument, the type; rows are sorted by time, largest first, so times 100, 300, 200
        // come back as 300, 200, 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        return query(_statement);
    }

    // Both loaders read the same columns, so they share this cursor walk. The pooled query is
    // released here.
    private List<Record> query(final RoomSQLiteQuery _statement) {
        // Room's guard against running this blocking read inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once by name; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCode");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized to the row count; no matching rows yield an empty list, never null.
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Record _item;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpBookCode;
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _tmpBookCode = null;
                } else {
                    _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                // Built from type, bookCode and time only; id is set next from the same row.
                _item = new Record(_tmpType,_tmpBookCode,_tmpTime);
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
