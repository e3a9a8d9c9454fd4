/*
 * Reads and writes books, book types, type-to-book bindings and records through the HuiBenDatabase
 * DAOs, fetching the database on each call from a context that defaults to the application
 * context. getBookTypes builds a two-level tree of types, and each child type carries the books
 * bound to it through getTypeBindBook. The type list is cached in HuiBenApplication.bookType after
 * its first load. Records are keyed by type and bookCode, and deleting reading records (type 1)
 * also clears isDownload on the matching books.
 */
package com.tallaria.huiben.logic.dao

import android.content.Context

import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookBindType
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.model.SortType
import com.tallaria.huiben.room.database.HuiBenDatabase
import com.tallaria.huiben.room.entity.Record

object DatabaseDao {
    /**
     *  获取所有数据
     */
    fun getBookAll(context: Context = HuiBenApplication.appContext):List<Book>{
        return  HuiBenDatabase.getDatabase(context).bookDao().loadAllBooks()
    }
    fun getTypeAll(context: Context = HuiBenApplication.appContext):List<BookType>{
        return  HuiBenDatabase.getDatabase(context).bookTypeDao().loadAllBookType()
    }
    fun getTypeBindBookAll(context: Context = HuiBenApplication.appContext):List<BookBindType>{
        return  HuiBenDatabase.getDatabase(context).bookBindTypeDao().loadAllBookBindType()
    }

    /**
     *  获取分类课程分类
     */
    private fun getBookTypeAll(context: Context = HuiBenApplication.appContext) :List<BookType>{
        val list = HuiBenDatabase.getDatabase(context).bookTypeDao().loadAllBookType()
        HuiBenApplication.bookType.addAll(list)
        return list
    }
    /**
     *  获取热门课程分类
     */
    fun getBookTypes(context: Context = HuiBenApplication.appContext):ArrayList<SortType>{
        val books = ArrayList<SortType>()
        // After the first load, types come from HuiBenApplication.bookType, so later changes to
        // the type table are not seen here.
        val  types = if (HuiBenApplication.bookType.isNullOrEmpty()){
           getBookTypeAll(context)
        }else{
            HuiBenApplication.bookType
        }
        // Example: types A(value 1, upval 0), B(value 5, upval 1) and C(value 6, upval 1) give one
        // SortType for A with children B and C; a type whose upval is non-zero and matches no
        // upval-0 type appears nowhere.
        for (type in types){
            if (type.upval == 0){
                val value =ArrayList<SortType.Type>()
                for (value1 in types){
                    if ( type.value == value1.upval){
                        value.add(SortType.Type(value1,getTypeBindBook(value1.value)))
                    }
                }
                books.add(SortType(type, value))
            }
        }
        return books
    }

    /**
     *  获取热门课程分类于绑定课程
     */
    fun getTypeBindBook(value: Int,context: Context = HuiBenApplication.appContext):ArrayList<Book>{
        val list = ArrayList<Book>()
        val bindTypes =  HuiBenDatabase.getDatabase(context).bookBindTypeDao().loadBooksByType(value)
        val dao = HuiBenDatabase.getDatabase(context)
        for (type in bindTypes){
            // loadBooksById runs twice per binding, once to test for null and once to add the
            // result; bindings whose book_id has no book are skipped.
            if (dao.bookDao().loadBooksById(type.book_id) != null){
                list.add(dao.bookDao().loadBooksById(type.book_id))
            }
        }
        return list
    }

    /**
     *  更新书籍
     */
    fun setIsDownload(book: Book,context: Context = HuiBenApplication.appContext){
        book.isDownload = true
        HuiBenDatabase.getDatabase(context).bookDao().updateBook(book)
    }
    fun updateBook(book: Book,context: Context = HuiBenApplication.appContext){

        HuiBenDatabase.getDatabase(context).bookDao().updateBook(book)
    }
    //****************收藏和阅读记录操作********************
    /**
     *  收藏和阅读记录操作----新增
     */
    fun addRecord(type:Int,book: Book,context: Context = HuiBenApplication.appContext){
            val dao = HuiBenDatabase.getDatabase(context).recordDao()
            // If a record with the same bookCode and type exists, its time is refreshed and the
            // method returns; otherwise a new record is inserted.
            val records = dao.loadAllRecord()
            for (index in records.indices){
                val record = records[index]
                if (book.bookCode == record.bookCode && type == record.type){
                    record.time = System.currentTimeMillis()
                    dao.updateRecord(record)
                    return
                }
            }
            dao.insertRecord(Record(type, book.bookCode,System.currentTimeMillis()))
    }
    /**
     *  收藏和阅读记录操作----查询
     */
    fun getRecord(type:Int,context: Context = HuiBenApplication.appContext):ArrayList<Book>{
        val list = ArrayList<Book>()
        val dao = HuiBenDatabase.getDatabase(context).recordDao()
        // Books come out in the order the DAO returns the records; getBookAll is reloaded for
        // every record, and a record whose bookCode matches no book adds nothing.
        val records = dao.loadRecordByType(type)
        for (index in records.indices){
            val record = records[index]
            for (book in getBookAll()){
                if (record.bookCode == book.bookCode){
                    list.add(book)
                }
            }
        }
        return  list
    }
    /**
     *  收藏和阅读记录操作----删除
     */
    fun deleteRecordByType(type:Int,context: Context = HuiBenApplication.appContext){
        // 删除阅读时候修改书籍的下载属性
        val dao = HuiBenDatabase.getDatabase(context)
        // Flags are reset before the delete because the records are needed to find the books. Only
        // deleting type 1 records resets them.
        val records = dao.recordDao().loadAllRecord()
        for (index in records.indices){
            val record = records[index]
            // For any other type, books are left unchanged and only the records are deleted.
            if (type == 1 && record.type == 1){ // 查询阅读记录删除时，改成可下载
                val book = dao.bookDao().loadBooksByBookCode(record.bookCode) ?: continue
                book.isDownload = false
                dao.bookDao().updateBook(book)
            }
        }
        HuiBenDatabase.getDatabase(context).recordDao().deleteRecordByType(type)
    }
    /**
     *  收藏和阅读记录操作----删除   type 是类型，1阅读记录
     */
    fun deleteRecordBook(type:Int,book: Book,context: Context = HuiBenApplication.appContext){
        val dao = HuiBenDatabase.getDatabase(context)
        // Any type is accepted here, and isDownload is cleared whenever a matching record exists;
        // if the book can no longer be loaded, the loop continues and that record is not deleted.
        val records = dao.recordDao().loadRecordByType(type)
        for (index in records.indices){
            val record = records[index]
            if (book.bookCode == record.bookCode){ // 删除本地书籍后，改成可下载
                val book1 = dao.bookDao().loadBooksByBookCode(book.bookCode) ?: continue
                book1.isDownload = false
                dao.bookDao().updateBook(book1)
                dao.recordDao().deleteRecord(type,book1.bookCode)
            }
        }
    }
}
