package com.quavevik.ringtonemaker.util;

import android.database.Cursor;
import android.provider.MediaStore;

public class CursorHelper {

    // The MediaStore _ID of the cursor's current row, as appended to a media URI.
    public static String getVideoId(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
    }
}
