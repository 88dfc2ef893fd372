/*
 * Static helpers for display work: formatting second-based Unix timestamps with Joda-Time,
 * converting dp to pixels, testing whether a string parses as a double and ordering a map by
 * value. Others parse hex colors with a fallback, build a category's numbered display name and
 * scale a color's alpha. They share no state, so each can be called on its own.
 */
package cz.norsavo.memorix.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.CategoryString;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ConvertUtils {

    public static String getFormattedDateString(long timestampInSeconds) {
        // The input is in seconds and Joda expects milliseconds, hence the factor 1000; the result
        // uses the default time zone.
        DateTime date = new DateTime(timestampInSeconds * 1000);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM.YYYY");
        return date.toString(fmt);
    }

    public static String getFormattedDateTimeString(long timestampInSeconds) {
        DateTime date = new DateTime(timestampInSeconds * 1000);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM.YYYY HH:mm");
        return date.toString(fmt);
    }

    public static String getFormattedHourMinuteString(long timestampInSeconds) {
        DateTime date = new DateTime(timestampInSeconds * 1000);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm");
        return date.toString(fmt);
    }

    public static String getFormattedDateTimeWithoutYearString(long timestampInSeconds) {
        DateTime date = new DateTime(timestampInSeconds * 1000);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM. HH:mm");
        return date.toString(fmt);
    }

    public static long getCurrentTimestampInSeconds() {
        DateTime dt = new DateTime();
        // Integer division drops the milliseconds, so 1999 ms counts as 1 second.
        return dt.getMillis() / 1000;
    }

    public static float formatDpToPx(Resources res, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static float formatDpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isStringDouble(String s) {
        try {
            // Double.parseDouble also accepts surrounding whitespace, NaN and Infinity; a null
            // argument throws NullPointerException, which is not caught here.
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns a new map ordered by ascending value, e.g. {a=3, b=1} becomes {b=1, a=3};
     * Collections.sort is stable, so equal values keep the input map's iteration order, and
     * LinkedHashMap preserves the sorted order.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValue(Map<K, V> map) {
        List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    public static int parseColor(String colorCode) {
        int color;
        try {
            // The code is expected without the hash sign, e.g. FF0000 for red; anything
            // Color.parseColor rejects, including a null code turned into the text null, falls
            // back to black.
            color = Color.parseColor("#" + colorCode);
        } catch (IllegalArgumentException e) {
            color = Color.BLACK;
        }
        return color;
    }

    public static String getCategoryName(Category category, String langCode, Context context) {
        // Builds the chapter prefix from up to two ancestors: no parent gives nothing, a parent
        // with chapter 3 gives 3., and a grandparent 2 above that parent gives 2.3.; a category
        // with chapter 4 and text Heart then reads 2.3.4 Heart.
        String categoryNumber = category.getParentCategory() == null ? "" : (category.getParentCategory().getParentCategory() == null ? "" : category.getParentCategory().getParentCategory().getChapter() + ".") + category.getParentCategory().getChapter() + ".";
        // The first string whose language matches wins; with no match the default category name
        // resource is returned, without any chapter number.
        for (CategoryString categoryString : category.getCategoryStrings()) {
            if (categoryString.getLangCode().equals(langCode)) {
                return categoryNumber + category.getChapter() + " " + categoryString.getText();
            }
        }
        return context.getResources().getString(R.string.default_category_name);
    }

    public static int adjustAlpha(int color, float factor) {
        // Only alpha changes: factor 0.5 on alpha 255 gives Math.round(127.5) = 128.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
}
