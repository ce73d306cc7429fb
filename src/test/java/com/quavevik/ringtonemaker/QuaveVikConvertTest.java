/*
 * Exercises the convert screen through its views, opening it with the intent from
 * MyCutingVideoTest's launcher flow. Helpers fake a prepared 6 s video, drag the range bar by
 * milliseconds mapped as the bar maps them, and answer the list dialogs. Conversion tests make a
 * real clip with the machine's ffmpeg, which the stub wrapper library also runs, and check the
 * output with ffprobe. They point the shared media row at that clip and restore it in finally.
 */
package com.quavevik.ringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuaveVikConvertTest {
    QuaveVikConvert activity;
    IBAR bar;

    /** Opens the convert screen from the intent the launcher builds. */
    void open() {
        activity = Robolectric.buildActivity(QuaveVikConvert.class, MyCutingVideoTest.pickVideo()).setup().get();
        bar = activity.findViewById(R.id.seek_bar);
    }

    /** Tells the screen, as the player would, that the 6 s video is prepared. */
    void prepare() throws IOException {
        String path = MyCutingVideoTest.MediaStoreRow.path;
        // Registers 6000 ms for the path so the shadow player can prepare, giving the screen the
        // same length that the fake row reports.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(6000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // Calls the screen's own prepared listener, as VideoView would once the video loads. The
        // tests then expect the right label to read 00:00:06.
        shadowOf(videoView()).getOnPreparedListener().onPrepared(player);
    }

    VideoView videoView() {
        return activity.findViewById(R.id.videoView);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    float xOf(int ms) {
        // Same mapping as IBAR.xOf, with its 10 dp thumb radius and a 6000 ms maximum. It must
        // change along with either.
        float pad = 10 * activity.getResources().getDisplayMetrics().density;
        return pad + (bar.getWidth() - 2 * pad) * ms / 6000f;
    }

    void drag(int fromMs, int toMs) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The press lands on fromMs, so the bar picks the thumb nearer it. The move and the
            // release land on toMs.
            float x = xOf(action == MotionEvent.ACTION_DOWN ? fromMs : toMs);
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
        }
    }

    int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Opens a dialog from the button, checks the item and presses a button; returns the item checked at first. */
    int choose(int buttonId, int item, int dialogButton) {
        activity.findViewById(buttonId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Read before the item click, so the return shows what the dialog opened with, e.g. 6
        // after WMV was chosen.
        int checked = dialog.getListView().getCheckedItemPosition();
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(dialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return checked;
    }

    @Test
    public void openShowsTheVideoAndBackCloses() {
        open();
        assertEquals("Free Video Editor", text(R.id.toolbar_title));
        assertEquals("Filename : clip.mp4", text(R.id.txt_videoname));
        assertEquals("Time : 00:00:06", text(R.id.fileduration));
        assertEquals("Size : 2.05 kB", text(R.id.filesize));
        assertEquals(MyCutingVideoTest.MediaStoreRow.path, shadowOf(videoView()).getVideoPath());
        assertNotNull(((ImageView) activity.findViewById(R.id.ivScreen)).getDrawable());

        activity.findViewById(R.id.ivBtnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trimRangeFollowsTheThumbs() throws IOException {
        open();
        prepare();
        assertEquals("00:00:00", text(R.id.left_pointer));
        assertEquals("00:00:06", text(R.id.right_pointer));

        // The press at 0 ms is nearer the left thumb (0 < 6000). That thumb moves to about 2500
        // ms, shown truncated as 00:00:02.
        drag(0, 2500);
        assertEquals("00:00:02", text(R.id.left_pointer));
        assertEquals(bar.getLeftProgress(), videoView().getCurrentPosition());

        // The press at 6000 ms picks the right thumb. Dragged below the left one, it stops there,
        // so the right label reads the left thumb's time.
        drag(6000, 1000);
        assertEquals(bar.getLeftProgress(), bar.getRightProgress());
        assertEquals("00:00:02", text(R.id.right_pointer));
    }

    @Test
    public void previewPlaysFromTheLeftThumbAndStopsAtTheRight() throws IOException {
        open();
        prepare();
        drag(0, 1500);
        drag(6000, 4500);
        activity.findViewById(R.id.btnPlayVideo).performClick();
        assertEquals(R.mipmap.pause, background(R.id.btnPlayVideo));
        assertTrue(videoView().isPlaying());
        assertEquals(bar.getLeftProgress(), videoView().getCurrentPosition());

        int left = bar.getLeftProgress();
        // While the preview plays, the bar swallows touches, so this drag leaves the left thumb
        // where it was.
        drag(1500, 3000);
        assertEquals(left, bar.getLeftProgress());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(videoView().isPlaying());
        // After a seek to the right thumb, the preview ends within 50 ms and the play icon
        // returns. The same drag then moves the left thumb to about 3000 ms.
        videoView().seekTo(bar.getRightProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(videoView().isPlaying());
        assertEquals(R.mipmap.play, background(R.id.btnPlayVideo));
        drag(1500, 3000);
        assertEquals("00:00:03", text(R.id.left_pointer));
    }

    @Test
    public void formatAndQualityDialogsSetTheButtons() {
        open();
        Button format = activity.findViewById(R.id.btn_mp4);
        choose(R.id.btn_mp4, 6, DialogInterface.BUTTON_POSITIVE);
        assertEquals("WMV", format.getText().toString());
        // The dialog reopens with WMV checked, and cancelling leaves that choice in place.
        assertEquals(6, choose(R.id.btn_mp4, 2, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("WMV", format.getText().toString());

        choose(R.id.btn_quality, 2, DialogInterface.BUTTON_POSITIVE);
        assertEquals("High", text(R.id.btn_quality));
    }

    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor so a chatty process cannot stall on a full pipe.
        // Stderr is merged in so that a failing assertion shows it.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    /** Presses Done and waits until the conversion's dialog is gone; returns the file written. */
    File convert() throws InterruptedException {
        activity.findViewById(R.id.imgbtn_done).performClick();
        // The dialog is showing as soon as Done returns, before ffmpeg has finished.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // At most 600 rounds of 100 ms, about 60 s. Sleeping lets the wrapper's thread run ffmpeg,
        // and idling delivers the callbacks it posts to the main looper.
        for (int i = 0; i < 600 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return new File(activity.outputPath);
    }

    @Test
    public void doneWritesTheTrimmedClipAndScansIt() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        // A 6 s, 160x120, 25 fps test pattern with a sine tone, encoded as H.264 with a keyframe
        // every 25 frames (each second) and AAC audio.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=6:size=160x120:rate=25", "-f", "lavfi",
                "-i", "sine=duration=6", "-c:v", "libx264", "-g", "25", "-c:a", "aac", clip.getPath());
        MyCutingVideoTest.MediaStoreRow.path = clip.getPath();
        try {
            open();
            prepare();
            drag(0, 1500);
            drag(6000, 4500);
            File appFolder = new File(Environment.getExternalStorageDirectory(), "FreeVideoEditor");
            // Both formats are written from the same screen and range. AVI is item 1 of the format
            // list.
            for (String format : new String[]{"MP4", "AVI"}) {
                if (format.equals("AVI")) {
                    choose(R.id.btn_mp4, 1, DialogInterface.BUTTON_POSITIVE);
                }
                File output = convert();
                assertEquals(appFolder, output.getParentFile());
                assertTrue(output.getName().endsWith("." + format.toLowerCase()));
                float length = Float.parseFloat(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                        "-of", "csv=p=0", output.getPath()));
                // The range runs from about 1500 to 4500 ms, so each output should last 3 s, give
                // or take half a second.
                assertEquals(3, length, 0.5);
                assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(output.getPath()));
            }
            // outputPath now names the AVI, whose video stream must still be H.264.
            assertEquals("h264", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=codec_name", "-of", "csv=p=0", activity.outputPath));
        } finally {
            MyCutingVideoTest.MediaStoreRow.path = "/sdcard/Movies/clip.mp4";
            clip.delete();
        }
    }

    @Test
    public void aFailedConversionIsToldAndNothingIsScanned() throws Exception {
        File clip = File.createTempFile("clip", ".webm");
        // A VP8 video with no audio in a WebM file. The test expects the screen to report its
        // conversion as failed.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=6:size=160x120:rate=25", "-c:v", "libvpx",
                clip.getPath());
        MyCutingVideoTest.MediaStoreRow.path = clip.getPath();
        try {
            open();
            prepare();
            File output = convert();
            assertEquals("Conversion failed!", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(output.getPath()));
        } finally {
            MyCutingVideoTest.MediaStoreRow.path = "/sdcard/Movies/clip.mp4";
            clip.delete();
        }
    }

    @Test
    public void doneWithoutFfmpegOnlyToasts() {
        // The stub wrapper reads this property, so a missing program makes its availability check
        // fail. System properties are process-wide, hence the finally.
        System.setProperty("ffmpeg.program", "/nonexistent/ffmpeg");
        try {
            open();
            activity.findViewById(R.id.imgbtn_done).performClick();
        } finally {
            System.clearProperty("ffmpeg.program");
        }
        assertEquals("ffmpeg not supported!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing was started: no progress dialog and no app folder on external storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "FreeVideoEditor").exists());
    }
}
