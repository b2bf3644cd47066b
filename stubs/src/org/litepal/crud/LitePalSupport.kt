// Stand-in for LitePal 3.x (org.litepal.guolindev:core, org.litepal.crud.LitePalSupport), not served:
// the base class of a stored model, with save() and delete() on Android's SQLite (see org.litepal.LitePal).
package org.litepal.crud

import org.litepal.LitePal

/**
 * Stores only this object's own row; LitePal itself also saves and deletes rows of associated
 * models.
 */
open class LitePalSupport {

    // Row id in the model's table; 0 until saved. Transient, so Gson and the column list skip it.
    @Transient
    internal var savedId: Long = 0

    // Inserts the row, or updates it when this object was saved or found before
    fun save(): Boolean {
        val table = LitePal.tableFor(javaClass)
        val values = LitePal.toContentValues(this)
        val db = LitePal.database()
        if (savedId > 0) {
            return db.update(table, values, "_id = ?", arrayOf(savedId.toString())) > 0
        }
        val id = db.insert(table, null, values)
        if (id == -1L) return false
        savedId = id
        return true
    }

    // Deletes the row of this object; returns the number of rows deleted
    fun delete(): Int {
        if (savedId <= 0) return 0
        val table = LitePal.tableFor(javaClass)
        val count = LitePal.database().delete(table, "_id = ?", arrayOf(savedId.toString()))
        savedId = 0
        return count
    }
}
