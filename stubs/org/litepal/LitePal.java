package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

/**
 * Stand-in for LitePal, which no registry serves: a small store over Android's SQLite. Each
 * LitePalSupport subclass is a table named after the class, with an id column and one column for
 * each of its public fields; values go to SQLite as parameters.
 */
public final class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        helper = null;
        tables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Inserts the record, or updates it when it has an id; returns its id. */
    public static long store(LitePalSupport record) {
        SQLiteDatabase db = table(record.getClass());
        ContentValues values = new ContentValues();
        for (Field field : columns(record.getClass())) {
            Object value = get(field, record);
            values.put(column(field), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value == null ? null : value.toString());
        }
        if (record.getBaseObjId() == 0) {
            return db.insertOrThrow(name(record.getClass()), null, values);
        }
        db.update(name(record.getClass()), values, "id = ?", new String[]{String.valueOf(record.getBaseObjId())});
        return record.getBaseObjId();
    }

    /** Deletes the record's row; returns the number of rows deleted. */
    public static int remove(LitePalSupport record) {
        return table(record.getClass()).delete(name(record.getClass()), "id = ?", new String[]{String.valueOf(record.getBaseObjId())});
    }

    public static <T> List<T> findAll(Class<T> type) {
        return query(type, new String[0]);
    }

    /** Records of the classes that match conditions: an SQL where clause, then its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        return table(type).delete(name(type), conditions.length > 0 ? conditions[0] : null, arguments(conditions));
    }

    static <T> List<T> query(Class<T> type, String[] conditions) {
        List<T> records = new ArrayList<>();
        try (Cursor cursor = table(type).query(name(type), null, conditions.length > 0 ? conditions[0] : null,
                arguments(conditions), null, null, "id")) {
            while (cursor.moveToNext()) {
                T record = type.getDeclaredConstructor().newInstance();
                for (Field field : columns(type)) {
                    int column = cursor.getColumnIndexOrThrow(column(field));
                    Class<?> t = field.getType();
                    if (!cursor.isNull(column)) {
                        field.set(record, t == String.class ? cursor.getString(column)
                                : t == int.class || t == Integer.class ? (Object) cursor.getInt(column)
                                : t == long.class || t == Long.class ? (Object) cursor.getLong(column)
                                : t == float.class || t == Float.class ? (Object) cursor.getFloat(column)
                                : t == boolean.class || t == Boolean.class ? (Object) (cursor.getInt(column) != 0)
                                : (Object) cursor.getDouble(column));
                    }
                }
                Field id = LitePalSupport.class.getDeclaredField("baseObjId");
                id.setAccessible(true);
                id.set(record, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                records.add(record);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return records;
    }

    private static String[] arguments(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static synchronized SQLiteDatabase table(Class<?> type) {
        SQLiteDatabase db = getDatabase();
        if (tables.add(name(type))) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                Class<?> t = field.getType();
                sql.append(", ").append(column(field)).append(t == String.class ? " TEXT"
                        : t == double.class || t == float.class || t == Double.class || t == Float.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String name(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object get(Field field, Object record) {
        try {
            return field.get(record);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
