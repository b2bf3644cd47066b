// Stand-in for LitePal 3.x (org.litepal.guolindev:core), not served: the calls the app makes, on Android's SQLite.
// One database file, litepal.db; a table per model class (its simple name) with a column per declared
// String/Int/Long/Boolean field, plus the internal row id column _id.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    /**
     * The name is fixed here; LitePal reads the database name from dbname in assets/litepal.xml.
     */
    private const val DATABASE_NAME = "litepal.db"
    /**
     * Rows are keyed by _id here; LitePal's own tables name this column id.
     */
    internal const val ID_COLUMN = "_id"

    private var context: Context? = null
    private var database: SQLiteDatabase? = null

    fun initialize(context: Context) {
        database?.close()
        database = null
        this.context = context.applicationContext ?: context
    }

    // conditions[0] is the where clause with ? placeholders, the rest are its arguments
    fun where(vararg conditions: String): FluentQuery = FluentQuery(conditions.toList())

    internal fun database(): SQLiteDatabase {
        database?.let { return it }
        val ctx = context ?: throw IllegalStateException("LitePal.initialize(context) was not called")
        val db = ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null)
        database = db
        return db
    }

    internal fun columnFields(modelClass: Class<*>): List<Field> =
        modelClass.declaredFields.filter { field ->
            !Modifier.isStatic(field.modifiers) && !Modifier.isTransient(field.modifiers) &&
                    !field.isSynthetic && sqlType(field.type) != null
        }.onEach { it.isAccessible = true }

    /**
     * Only String, Int, Long and Boolean fields get columns here; LitePal also stores Float,
     * Double, Date and more.
     */
    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "TEXT"
        Int::class.javaPrimitiveType, Int::class.javaObjectType,
        Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "INTEGER"
        else -> null
    }

    // Opens the database and makes the model's table when it is not there yet
    internal fun tableFor(modelClass: Class<*>): String {
        val table = modelClass.simpleName
        val columns = columnFields(modelClass).joinToString("") { ", ${it.name} ${sqlType(it.type)}" }
        database().execSQL("CREATE TABLE IF NOT EXISTS $table ($ID_COLUMN INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        return table
    }

    internal fun toContentValues(model: Any): ContentValues {
        val values = ContentValues()
        for (field in columnFields(model.javaClass)) {
            when (val value = field.get(model)) {
                null -> values.putNull(field.name)
                is String -> values.put(field.name, value)
                is Int -> values.put(field.name, value)
                is Long -> values.put(field.name, value)
                is Boolean -> values.put(field.name, if (value) 1 else 0)
            }
        }
        return values
    }

    internal fun readField(cursor: Cursor, index: Int, field: Field): Any? {
        if (cursor.isNull(index)) return null
        return when (field.type) {
            String::class.java -> cursor.getString(index)
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
            else -> cursor.getInt(index) != 0
        }
    }
}
