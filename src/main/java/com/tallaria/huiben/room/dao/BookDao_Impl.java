/*
 * Maps Book objects to and from rows of the Book table in a Room-managed SQLite database. The
 * constructor builds three reusable statement holders: an insert, an update keyed on the id
 * column, and a delete of every row. The write methods run those inside their own transactions,
 * binding thirty columns in one fixed order. The read methods acquire a pooled query, open a
 * cursor, look up each column index by name, and turn each row into a Book through its 28-argument
 * constructor followed by setId and setDownload. Each method closes its cursor and releases pooled
 * statements in a finally block, so callers only pass values and receive results.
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

import com.tallaria.huiben.logic.model.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements BookDao over one RoomDatabase held for the object's whole life. The two adapters and
 * the shared delete statement are created once in the constructor and reused on every call rather
 * than being rebuilt per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
    // The database every statement and query here runs against; it also owns the transactions that
    // the write methods begin and end.
    private final RoomDatabase __db;

    // Pairs the INSERT text with a binder for Book; insertBook uses it to write one object and get
    // back the new row id.
    private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

    // Pairs the UPDATE text with its binder; that binder fills 31 placeholders, one more than the
    // insert, because id is bound a second time for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

    // One prepared statement that empties the table; it is handed out by acquire and must be given
    // back by release, which deleteAllBook does in its finally block.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBook;

    // Only stores the database and builds the statement holders; no SQL is executed here, so
    // constructing the object does not touch the table.
    public BookDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The column list in createQuery and the positions in bind must match one to one: position
        // 1 is book_id, 28 is od5, 29 is id and 30 is isDownload. Adding a field to Book means
        // extending the column list, the VALUES list and this binder together, or values land in
        // the wrong columns.
        this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a repeated unique key, fail the
                // statement with an exception instead of replacing the old row. The nullif(?, 0)
                // around the id value turns a bound 0 into NULL, so a Book whose id is still 0 is
                // written without an id, and SQLite chooses one if id is the table's integer
                // primary key.
                return "INSERT OR ABORT INTO `Book` (`book_id`,`bookCode`,`bookName`,`bookIntroduction`,`bookPages`,`bookScore`,`pinyin`,`language`,`operatingCopywriter`,`pressName`,`goodsState`,`coverUrl`,`prizeName`,`previewList`,`bookStartAge`,`bookEndAge`,`videoUrl`,`author`,`free`,`down`,`tags`,`read_num`,`ctime`,`od1`,`od2`,`od3`,`od4`,`od5`,`id`,`isDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Book value) {
                // Numeric fields are bound directly because their getters return primitives and
                // cannot be null; the String fields below test for null first, since the Android
                // bindString rejects a null argument.
                stmt.bindLong(1, value.getBook_id());
                if (value.getBookCode() == null) {
                    stmt.bindNull(2);
                } else {
                    // The pattern repeats for every text column: a null getter result becomes SQL
                    // NULL, anything else, including an empty string, is stored as text.
                    stmt.bindString(2, value.getBookCode());
                }
                if (value.getBookName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookName());
                }
                if (value.getBookIntroduction() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBookIntroduction());
                }
                stmt.bindLong(5, value.getBookPages());
                // bookScore is the only real-valued column, so it alone goes through bindDouble;
                // every other number is bound as a long.
                stmt.bindDouble(6, value.getBookScore());
                if (value.getPinyin() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPinyin());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLanguage());
                }
                if (value.getOperatingCopywriter() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOperatingCopywriter());
                }
                if (value.getPressName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPressName());
                }
                if (value.getGoodsState() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGoodsState());
                }
                if (value.getCoverUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCoverUrl());
                }
                if (value.getPrizeName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPrizeName());
                }
                if (value.getPreviewList() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPreviewList());
                }
                // The two age bounds are stored as given; nothing here checks that the start age
                // is below the end age.
                stmt.bindLong(15, value.getBookStartAge());
                stmt.bindLong(16, value.getBookEndAge());
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getVideoUrl());
                }
                if (value.getAuthor() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAuthor());
                }
                // free is a number column, while down right after it is text, so free is bound
                // without a null check and down with one.
                stmt.bindLong(19, value.getFree());
                if (value.getDown() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDown());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTags());
                }
                // read_num, like the od1 to od5 values that follow, is an integer field bound
                // straight from its getter.
                stmt.bindLong(22, value.getRead_num());
                if (value.getCtime() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCtime());
                }
                stmt.bindLong(24, value.getOd1());
                stmt.bindLong(25, value.getOd2());
                stmt.bindLong(26, value.getOd3());
                stmt.bindLong(27, value.getOd4());
                stmt.bindLong(28, value.getOd5());
                // id goes into position 29, the one wrapped by nullif in the SQL; for a Book that
                // was read back from the table it carries the stored key, so inserting such an
                // object again can collide with its own row and abort.
                stmt.bindLong(29, value.getId());
                final int _tmp;
                // The column holds 1 for true and 0 for false because SQLite has no separate
                // boolean type; the read methods map any non-zero back to true.
                _tmp = value.isDownload() ? 1 : 0;
                stmt.bindLong(30, _tmp);
            }
        };
        // Uses the same first thirty bind positions and order as the insert binder, then adds the
        // WHERE parameter at position 31.
        this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                // The row to change is found by id alone, and every column, including book_id, is
                // overwritten with the Book's current values. If no row has that id, nothing
                // changes and no error is raised. OR ABORT makes a constraint conflict throw
                // rather than skipping the row.
                return "UPDATE OR ABORT `Book` SET `book_id` = ?,`bookCode` = ?,`bookName` = ?,`bookIntroduction` = ?,`bookPages` = ?,`bookScore` = ?,`pinyin` = ?,`language` = ?,`operatingCopywriter` = ?,`pressName` = ?,`goodsState` = ?,`coverUrl` = ?,`prizeName` = ?,`previewList` = ?,`bookStartAge` = ?,`bookEndAge` = ?,`videoUrl` = ?,`author` = ?,`free` = ?,`down` = ?,`tags` = ?,`read_num` = ?,`ctime` = ?,`od1` = ?,`od2` = ?,`od3` = ?,`od4` = ?,`od5` = ?,`id` = ?,`isDownload` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Book value) {
                // These binds mirror the insert binder position by position; a change to one
                // binder must be copied to the other to keep the two column lists aligned.
                stmt.bindLong(1, value.getBook_id());
                if (value.getBookCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBookCode());
                }
                if (value.getBookName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookName());
                }
                if (value.getBookIntroduction() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBookIntroduction());
                }
                // bookPages and bookScore keep their primitive bindings here too, so a Book always
                // writes concrete numbers, 0 or 0.0 when unset.
                stmt.bindLong(5, value.getBookPages());
                stmt.bindDouble(6, value.getBookScore());
                if (value.getPinyin() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPinyin());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLanguage());
                }
                if (value.getOperatingCopywriter() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOperatingCopywriter());
                }
                if (value.getPressName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPressName());
                }
                if (value.getGoodsState() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGoodsState());
                }
                if (value.getCoverUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCoverUrl());
                }
                if (value.getPrizeName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPrizeName());
                }
                if (value.getPreviewList() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPreviewList());
                }
                stmt.bindLong(15, value.getBookStartAge());
                stmt.bindLong(16, value.getBookEndAge());
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getVideoUrl());
                }
                if (value.getAuthor() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAuthor());
                }
                // free is again bound as an integer with no null branch, matching position 19 of
                // the insert.
                stmt.bindLong(19, value.getFree());
                if (value.getDown() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDown());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTags());
                }
                stmt.bindLong(22, value.getRead_num());
                if (value.getCtime() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCtime());
                }
                stmt.bindLong(24, value.getOd1());
                stmt.bindLong(25, value.getOd2());
                stmt.bindLong(26, value.getOd3());
                stmt.bindLong(27, value.getOd4());
                stmt.bindLong(28, value.getOd5());
                // Position 29 assigns the id column the Book's own id, which is the same value
                // used in the WHERE clause, so the matched row keeps its key.
                stmt.bindLong(29, value.getId());
                final int _tmp;
                _tmp = value.isDownload() ? 1 : 0;
                stmt.bindLong(30, _tmp);
                // Position 31 fills WHERE id = ?; it uses the same getId value, so a Book whose id
                // is still 0 matches no row unless some row really has id 0.
                stmt.bindLong(31, value.getId());
            }
        };
        // The statement has no parameters, so the same compiled statement can be reused across
        // calls without rebinding anything.
        this.__preparedStmtOfDeleteAllBook = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row, with no WHERE clause.
                String _query = "delete from Book";
                return _query;
            }
        };
    }

    // Inserts one Book and returns the row id SQLite reports for it, for example 7 when the new
    // row receives rowid 7.
    @Override
    public long insertBook(final Book book) {
        // Room's guard that throws if this blocking call is made while a coroutine-based
        // suspending transaction is open on this database.
        __db.assertNotSuspendingTransaction();
        // The insert runs between beginTransaction and endTransaction so that a failed insert
        // leaves nothing behind.
        __db.beginTransaction();
        try {
            // The adapter binds the Book with the insert binder above, executes the statement and
            // hands back the id; a constraint conflict throws from here.
            long _result = __insertionAdapterOfBook.insertAndReturnId(book);
            // Marking success must come after the insert and before endTransaction; if
            // insertAndReturnId throws, this line is skipped and endTransaction rolls the insert
            // back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path, success or exception, so this call never leaves a transaction
            // open on the database.
            __db.endTransaction();
        }
    }

    // Writes every column of the given Book to the row whose id equals book.getId(). The count of
    // changed rows is not returned, so a caller cannot tell an update that matched nothing from
    // one that changed a row.
    @Override
    public void updateBook(final Book book) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the Book through the update binder, 31 positions, and executes the statement
            // once.
            __updateAdapterOfBook.handle(book);
            // Reached only when the update did not throw; an aborted update is rolled back by
            // endTransaction.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row from Book in one transaction and returns nothing; on an empty table it
    // changes nothing and does not fail.
    @Override
    public void deleteAllBook() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released only after it ends, in the finally
        // block, so the statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBook.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were removed, but that number is dropped
            // here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release must follow endTransaction and happen on every path; without it the shared
            // statement stays marked as in use.
            __preparedStmtOfDeleteAllBook.release(_stmt);
        }
    }

    // Reads the whole Book table into a new list, one Book per row in the order the cursor returns
    // them; an empty table yields an empty list, never null.
    @Override
    public List<Book> loadAllBooks() {
        // select * has no ORDER BY, so callers should not rely on a particular row order.
        final String _sql = "select * from Book";
        // Takes a pooled query object with zero argument slots, matching the placeholder-free SQL;
        // release in the finally block returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as is rather than a copied one, and null means no cancellation
        // signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop, so the mapping does not
            // depend on the column order that select * produces; a column missing from the table
            // makes getColumnIndexOrThrow throw instead of reading the wrong field.
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCode");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfBookIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIntroduction");
            final int _cursorIndexOfBookPages = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPages");
            final int _cursorIndexOfBookScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bookScore");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfOperatingCopywriter = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCopywriter");
            final int _cursorIndexOfPressName = CursorUtil.getColumnIndexOrThrow(_cursor, "pressName");
            final int _cursorIndexOfGoodsState = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsState");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfPrizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeName");
            final int _cursorIndexOfPreviewList = CursorUtil.getColumnIndexOrThrow(_cursor, "previewList");
            final int _cursorIndexOfBookStartAge = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStartAge");
            final int _cursorIndexOfBookEndAge = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEndAge");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
            final int _cursorIndexOfDown = CursorUtil.getColumnIndexOrThrow(_cursor, "down");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "read_num");
            final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
            final int _cursorIndexOfOd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "od1");
            final int _cursorIndexOfOd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "od2");
            final int _cursorIndexOfOd3 = CursorUtil.getColumnIndexOrThrow(_cursor, "od3");
            final int _cursorIndexOfOd4 = CursorUtil.getColumnIndexOrThrow(_cursor, "od4");
            final int _cursorIndexOfOd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "od5");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            // Sized from the row count so that adding every row does not have to grow the list.
            final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
            // Visits each row once, starting before the first row; with no rows the loop body
            // never runs.
            while(_cursor.moveToNext()) {
                final Book _item;
                final int _tmpBook_id;
                // book_id is read as an int to fit the Book constructor, while id is read further
                // down as a long.
                _tmpBook_id = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookCode;
                // Text columns are tested with isNull and set to null explicitly; numeric columns
                // have no such test because the matching Book fields are primitives.
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _tmpBookCode = null;
                } else {
                    _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpBookIntroduction;
                if (_cursor.isNull(_cursorIndexOfBookIntroduction)) {
                    _tmpBookIntroduction = null;
                } else {
                    _tmpBookIntroduction = _cursor.getString(_cursorIndexOfBookIntroduction);
                }
                final int _tmpBookPages;
                _tmpBookPages = _cursor.getInt(_cursorIndexOfBookPages);
                final double _tmpBookScore;
                // Read as a double to match the bindDouble used when the row was written.
                _tmpBookScore = _cursor.getDouble(_cursorIndexOfBookScore);
                final String _tmpPinyin;
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _tmpPinyin = null;
                } else {
                    _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpOperatingCopywriter;
                if (_cursor.isNull(_cursorIndexOfOperatingCopywriter)) {
                    _tmpOperatingCopywriter = null;
                } else {
                    _tmpOperatingCopywriter = _cursor.getString(_cursorIndexOfOperatingCopywriter);
                }
                final String _tmpPressName;
                if (_cursor.isNull(_cursorIndexOfPressName)) {
                    _tmpPressName = null;
                } else {
                    _tmpPressName = _cursor.getString(_cursorIndexOfPressName);
                }
                final String _tmpGoodsState;
                if (_cursor.isNull(_cursorIndexOfGoodsState)) {
                    _tmpGoodsState = null;
                } else {
                    _tmpGoodsState = _cursor.getString(_cursorIndexOfGoodsState);
                }
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpPrizeName;
                if (_cursor.isNull(_cursorIndexOfPrizeName)) {
                    _tmpPrizeName = null;
                } else {
                    _tmpPrizeName = _cursor.getString(_cursorIndexOfPrizeName);
                }
                final String _tmpPreviewList;
                if (_cursor.isNull(_cursorIndexOfPreviewList)) {
                    _tmpPreviewList = null;
                } else {
                    _tmpPreviewList = _cursor.getString(_cursorIndexOfPreviewList);
                }
                final int _tmpBookStartAge;
                // Both age bounds come back as plain ints, exactly as they were bound.
                _tmpBookStartAge = _cursor.getInt(_cursorIndexOfBookStartAge);
                final int _tmpBookEndAge;
                _tmpBookEndAge = _cursor.getInt(_cursorIndexOfBookEndAge);
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final int _tmpFree;
                _tmpFree = _cursor.getInt(_cursorIndexOfFree);
                final String _tmpDown;
                if (_cursor.isNull(_cursorIndexOfDown)) {
                    _tmpDown = null;
                } else {
                    _tmpDown = _cursor.getString(_cursorIndexOfDown);
                }
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpRead_num;
                // read_num maps to the Book's read_num constructor argument, position 22 in the
                // write order.
                _tmpRead_num = _cursor.getInt(_cursorIndexOfReadNum);
                final String _tmpCtime;
                if (_cursor.isNull(_cursorIndexOfCtime)) {
                    _tmpCtime = null;
                } else {
                    _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
                }
                final int _tmpOd1;
                // The five od values fill the last five constructor arguments in order od1 to od5.
                _tmpOd1 = _cursor.getInt(_cursorIndexOfOd1);
                final int _tmpOd2;
                _tmpOd2 = _cursor.getInt(_cursorIndexOfOd2);
                final int _tmpOd3;
                _tmpOd3 = _cursor.getInt(_cursorIndexOfOd3);
                final int _tmpOd4;
                _tmpOd4 = _cursor.getInt(_cursorIndexOfOd4);
                final int _tmpOd5;
                _tmpOd5 = _cursor.getInt(_cursorIndexOfOd5);
                // The constructor takes the 28 columns from book_id through od5, in the same order
                // as the first 28 insert positions; id and isDownload are not among its
                // parameters, so they are set afterwards.
                _item = new Book(_tmpBook_id,_tmpBookCode,_tmpBookName,_tmpBookIntroduction,_tmpBookPages,_tmpBookScore,_tmpPinyin,_tmpLanguage,_tmpOperatingCopywriter,_tmpPressName,_tmpGoodsState,_tmpCoverUrl,_tmpPrizeName,_tmpPreviewList,_tmpBookStartAge,_tmpBookEndAge,_tmpVideoUrl,_tmpAuthor,_tmpFree,_tmpDown,_tmpTags,_tmpRead_num,_tmpCtime,_tmpOd1,_tmpOd2,_tmpOd3,_tmpOd4,_tmpOd5);
                // Restores the stored key, so a later updateBook on this object matches this same
                // row.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final boolean _tmpIsDownload;
                // Any non-zero value reads as true, so a stored 2 would also count as downloaded,
                // while 0 reads as false.
                _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload) != 0;
                _item.setDownload(_tmpIsDownload);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws
            // partway through the loop.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up by book_id, not by id, and returns at most one Book: the first row the cursor
    // yields, or null when no row has that book_id.
    @Override
    public Book loadBooksById(final int bookId) {
        final String _sql = "select * from Book where book_id = ?";
        // One argument slot, filled with bookId at position 1 just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookId);
        __db.assertNotSuspendingTransaction();
        // Same cursor options as loadAllBooks: no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name as in loadAllBooks; a missing column throws before any
            // row is read.
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCode");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfBookIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIntroduction");
            final int _cursorIndexOfBookPages = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPages");
            final int _cursorIndexOfBookScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bookScore");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfOperatingCopywriter = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCopywriter");
            final int _cursorIndexOfPressName = CursorUtil.getColumnIndexOrThrow(_cursor, "pressName");
            final int _cursorIndexOfGoodsState = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsState");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfPrizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeName");
            final int _cursorIndexOfPreviewList = CursorUtil.getColumnIndexOrThrow(_cursor, "previewList");
            final int _cursorIndexOfBookStartAge = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStartAge");
            final int _cursorIndexOfBookEndAge = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEndAge");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
            final int _cursorIndexOfDown = CursorUtil.getColumnIndexOrThrow(_cursor, "down");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "read_num");
            final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
            final int _cursorIndexOfOd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "od1");
            final int _cursorIndexOfOd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "od2");
            final int _cursorIndexOfOd3 = CursorUtil.getColumnIndexOrThrow(_cursor, "od3");
            final int _cursorIndexOfOd4 = CursorUtil.getColumnIndexOrThrow(_cursor, "od4");
            final int _cursorIndexOfOd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "od5");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final Book _result;
            // moveToFirst returns false for an empty result, which leads to the null branch below.
            // When several rows share a book_id, only the first is mapped, and which one that is
            // is not fixed because the query has no ORDER BY.
            if(_cursor.moveToFirst()) {
                final int _tmpBook_id;
                // The fields are read in the same sequence as in loadAllBooks, so the two mappings
                // stay in step with the constructor.
                _tmpBook_id = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookCode;
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _tmpBookCode = null;
                } else {
                    _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpBookIntroduction;
                if (_cursor.isNull(_cursorIndexOfBookIntroduction)) {
                    _tmpBookIntroduction = null;
                } else {
                    _tmpBookIntroduction = _cursor.getString(_cursorIndexOfBookIntroduction);
                }
                final int _tmpBookPages;
                _tmpBookPages = _cursor.getInt(_cursorIndexOfBookPages);
                final double _tmpBookScore;
                _tmpBookScore = _cursor.getDouble(_cursorIndexOfBookScore);
                final String _tmpPinyin;
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _tmpPinyin = null;
                } else {
                    _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpOperatingCopywriter;
                if (_cursor.isNull(_cursorIndexOfOperatingCopywriter)) {
                    _tmpOperatingCopywriter = null;
                } else {
                    _tmpOperatingCopywriter = _cursor.getString(_cursorIndexOfOperatingCopywriter);
                }
                final String _tmpPressName;
                if (_cursor.isNull(_cursorIndexOfPressName)) {
                    _tmpPressName = null;
                } else {
                    _tmpPressName = _cursor.getString(_cursorIndexOfPressName);
                }
                final String _tmpGoodsState;
                if (_cursor.isNull(_cursorIndexOfGoodsState)) {
                    _tmpGoodsState = null;
                } else {
                    _tmpGoodsState = _cursor.getString(_cursorIndexOfGoodsState);
                }
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpPrizeName;
                if (_cursor.isNull(_cursorIndexOfPrizeName)) {
                    _tmpPrizeName = null;
                } else {
                    _tmpPrizeName = _cursor.getString(_cursorIndexOfPrizeName);
                }
                final String _tmpPreviewList;
                if (_cursor.isNull(_cursorIndexOfPreviewList)) {
                    _tmpPreviewList = null;
                } else {
                    _tmpPreviewList = _cursor.getString(_cursorIndexOfPreviewList);
                }
                final int _tmpBookStartAge;
                _tmpBookStartAge = _cursor.getInt(_cursorIndexOfBookStartAge);
                final int _tmpBookEndAge;
                _tmpBookEndAge = _cursor.getInt(_cursorIndexOfBookEndAge);
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final int _tmpFree;
                _tmpFree = _cursor.getInt(_cursorIndexOfFree);
                final String _tmpDown;
                if (_cursor.isNull(_cursorIndexOfDown)) {
                    _tmpDown = null;
                } else {
                    _tmpDown = _cursor.getString(_cursorIndexOfDown);
                }
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpRead_num;
                _tmpRead_num = _cursor.getInt(_cursorIndexOfReadNum);
                final String _tmpCtime;
                if (_cursor.isNull(_cursorIndexOfCtime)) {
                    _tmpCtime = null;
                } else {
                    _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
                }
                final int _tmpOd1;
                _tmpOd1 = _cursor.getInt(_cursorIndexOfOd1);
                final int _tmpOd2;
                _tmpOd2 = _cursor.getInt(_cursorIndexOfOd2);
                final int _tmpOd3;
                _tmpOd3 = _cursor.getInt(_cursorIndexOfOd3);
                final int _tmpOd4;
                _tmpOd4 = _cursor.getInt(_cursorIndexOfOd4);
                final int _tmpOd5;
                _tmpOd5 = _cursor.getInt(_cursorIndexOfOd5);
                // Built exactly as in loadAllBooks: 28 constructor arguments, then the key and the
                // download flag through setters.
                _result = new Book(_tmpBook_id,_tmpBookCode,_tmpBookName,_tmpBookIntroduction,_tmpBookPages,_tmpBookScore,_tmpPinyin,_tmpLanguage,_tmpOperatingCopywriter,_tmpPressName,_tmpGoodsState,_tmpCoverUrl,_tmpPrizeName,_tmpPreviewList,_tmpBookStartAge,_tmpBookEndAge,_tmpVideoUrl,_tmpAuthor,_tmpFree,_tmpDown,_tmpTags,_tmpRead_num,_tmpCtime,_tmpOd1,_tmpOd2,_tmpOd3,_tmpOd4,_tmpOd5);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final boolean _tmpIsDownload;
                // Non-zero means true, matching the 1 or 0 written by the binders.
                _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload) != 0;
                _result.setDownload(_tmpIsDownload);
            } else {
                // No row matched, so the caller receives null and must check for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the pooled query so later calls can reuse it.
            _statement.release();
        }
    }

    // Works like loadBooksById but matches the bookCode text column; it returns the first matching
    // Book or null.
    @Override
    public Book loadBooksByBookCode(final String bookCode) {
        final String _sql = "select * from Book where bookCode = ?";
        // One argument slot, filled with bookCode or NULL below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bookCode is bound as SQL NULL, and since bookCode = NULL is never true in SQL,
        // such a call finds no row and returns null even when rows with a NULL bookCode exist.
        if (bookCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookCode);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the filtered query with the same cursor options as the other readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column lookups by name, as in the other two readers, so all three stay correct if
            // the table's column order changes.
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCode");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfBookIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIntroduction");
            final int _cursorIndexOfBookPages = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPages");
            final int _cursorIndexOfBookScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bookScore");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfOperatingCopywriter = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCopywriter");
            final int _cursorIndexOfPressName = CursorUtil.getColumnIndexOrThrow(_cursor, "pressName");
            final int _cursorIndexOfGoodsState = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsState");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfPrizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeName");
            final int _cursorIndexOfPreviewList = CursorUtil.getColumnIndexOrThrow(_cursor, "previewList");
            final int _cursorIndexOfBookStartAge = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStartAge");
            final int _cursorIndexOfBookEndAge = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEndAge");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
            final int _cursorIndexOfDown = CursorUtil.getColumnIndexOrThrow(_cursor, "down");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "read_num");
            final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
            final int _cursorIndexOfOd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "od1");
            final int _cursorIndexOfOd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "od2");
            final int _cursorIndexOfOd3 = CursorUtil.getColumnIndexOrThrow(_cursor, "od3");
            final int _cursorIndexOfOd4 = CursorUtil.getColumnIndexOrThrow(_cursor, "od4");
            final int _cursorIndexOfOd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "od5");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final Book _result;
            // Only the first matching row is mapped; for a repeated bookCode, which row comes
            // first is not fixed without ORDER BY.
            if(_cursor.moveToFirst()) {
                final int _tmpBook_id;
                _tmpBook_id = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookCode;
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _tmpBookCode = null;
                } else {
                    _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpBookIntroduction;
                if (_cursor.isNull(_cursorIndexOfBookIntroduction)) {
                    _tmpBookIntroduction = null;
                } else {
                    _tmpBookIntroduction = _cursor.getString(_cursorIndexOfBookIntroduction);
                }
                final int _tmpBookPages;
                _tmpBookPages = _cursor.getInt(_cursorIndexOfBookPages);
                final double _tmpBookScore;
                _tmpBookScore = _cursor.getDouble(_cursorIndexOfBookScore);
                final String _tmpPinyin;
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _tmpPinyin = null;
                } else {
                    _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpOperatingCopywriter;
                if (_cursor.isNull(_cursorIndexOfOperatingCopywriter)) {
                    _tmpOperatingCopywriter = null;
                } else {
                    _tmpOperatingCopywriter = _cursor.getString(_cursorIndexOfOperatingCopywriter);
                }
                final String _tmpPressName;
                if (_cursor.isNull(_cursorIndexOfPressName)) {
                    _tmpPressName = null;
                } else {
                    _tmpPressName = _cursor.getString(_cursorIndexOfPressName);
                }
                final String _tmpGoodsState;
                if (_cursor.isNull(_cursorIndexOfGoodsState)) {
                    _tmpGoodsState = null;
                } else {
                    _tmpGoodsState = _cursor.getString(_cursorIndexOfGoodsState);
                }
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpPrizeName;
                if (_cursor.isNull(_cursorIndexOfPrizeName)) {
                    _tmpPrizeName = null;
                } else {
                    _tmpPrizeName = _cursor.getString(_cursorIndexOfPrizeName);
                }
                final String _tmpPreviewList;
                if (_cursor.isNull(_cursorIndexOfPreviewList)) {
                    _tmpPreviewList = null;
                } else {
                    _tmpPreviewList = _cursor.getString(_cursorIndexOfPreviewList);
                }
                final int _tmpBookStartAge;
                _tmpBookStartAge = _cursor.getInt(_cursorIndexOfBookStartAge);
                final int _tmpBookEndAge;
                _tmpBookEndAge = _cursor.getInt(_cursorIndexOfBookEndAge);
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final int _tmpFree;
                _tmpFree = _cursor.getInt(_cursorIndexOfFree);
                final String _tmpDown;
                if (_cursor.isNull(_cursorIndexOfDown)) {
                    _tmpDown = null;
                } else {
                    _tmpDown = _cursor.getString(_cursorIndexOfDown);
                }
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpRead_num;
                _tmpRead_num = _cursor.getInt(_cursorIndexOfReadNum);
                final String _tmpCtime;
                if (_cursor.isNull(_cursorIndexOfCtime)) {
                    _tmpCtime = null;
                } else {
                    _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
                }
                final int _tmpOd1;
                _tmpOd1 = _cursor.getInt(_cursorIndexOfOd1);
                final int _tmpOd2;
                _tmpOd2 = _cursor.getInt(_cursorIndexOfOd2);
                final int _tmpOd3;
                _tmpOd3 = _cursor.getInt(_cursorIndexOfOd3);
                final int _tmpOd4;
                _tmpOd4 = _cursor.getInt(_cursorIndexOfOd4);
                final int _tmpOd5;
                _tmpOd5 = _cursor.getInt(_cursorIndexOfOd5);
                // Same 28-argument construction as the other readers; keep all three in step when
                // Book's constructor changes.
                _result = new Book(_tmpBook_id,_tmpBookCode,_tmpBookName,_tmpBookIntroduction,_tmpBookPages,_tmpBookScore,_tmpPinyin,_tmpLanguage,_tmpOperatingCopywriter,_tmpPressName,_tmpGoodsState,_tmpCoverUrl,_tmpPrizeName,_tmpPreviewList,_tmpBookStartAge,_tmpBookEndAge,_tmpVideoUrl,_tmpAuthor,_tmpFree,_tmpDown,_tmpTags,_tmpRead_num,_tmpCtime,_tmpOd1,_tmpOd2,_tmpOd3,_tmpOd4,_tmpOd5);
                // Sets the stored key so the returned object can be passed straight to updateBook.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final boolean _tmpIsDownload;
                _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload) != 0;
                // Applies the flag read above, true for any non-zero stored value.
                _result.setDownload(_tmpIsDownload);
            } else {
                // No row has this code, or the code was null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Hands the pooled query back on every path, including when mapping throws.
            _statement.release();
        }
    }

    // Lists the type converter classes this DAO depends on; it returns an empty list because every
    // Book column here is bound and read as a plain string, number or 0/1 flag, so no conversion
    // step is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
