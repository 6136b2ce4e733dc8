/*
 * Maps row classes to SQLite by reflection. createTable turns a class's instance fields into
 * columns, insertRow writes an object's fields as ContentValues, and rows reads results back
 * through a constructor taking one argument per field. All three rely on columns(), so field
 * order, constructor parameter order and column names must agree.
 */
package jp.soltara.tixpluslib.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/*
 * The mapping Room generates for each entity, done once for all: a row class's properties are its
 * columns, in order, and a query's columns are matched to a projection class by name.
 */

/** Base of the DAOs: each query runs on the open database of the helper. */
open class Dao internal constructor(private val helper: SQLiteOpenHelper) {
    /**
     * Read on every access, so each query asks the helper for its writable database;
     * SQLiteOpenHelper opens it once and reuses it.
     */
    protected val db: SQLiteDatabase get() = helper.writableDatabase
}

/**
 * rows pairs these fields with constructor parameters by position, so the order returned here must
 * match the constructor's parameter order.
 */
private fun columns(type: Class<*>): List<Field> =
    type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }

private fun sqlType(type: Class<*>): String = when (type) {
    String::class.java -> "TEXT"
    Double::class.javaPrimitiveType, Double::class.javaObjectType -> "REAL"
    else -> "INTEGER"
}

/** CREATE TABLE for a row class; a column "id" becomes the autoincrement key. */
internal fun createTable(db: SupportSQLiteDatabase, table: String, type: Class<*>, key: String?) {
    // For example, fields id: Int and name: String give "id INTEGER PRIMARY KEY AUTOINCREMENT,
    // name TEXT".
    val defs = columns(type).map {
        it.name + " " + sqlType(it.type) + if (it.name == "id") " PRIMARY KEY AUTOINCREMENT" else ""
    }
    // IF NOT EXISTS leaves an existing table untouched, so new fields never reach it this way.
    db.execSQL("CREATE TABLE IF NOT EXISTS $table (" + (defs + listOfNotNull(key)).joinToString(", ") + ")")
}

/** Inserts a row, replacing the one with the same key; an id of 0 is left to the database. */
internal fun SQLiteDatabase.insertRow(table: String, row: Any, conflict: Int = SQLiteDatabase.CONFLICT_REPLACE): Long {
    // Values are stored under the field names, so each field name must match a column. If the
    // table lacks a column, the insert fails and returns -1.
    val values = ContentValues()
    for (field in columns(row.javaClass)) {
        // An Int id of 0 is left out so AUTOINCREMENT assigns one. For example, id = 0 inserts a
        // new row, while id = 7 replaces row 7; Strings and any other types fall through to
        // toString.
        when (val value = field.get(row)) {
            null -> values.putNull(field.name)
            is Int -> if (field.name != "id" || value != 0) values.put(field.name, value)
            is Long -> values.put(field.name, value)
            is Boolean -> values.put(field.name, value)
            is Double -> values.put(field.name, value)
            else -> values.put(field.name, value.toString())
        }
    }
    return insertWithOnConflict(table, null, values, conflict)
}

/** Runs a query with its values bound as parameters (nulls included). */
internal fun SQLiteDatabase.query(sql: String, vararg args: Any?): Cursor =
    rawQueryWithFactory({ _, driver, table, query ->
        args.forEachIndexed { i, arg ->
            when (arg) {
                // SQLite parameters are 1-based, hence i + 1. Booleans bind as 1 or 0, and any
                // other value that is not an Int or Long binds as its toString text.
                null -> query.bindNull(i + 1)
                is Int -> query.bindLong(i + 1, arg.toLong())
                is Long -> query.bindLong(i + 1, arg)
                is Boolean -> query.bindLong(i + 1, if (arg) 1 else 0)
                else -> query.bindString(i + 1, arg.toString())
            }
        }
        SQLiteCursor(driver, table, query)
    }, sql, null, "")

/** Each result row as an instance of the row or projection class. */
internal fun <T> SQLiteDatabase.rows(type: Class<T>, sql: String, vararg args: Any?): List<T> {
    val fields = columns(type)
    // Takes the first declared constructor whose parameter count equals the field count, before
    // the query runs; if none matches, first throws NoSuchElementException.
    val constructor = type.declaredConstructors.first { it.parameterCount == fields.size }
    return query(sql, *args).use { cursor ->
        val result = ArrayList<T>()
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            result.add(constructor.newInstance(*fields.map { cursor.value(it) }.toTypedArray()) as T)
        }
        result
    }
}

/**
 * Looks up the column by the field's name and throws if the query lacks it. A SQL NULL becomes 0,
 * 0L or false for primitive fields, and null otherwise.
 */
private fun Cursor.value(field: Field): Any? {
    val i = getColumnIndexOrThrow(field.name)
    val type = field.type
    return when {
        isNull(i) -> when (type) {
            Int::class.javaPrimitiveType -> 0
            Long::class.javaPrimitiveType -> 0L
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
        type == String::class.java -> getString(i)
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> getLong(i)
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> getInt(i) != 0
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> getDouble(i)
        else -> getInt(i)
    }
}

/** The first column of each result row, as text. */
internal fun SQLiteDatabase.texts(sql: String, vararg args: Any?): List<String?> =
    query(sql, *args).use { cursor ->
        val result = ArrayList<String?>()
        while (cursor.moveToNext()) result.add(cursor.getString(0))
        result
    }

/**
 * Parses each text with toInt, so a NULL becomes 0 and text such as "2.5" throws
 * NumberFormatException.
 */
internal fun SQLiteDatabase.ints(sql: String, vararg args: Any?): List<Int> = texts(sql, *args).map { it?.toInt() ?: 0 }

/** "?, ?, ?" for a list bound as parameters of an IN clause. */
internal fun marks(list: List<*>): String = list.joinToString(", ") { "?" }
