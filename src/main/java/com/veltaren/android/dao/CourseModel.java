/*
 * SQLiteOpenHelper over one course table at schema version 1. All writes go through upsert, which
 * updates by id and inserts only when no row matched. save changes only the title and price,
 * leaving the user's mark and order alone, while saveMyCourse writes those too. All reads go
 * through query, which maps rows back to Course objects in sort_order order, then by id.
 */
package com.veltaren.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.helper.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses stored in the app's SQLite database, with the user's own marked and ordered.
 */
public class CourseModel extends SQLiteOpenHelper {

    public CourseModel(Context context) {
        super(context, Constants.DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because of the defaults, a course first stored by save is not the user's and sorts at 0.
        db.execSQL("CREATE TABLE course (id INTEGER PRIMARY KEY, title TEXT, local_price_currency_code TEXT,"
                + " local_price_amount_micros INTEGER, sort_order INTEGER NOT NULL DEFAULT 0, is_my_course INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version exists.
    }

    public Course load(long id) {
        // id is the primary key, so there is at most one row; none gives null.
        List<Course> courses = query("id = ?", String.valueOf(id));
        return courses.isEmpty() ? null : courses.get(0);
    }

    public List<Course> loadMyCourses() {
        // A Boolean in ContentValues is stored as 1 or 0, which is why the mark is matched against
        // "1".
        return query("is_my_course = ?", "1");
    }

    /**
     * Stores the course's own data and keeps whether it is the user's, and where.
     */
    public void save(Course course) {
        upsert(course, values(course));
    }

    /**
     * Stores the course with the user's mark and sort order.
     */
    public void saveMyCourse(Course course) {
        ContentValues values = values(course);
        // The course's own flag is written as it is, so a false flag here unmarks the row.
        values.put("is_my_course", course.isMyCourse());
        values.put("sort_order", course.getSortOrder());
        upsert(course, values);
    }

    /**
     * Stores each course as the user's, in its sort order.
     */
    public void saveMyCourses(List<Course> courses) {
        for (Course course : courses) {
            // This changes the caller's objects, and each course keeps its own sort order rather
            // than taking its position in the list.
            course.setIsMyCourse(true);
            saveMyCourse(course);
        }
    }

    /**
     * Marks no stored course as the user's.
     */
    public void unmarkMyCourses() {
        // Rows and their sort_order stay, and only the mark is cleared; calling saveMyCourses
        // right after this leaves marked only the courses in that list.
        ContentValues values = new ContentValues();
        values.put("is_my_course", false);
        getWritableDatabase().update("course", values, null, null);
    }

    private ContentValues values(Course course) {
        ContentValues values = new ContentValues();
        values.put("title", course.getTitle());
        values.put("local_price_currency_code", course.getLocalPriceCurrencyCode());
        values.put("local_price_amount_micros", course.getLocalPriceAmountMicros());
        return values;
    }

    private void upsert(Course course, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        // For a new course 42 the update changes 0 rows, so the id is added and a row is inserted;
        // an existing row is updated in place and its id is never rewritten.
        if (db.update("course", values, "id = ?", new String[]{String.valueOf(course.getId())}) == 0) {
            values.put("id", course.getId());
            db.insert("course", null, values);
        }
    }

    private List<Course> query(String selection, String arg) {
        List<Course> courses = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("course", new String[]{"id", "title", "local_price_currency_code",
                "local_price_amount_micros", "sort_order", "is_my_course"}, selection, new String[]{arg}, null, null, "sort_order, id");
        try {
            while (cursor.moveToNext()) {
                Course course = new Course(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.isNull(3) ? null : cursor.getLong(3));
                course.setSortOrder(cursor.getInt(4));
                course.setIsMyCourse(cursor.getInt(5) == 1);
                courses.add(course);
            }
        } finally {
            // The cursor is closed in finally, even when mapping a row throws.
            cursor.close();
        }
        return courses;
    }
}
