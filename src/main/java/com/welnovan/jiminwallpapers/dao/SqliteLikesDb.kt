/*
 * Stores liked wallpapers in a local SQLite table, one row per like holding its id, preview and
 * large URLs and a recent flag. The helper creates the table on first open and drops and recreates
 * it on a version change, which loses stored likes. Each call opens the database afresh and keeps
 * the handle in db.
 */
package com.welnovan.jiminwallpapers.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SqliteLikesDb(context: Context?) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    /**
     * InsertData closes this handle, while the delete and read calls leave it open so their
     * cursors stay usable.
     */
    var db: SQLiteDatabase? = null

    companion object {
        const val DB_NAME = "DB_LIKES"
        const val DB_TABLE_NAME = "LIKES_TABLE_1"
        const val DB_VERSION = 2
        private const val DROP_LIKES_TABLE = "DROP TABLE IF EXISTS LIKES_TABLE_1"
        private const val CREATE_LIKES_TABLE =
            "CREATE TABLE LIKES_TABLE_1(ID INTEGER PRIMARY KEY AUTOINCREMENT,WallID TEXT,IsRecent TEXT,Preview TEXT,Large TEXT)"
        /**
         * These names must match the columns in CREATE_LIKES_TABLE, since queries and inserts use
         * them directly.
         */
        const val id = "WallID"
        const val previewUrl = "Preview"
        const val largeUrl = "Large"
        const val isRecent = "IsRecent"
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_LIKES_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(DROP_LIKES_TABLE)
        onCreate(db)
    }

    /**
     * Returns the new row ID, or -1 if SQLite rejects the insert. WallID is not unique, so
     * inserting the same id twice yields two rows.
     */
    fun InsertData(id: String?, previewUrl: String?, largeUrl: String?, isRecent: String?): Long {
        db = this.writableDatabase
        val cv = ContentValues()
        cv.put(Companion.id, id)
        cv.put(Companion.previewUrl, previewUrl)
        cv.put(Companion.largeUrl, largeUrl)
        cv.put(Companion.isRecent, isRecent)
        val l: Long? = db?.insert(DB_TABLE_NAME, null, cv)
        db?.close()
        return l!!
    }

    /**
     * Returns the number of rows removed; every row sharing the WallID is deleted, and 0 means
     * none matched.
     */
    fun DeleteData(id: String): Int {
        db = this.writableDatabase
        return db!!.delete(DB_TABLE_NAME, "${Companion.id} = ?", arrayOf(id))
    }

    fun ReadData(): Cursor {
        db = this.readableDatabase
        val projections = arrayOf(id, previewUrl, largeUrl, isRecent)
        return db!!.query(
            DB_TABLE_NAME,
            projections,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Projects only WallID, so the cursor's row count shows how many rows hold that id.
     */
    fun ReadSingleData(id: String): Cursor {
        db = this.readableDatabase
        val projections = arrayOf(Companion.id)
        return db!!.query(
            DB_TABLE_NAME,
            projections,
            "${Companion.id} = ?",
            arrayOf(id),
            null,
            null,
            null
        )
    }
}
