/*
 * Drives the launcher end to end against a fake media store. A provider registered under the media
 * authority answers the launcher's query with one row, and pickVideo plays the picker's part by
 * feeding back a result. The test covers the success path, checking each extra, and a cancelled
 * pick. QuaveVikConvertTest reuses pickVideo and the row's path.
 */
package com.quavevik.ringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import com.quavevik.ringtonemaker.mycutingvideo.MyCutingVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyCutingVideoTest {
    static final Uri PICKED = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "7");

    /** Stands in for the device's media store: one video row, at the path that the test sets. */
    public static class MediaStoreRow extends ContentProvider {
        /**
         * Static and mutable so that conversion tests can point the row at a real file. Those
         * tests restore this default afterwards.
         */
        static String path = "/sdcard/Movies/clip.mp4";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Map<String, Object> row = Map.of(Media._ID, 7, Media.DATA, path, Media.DISPLAY_NAME, "clip.mp4",
                    Media.DURATION, 6000, Media.SIZE, 2048);
            // Cells are added in the projection's order, so the cursor fits whatever columns the
            // caller asks for. A column missing from the row gets null.
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : projection) {
                builder.add(row.get(column));
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Starts the app as its launcher does, picks the media store's video and returns the intent it starts. */
    static Intent pickVideo() {
        // media is the authority that Media.EXTERNAL_CONTENT_URI uses, so the launcher's query
        // reaches this provider.
        Robolectric.buildContentProvider(MediaStoreRow.class).create("media");
        ShadowActivity launcher = shadowOf(Robolectric.buildActivity(MyCutingVideo.class).setup().get());
        Intent pick = launcher.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The URI ends in the row's _ID 7, though the provider returns the same row for any URI.
        launcher.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));
        return launcher.getNextStartedActivity();
    }

    @Test
    public void startPicksAVideoAndOpensTheConvertScreen() {
        Intent convert = pickVideo();
        assertEquals(QuaveVikConvert.class.getName(), convert.getComponent().getClassName());
        assertEquals(MediaStoreRow.path, convert.getStringExtra("videopath"));
        assertEquals("clip.mp4", convert.getStringExtra("videoname"));
        assertEquals(PICKED.toString(), convert.getStringExtra("videouri"));
        assertEquals("00:00:06", convert.getStringExtra("duration"));
        // 2048 bytes over 1000 is 2.048, shown as 2.05 kB. The 6000 ms above is six seconds.
        assertEquals("2.05 kB", convert.getStringExtra("size"));

        MyCutingVideo cancelled = Robolectric.buildActivity(MyCutingVideo.class).setup().get();
        ShadowActivity launcher = shadowOf(cancelled);
        // A cancelled pick carries no data, and the launcher must finish instead of reading it.
        launcher.receiveResult(launcher.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }
}
