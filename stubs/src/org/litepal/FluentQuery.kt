// Stand-in for LitePal 3.x (org.litepal.guolindev:core), not served: the query made by LitePal.where(...).
package org.litepal

import org.litepal.crud.LitePalSupport

class FluentQuery internal constructor(private val conditions: List<String>) {

    fun <T> find(modelClass: Class<T>): List<T> {
        val table = LitePal.tableFor(modelClass)
        val fields = LitePal.columnFields(modelClass)
        val selection = conditions.firstOrNull()
        val args = if (conditions.size > 1) conditions.drop(1).toTypedArray() else null
        val constructor = modelClass.getDeclaredConstructor()
        constructor.isAccessible = true
        val results = ArrayList<T>()
        LitePal.database().query(table, null, selection, args, null, null, null).use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow(LitePal.ID_COLUMN)
            while (cursor.moveToNext()) {
                val model = constructor.newInstance()
                for (field in fields) {
                    val value = LitePal.readField(cursor, cursor.getColumnIndexOrThrow(field.name), field)
                    if (value != null || !field.type.isPrimitive) field.set(model, value)
                }
                if (model is LitePalSupport) model.savedId = cursor.getLong(idIndex)
                results.add(model)
            }
        }
        return results
    }
}
