/*
 * Opens the system video picker on creation. On a confirmed pick it reads the video's path, name,
 * duration and size from the media store and passes them, with its URI, to QuaveVikConvert.
 */
package com.quavevik.ringtonemaker.mycutingvideo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;

import com.quavevik.ringtonemaker.QuaveVikConvert;

/**
 * The launcher: asks for a video from the media store and opens QuaveVikConvert with it. A
 * cancelled pick closes it.
 */
public class MyCutingVideo extends Activity {
    static final int PICK_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        Uri uri = data.getData();
        // This projection fixes the column order that the reads below use by index: 0 path, 1
        // name, 2 duration in ms, 3 size in bytes.
        Cursor cursor = getContentResolver().query(uri, new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE}, null, null, null);
        cursor.moveToFirst();
        Intent intent = new Intent(this, QuaveVikConvert.class);
        intent.putExtra("videopath", cursor.getString(0));
        intent.putExtra("videoname", cursor.getString(1));
        intent.putExtra("videouri", uri.toString());
        // Duration and size arrive preformatted, e.g. 6000 ms as 00:00:06 and 2048 bytes as 2.05
        // kB.
        intent.putExtra("duration", QuaveVikConvert.formatTime(cursor.getInt(2), true));
        intent.putExtra("size", Formatter.formatFileSize(this, cursor.getLong(3)));
        cursor.close();
        startActivity(intent);
    }
}
