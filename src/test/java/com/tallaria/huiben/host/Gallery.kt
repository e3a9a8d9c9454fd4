/*
 * Serves an in-memory SQLite table named files as a content provider, so code querying MediaStore
 * images gets rows for files that exist on disk. install registers the provider, writes
 * solid-colour PNGs, inserts a row per file through add, and grants the read permissions. query
 * turns Bundle query arguments into SQL, and the five-argument overload packs its arguments into
 * such a Bundle. getType and openFile look rows up by the id at the end of the uri.
 */
package com.tallaria.huiben.host

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The device's photo gallery, as the system's media provider serves it: a few placeholder pictures (solid PNGs in
 * Pictures/Camera on external storage) in a MediaStore table at authority "media", which answers selections, sort
 * orders and "N offset M" limits the way MediaStore does, and opens the files of content://media/…/<id>. The
 * device's user has allowed the app to read pictures.
 */
class Gallery : ContentProvider() {
    /**
     * create(null) gives an in-memory database tied to this provider instance. The columns use
     * MediaStore's column names, so projections by those names work.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER, width INTEGER, " +
            "height INTEGER, duration INTEGER, _size INTEGER, bucket_display_name TEXT, _display_name TEXT, bucket_id INTEGER, " +
            "date_added INTEGER, date_modified INTEGER, orientation INTEGER)")
    }

    override fun onCreate() = true

    /**
     * Returns the new row id. Dates are stored in seconds from lastModified's milliseconds.
     * bucket_id comes from the parent path's hash, so pictures in one folder share a bucket.
     */
    private fun add(file: File, width: Int, height: Int) = db.insert("files", null, ContentValues().apply {
        put("_data", file.absolutePath); put("mime_type", "image/png"); put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        put("width", width); put("height", height); put("duration", 0); put("_size", file.length())
        put("bucket_display_name", file.parentFile!!.name); put("_display_name", file.name)
        put("bucket_id", file.parent!!.hashCode()); put("date_added", file.lastModified() / 1000)
        put("date_modified", file.lastModified() / 1000); put("orientation", 0)
    })

    /**
     * The Bundle keys are the values of ContentResolver's QUERY_ARG_SQL_SELECTION,
     * _SELECTION_ARGS, _SORT_ORDER and _LIMIT constants.
     */
    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, cancel: CancellationSignal?): Cursor {
        // a picture is its own thumbnail
        if ("thumbnails" in uri.pathSegments) return db.rawQuery("SELECT _data FROM files WHERE _id = ?", args?.getStringArray("android:query-arg-sql-selection-args"))
        // The selection is wrapped in parentheses so an OR inside it binds before the AND.
        // Example: "a OR b" on a uri ending in 7 gives "(a OR b) AND _id = 7".
        val where = listOfNotNull(args?.getString("android:query-arg-sql-selection")?.let { "($it)" },
            uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" }).joinToString(" AND ")
        // A null projection selects every column. Sort order and limit are appended as given, so
        // "10 offset 20" becomes LIMIT 10 offset 20, which SQLite accepts.
        val sql = "SELECT ${projection?.joinToString() ?: "*"} FROM files" + (if (where.isEmpty()) "" else " WHERE $where") +
            (args?.getString("android:query-arg-sql-sort-order")?.let { " ORDER BY $it" } ?: "") +
            (args?.getString("android:query-arg-sql-limit")?.let { " LIMIT $it" } ?: "")
        // Selection arguments are bound by the database rather than spliced into the SQL.
        return db.rawQuery(sql, args?.getStringArray("android:query-arg-sql-selection-args"))
    }

    /**
     * This overload has no limit argument, so its queries are never limited.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        query(uri, projection, Bundle().apply {
            putString("android:query-arg-sql-selection", selection); putStringArray("android:query-arg-sql-selection-args", selectionArgs)
            putString("android:query-arg-sql-sort-order", sortOrder)
        }, null)

    /**
     * ContentUris.parseId throws NumberFormatException on a non-numeric last segment. A missing
     * row gives null.
     */
    private fun column(uri: Uri, name: String) =
        db.rawQuery("SELECT $name FROM files WHERE _id = ?", arrayOf(ContentUris.parseId(uri).toString())).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * For an id with no row, this returns null.
     */
    override fun getType(uri: Uri) = column(uri, "mime_type")

    /**
     * The file always opens read-only, whatever mode asks for. An unknown id raises
     * FileNotFoundException.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(column(uri, "_data") ?: throw java.io.FileNotFoundException(uri.toString())), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Writes are no-ops, so the table keeps just the rows that install added.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        private val colors = intArrayOf(0xE57373, 0x64B5F6, 0x81C784)

        /** Writes the pictures (photo_1.png …) and registers the provider. */
        fun install() {
            // Registered under MediaStore.AUTHORITY. Rows are added through the returned instance,
            // since this provider offers no insert.
            val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera").apply { mkdirs() }
            // Writes one PNG per colour entry, named from index+1 (photo_1, photo_2, …).
            colors.forEachIndexed { i, rgb ->
                // big enough (a few KB) that the gallery does not take it for a broken file
                val image = BufferedImage(1280, 960, BufferedImage.TYPE_INT_RGB)
                image.createGraphics().apply { color = java.awt.Color(rgb); fillRect(0, 0, 1280, 960) }
                val file = File(dir, "photo_${i + 1}.png")
                ImageIO.write(image, "png", file)
                // Recorded width and height match the image that was written.
                gallery.add(file, 1280, 960)
            }
            // Grants both the newer image permission and the older storage read permission.
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
