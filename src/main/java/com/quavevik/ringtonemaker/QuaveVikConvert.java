/*
 * Shows a video chosen earlier, lets the user mark a start and an end on a range bar and pick an
 * output container, then passes a trim command to h.a. onCreate reads the path, name, duration and
 * size from the launching intent, finds the views and sets up the dialogs, then calls setupPlayer.
 * Once the player is prepared, the range bar's callback keeps startMs and endMs in milliseconds.
 * The play button calls togglePlayback, which starts at the left thumb, and PlaybackHandler polls
 * the position every 50 ms until it reaches the right thumb. The done button calls convertVideo,
 * which builds the command from startMs, endMs and outputExtension and, on success, scans the new
 * file and brings MyCutingVideo back.
 */
package com.quavevik.ringtonemaker;

import a.a.a.d;
import a.a.a.h;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.quavevik.ringtonemaker.mycutingvideo.MyCutingVideo;
import com.quavevik.ringtonemaker.util.CursorHelper;

import java.io.File;

public class QuaveVikConvert extends Activity {
    VideoView videoView;
    /**
     * Created with the no-argument Handler constructor while the activity is built, so its
     * messages run on the UI thread's looper, where touching the views is allowed.
     */
    public PlaybackHandler playbackHandler = new PlaybackHandler();
    /**
     * Static, so it outlives this activity instance. onCreate swaps in the object from
     * getLastNonConfigurationInstance when there is one, and the range listener writes the start
     * and end times into it.
     */
    public static TrimSettings retainedTrimSettings = new TrimSettings();
    ImageView thumbnailView;
    IBAR seekBar;
    ImageButton playButton;
    TextView rightPointer, leftPointer;
    ImageButton doneButton;
    /**
     * Tracks the play button's icon: true while the pause icon shows. The play button, the
     * completion listener, PlaybackHandler and the done button all set it.
     */
    public Boolean playing = false;
    /**
     * Trim bounds in milliseconds, written only by the range listener. They stay 0 until that
     * listener fires, which gives a duration argument of "0".
     */
    int startMs = 0, endMs = 0;
    String videoPath, leftTime = "00", totalTime;
    public String qualityCode = "2";
    Bundle extras;
    String outputName;
    String outputPath;



    TextView fileNameLabel;
    TextView durationLabel, sizeLabel, formatLabel, qualityLabel;

    Button formatButton, qualityButton;

    Typeface typeface;

    String[] formatNames, qualityNames;


    ImageButton backButton;

    String captureName, outputTimestamp;

    String outputExtension, outputFormat, videoName, videoUri, durationText, sizeText;
    /**
     * formatIndex preselects the format dialog and changes together with outputExtension.
     * qualityIndex preselects the quality dialog and starts on its second entry.
     */
    int formatIndex = 0, qualityIndex = 1;
    ProgressDialog progressDialog;

    // Formats milliseconds as h:mm:ss; hours and minutes are zero-padded only when padded is set.
    public static String formatTime(int millis, boolean padded) {
        // minutes is the total minute count, not the minutes within the hour, so seconds is what
        // remains after whole minutes and the minute field is printed mod 60. Example: 3,725,000
        // ms gives hours 1, minutes 62 and seconds 5, so the padded form is "01:02:05" and the
        // unpadded form is "1:2:05".
        int hours = millis / 3600000;
        int minutes = millis / 60000;
        int seconds = (millis - ((minutes * 60) * 1000)) / 1000;
        String separator = ":";
        String prefix = ((padded && hours < 10 ? "0" : "") + hours + separator) + ((padded && minutes % 60 < 10 ? "0" : "") + (minutes % 60) + separator);
        StringBuilder stringBuilder;
        // Seconds always get two digits. Below 10, the hour and minute prefix is appended here and
        // then replaced by "0", so the append after the branch adds the leading zero.
        if (seconds < 10) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(prefix);
            prefix = "0";
        } else {
            stringBuilder = new StringBuilder();
        }
        stringBuilder.append(prefix);
        stringBuilder.append(seconds);
        return stringBuilder.toString();
    }

    /**
     * Builds an output path and an argument array from the current bounds and extension, then
     * calls h.a with a d callback. Its overrides show a progress dialog, show a toast on failure
     * and, when the run ends without failure, hand the file to the media scanner before navigating
     * away.
     */
    private void convertVideo() {



        // "copy" remuxes without re-encoding and is kept for .mp4, .flv, .mkv and .3gp.
        String audioCodec = "copy";
        String videoCodec = "copy";
        // Each bound is cut to whole seconds on its own: startMs 1500 and endMs 9800 give start
        // "1" and duration "8" (9 - 1), so up to a second can be lost at either end.
        String startSeconds = "" + (startMs / 1000);
        String durationSeconds = "" + (endMs / 1000 - startMs / 1000);


        // Only .avi, .mov, .mpg, .mpeg and .wmv change the codecs; every other extension keeps the
        // stream-copy defaults.
        if (outputExtension.equalsIgnoreCase(".avi") || outputExtension.equalsIgnoreCase(".mov")) {
            audioCodec = "mp2";
            videoCodec = "libx264";
        }

        if (outputExtension.equalsIgnoreCase(".mpg") || outputExtension.equalsIgnoreCase(".mpeg")) {
            videoCodec = "mpeg2video";
            audioCodec = "mp2";
        }

        if (outputExtension.equalsIgnoreCase(".wmv")) {
            audioCodec = "mp2";
            videoCodec = "wmv2";
        }

        // The output name is the input file name without its last extension, followed by the
        // current time in milliseconds. For example, /sdcard/DCIM/clip.mp4 with .avi becomes
        // clip<millis>.avi inside app_folder_name under external storage.
        outputName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        outputName = outputName.substring(0, outputName.lastIndexOf("."));
        outputTimestamp = String.valueOf(System.currentTimeMillis());
        outputPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_folder_name) + "/" + outputName + outputTimestamp + outputExtension;

        // Creates the app folder when it is missing. mkdirs returns false if the folder already
        // exists, and that result is not checked.
        new File(outputPath).getParentFile().mkdirs();
        // The arguments use ffmpeg's command-line options: -y overwrites an existing output, and
        // -ss and -t give the start and the duration in seconds. Both come before -i, followed by
        // the codecs chosen above and the ultrafast preset.
        final String[] cmd = {"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", videoPath, "-vcodec", videoCodec, "-acodec", audioCodec, "-preset", "ultrafast", outputPath};

        h ffmpeg = h.a(QuaveVikConvert.this);
        ffmpeg.a(cmd, new d() {
            // Set by c(String) and read by b(), so a failed run skips the scan and the navigation.
            boolean failed = false;

            @Override
            public void a() {
                // b() dismisses this dialog, so it depends on this override having run before it.
                progressDialog = new ProgressDialog(QuaveVikConvert.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                Log.e("======", "===onStart");
            }

            @Override
            public void a(String message) {

            }

            @Override
            public void b(String message) {
                Log.e("==message====", "===" + message);
            }


            @Override
            public void c(String message) {
                // Only records the failure and shows a toast; the progress dialog is left for b()
                // to dismiss.
                failed = true;
                Toast.makeText(getApplicationContext(), "Conversion failed!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void b() {
                Log.e("======", "===finish");
                // The dialog is dismissed before the failure check, so it closes on both paths.
                progressDialog.dismiss();
                if (failed) {
                    return;
                }
                // The new file is announced twice, once by the scan broadcast and once through
                // MediaScannerConnection. Navigation waits for the second one's completion
                // callback.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(outputPath)));
                sendBroadcast(intent);
                String[] filesToScan = new String[]{outputPath};
                MediaScannerConnection.scanFile(QuaveVikConvert.this,
                        filesToScan, null, new MediaScannerConnection.OnScanCompletedListener() {

                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                                Log.e("", "update ...........image..path" + path);
                                // NEW_TASK with CLEAR_TOP brings MyCutingVideo to the front and
                                // drops the activities above it in its task. System.exit(0) then
                                // ends the whole process, this activity included.
                                Intent returnIntent = new Intent(QuaveVikConvert.this, MyCutingVideo.class);
                                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(returnIntent);
                                System.exit(0);
                            }
                        });
            }
        });
    }

    /**
     * Polls playback on the UI thread. Each message moves the range bar's position marker, then
     * either stops at the right thumb or posts updateTask again after 50 ms.
     */
    public class PlaybackHandler extends Handler {
        /**
         * True while a message is queued, so scheduleUpdate never queues a second one.
         * handleMessage clears it first, so the next schedule can go through.
         */
        private boolean pending = false;

        private Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                scheduleUpdate();
            }
        };

        private void scheduleUpdate() {
            if (!pending) {
                pending = true;
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            pending = false;
            // The marker is moved before the stop check, so it shows the last position even on the
            // final message.
            seekBar.updatePlaybackPosition(videoView.getCurrentPosition());
            // Stops once the player is no longer playing or has reached the right thumb. In the
            // second case it also pauses and resets the button. Either way it unblocks the slice,
            // clears the marker and posts nothing further, which ends the loop.
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= seekBar.getRightProgress()) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playing = false;
                    playButton.setBackgroundResource(R.mipmap.play);
                }
                // done playing
                seekBar.setSliceBlocked(false);
                seekBar.clearPlaybackPosition();
            } else {
                postDelayed(updateTask, 50);
            }
        }
    }

    /**
     * Runs after the play button has already flipped playing and the icon; it decides from the
     * player's own state. Starting always seeks to the left thumb first, so playback covers only
     * the selected range, and scheduleUpdate starts the polling that stops it at the right thumb.
     */
    private void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            seekBar.setSliceBlocked(false);
            seekBar.clearPlaybackPosition();
        } else {
            videoView.seekTo(seekBar.getLeftProgress());
            videoView.start();
            seekBar.updatePlaybackPosition(seekBar.getLeftProgress());
            playbackHandler.scheduleUpdate();
        }
    }

    /**
     * Cuts at the first dot of the file name, so clip.part.mp4 gives "clip", whereas convertVideo
     * cuts at the last dot. A name with no dot makes indexOf return -1, and substring then throws.
     */
    public String getBaseName(String filename) {
        File f = new File(filename);
        String name = f.getName();
        return name.substring(0, name.indexOf("."));
    }

    /**
     * Has to run after the views are found, because its listeners use seekBar, playButton and
     * thumbnailView. The range bar is set up only in onPrepared, once the real duration is known.
     */
    public void setupPlayer() {
        videoView.setVideoPath(videoPath);
        try {

            // VideoView prepares in the background after setVideoPath, so this early seek may run
            // before preparation; any exception from it is swallowed.
            videoView.seekTo(200);
        } catch (Exception e) {
        }

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the file only the button and playing are reset; the thumbnail
                // stays hidden.
                videoView.pause();
                playButton.setBackgroundResource(R.mipmap.play);
                playing = false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                videoView.requestFocus();
                seekBar.setSeekBarChangeListener(new IBAR.RangeChangeListener() {
                    @Override
                    public void onRangeChanged(int leftThumbIndex, int rightThumbIndex) {
                        Log.e("", "Left " + leftThumbIndex);
                        Log.e("", "Right " + rightThumbIndex);
                        // When getSelectedThumb() is 1, the video seeks to the left thumb so the
                        // preview follows it. In every case the labels, retainedTrimSettings and
                        // the ms bounds are updated.
                        if (seekBar.getSelectedThumb() == 1) {
                            Log.e("", "Video View Seekbar seek " + seekBar.getLeftProgress());
                            videoView.seekTo(seekBar.getLeftProgress());
                        } else {
                            Log.e("", "==running ");
                        }
                        leftPointer.setText(formatTime(leftThumbIndex, true));
                        rightPointer.setText(formatTime(rightThumbIndex, true));

                        leftTime = formatTime(leftThumbIndex, true);
                        retainedTrimSettings.setStartTime(leftThumbIndex);

                        totalTime = formatTime(rightThumbIndex, true);
                        retainedTrimSettings.setEndTime(rightThumbIndex);

                        startMs = leftThumbIndex;
                        endMs = rightThumbIndex;
                    }
                });
                // The bar runs from 0 to the duration in milliseconds, with both thumbs at the
                // ends. A minimum gap of 0 lets the thumbs meet, which gives a duration argument
                // of "0".
                totalTime = formatTime(mp.getDuration(), true);
                seekBar.setMaxValue(mp.getDuration());
                seekBar.setLeftProgress(0);
                seekBar.setRightProgress(mp.getDuration());
                seekBar.setProgressMinDiff(0);
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips playing, the thumbnail and the icon before togglePlayback acts. These stay
                // in step with the player only as long as playing matches the player's real state.
                if (!playing) {
                    thumbnailView.setVisibility(View.GONE);
                    playButton.setBackgroundResource(R.mipmap.pause);
                    playing = true;
                } else {
                    thumbnailView.setVisibility(View.VISIBLE);
                    playButton.setBackgroundResource(R.mipmap.play);
                    playing = false;
                }

                togglePlayback();

            }
        });

        // Read before preparation finishes; onPrepared sets totalTime again from the prepared
        // duration.
        totalTime = formatTime(videoView.getDuration(), true);
    }

    /**
     * Looks up MediaStore videos whose DATA path contains fileP, highest _ID first, and shows the
     * MINI_KIND thumbnail of the first match. With no match, the image view keeps whatever it
     * already showed.
     */
    public void loadThumbnail(Context context, String fileP) {
        Bitmap thumbnail;
        Cursor cursor = managedQuery(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.ALBUM},
                MediaStore.Video.Media.DATA + "  like ?",
                new String[]{"%" + fileP + "%"},
                " " + MediaStore.Video.Media._ID + " DESC"
        );

        if (cursor.moveToFirst()) {

            Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, CursorHelper.getVideoId(cursor));
            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            Long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            thumbnail = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);
            thumbnailView.setImageBitmap(thumbnail);

        }
    }

    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Views have to be found before setupPlayer and the click listeners that use them.
        // videoPath comes only from the intent extras.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_captureinterval);
        extras = getIntent().getExtras();
        playing = false;

        // Loaded once from assets and applied to the toolbar title and to the labels and buttons
        // set up below.
        typeface = Typeface.createFromAsset(getAssets(), "appfonts.otf");


        TextView tvAppName = findViewById(R.id.toolbar_title);
        tvAppName.setTypeface(typeface);

        tvAppName.setText("Free Video Editor");

        fileNameLabel = findViewById(R.id.txt_videoname);

        durationLabel = findViewById(R.id.fileduration);
        sizeLabel = findViewById(R.id.filesize);
        formatLabel = findViewById(R.id.file_format);
        qualityLabel = findViewById(R.id.file_quality);
        formatLabel.setTypeface(typeface);
        qualityLabel.setTypeface(typeface);

        formatButton = findViewById(R.id.btn_mp4);
        formatButton.setTypeface(typeface);

        qualityButton = findViewById(R.id.btn_quality);
        qualityButton.setTypeface(typeface);

        formatNames = getResources().getStringArray(R.array.videofiles);
        qualityNames = getResources().getStringArray(R.array.videoquality);


        backButton = findViewById(R.id.ivBtnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without extras, every one of these fields stays null, and the labels built from them
        // then read "null".
        if (extras != null) {
            Log.e("", "video path " + extras.getString("videopath"));
            Log.e("", "video name " + extras.getString("videoname"));
            Log.e("", "video uri " + extras.getString("videouri"));

            videoUri = extras.getString("videouri");
            videoPath = extras.getString("videopath");
            videoName = extras.getString("videoname");
            durationText = extras.getString("duration");
            sizeText = extras.getString("size");


        }

        fileNameLabel.setTypeface(typeface);
        fileNameLabel.setText("Filename : " + videoName);

        durationLabel.setTypeface(typeface);
        sizeLabel.setTypeface(typeface);

        durationLabel.setText("Time : " + durationText);
        sizeLabel.setText("Size : " + sizeText);

        Log.e("File ===", durationText + sizeText);

        captureName = getBaseName(videoPath) + "_Capture_" + System.currentTimeMillis();
        seekBar = findViewById(R.id.seek_bar);
        videoView = findViewById(R.id.videoView);
        thumbnailView = findViewById(R.id.ivScreen);
        playButton = findViewById(R.id.btnPlayVideo);
        leftPointer = findViewById(R.id.left_pointer);
        rightPointer = findViewById(R.id.right_pointer);


        leftPointer.setTypeface(typeface);
        rightPointer.setTypeface(typeface);

        doneButton = findViewById(R.id.imgbtn_done);

        // Returns what an earlier instance retained across a configuration change. Otherwise the
        // existing static object is reused, and in both cases its path is set to the current
        // video.
        Object obj = getLastNonConfigurationInstance();
        if (obj != null) {
            retainedTrimSettings = (TrimSettings) obj;
        } else {
            retainedTrimSettings.setVideoPath(videoPath);
        }

        retainedTrimSettings.setVideoPath(videoPath);

        // Any exception from the thumbnail lookup is ignored, so the screen still opens.
        try {
            loadThumbnail(QuaveVikConvert.this, videoPath);
        } catch (Exception e) {

        }

        setupPlayer();

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped and the button reset before the conversion starts, so the
                // progress dialog does not cover a playing video.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.mipmap.play);
                    playing = false;
                }
                h ffmpeg = h.a(QuaveVikConvert.this);
                // When ffmpeg.a() returns false, no conversion starts and only a toast is shown.
                if (ffmpeg.a()) {
                    convertVideo();
                } else {
                    Toast.makeText(getApplicationContext(), "ffmpeg not supported!", Toast.LENGTH_LONG).show();
                }
            }
        });


        // These defaults match position 0 of the format dialog. outputFormat is set only here; the
        // dialog does not change it.
        outputExtension = ".mp4";
        outputFormat = "MP4";
        formatIndex = 0;
        formatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's list holds the pending choice. Only OK reads it through
                // getCheckedItemPosition, and Cancel leaves every field unchanged.
                new AlertDialog.Builder(QuaveVikConvert.this)
                        .setTitle(getString(R.string.app_name))
                        .setSingleChoiceItems(formatNames, formatIndex, null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog alert = (AlertDialog) dialog;
                                int position = alert.getListView().getCheckedItemPosition();
                                Log.e("Selected Item", "" + position);

                                // Positions 0 to 8 map to extensions in this order, which has to
                                // match the order of R.array.videofiles. Any other position, such
                                // as -1 when nothing is checked, changes nothing.
                                if (position == 0) {
                                    outputExtension = ".mp4";
                                    formatButton.setText("MP4");
                                    formatIndex = 0;


                                } else if (position == 1) {
                                    outputExtension = ".avi";
                                    formatButton.setText("AVI");
                                    formatIndex = 1;

                                } else if (position == 2) {
                                    outputExtension = ".mpg";
                                    formatButton.setText("MPG");
                                    formatIndex = 2;

                                } else if (position == 3) {
                                    outputExtension = ".mov";
                                    formatButton.setText("MOV");
                                    formatIndex = 3;

                                } else if (position == 4) {
                                    outputExtension = ".mpeg";
                                    formatButton.setText("MPEG");
                                    formatIndex = 4;

                                } else if (position == 5) {
                                    outputExtension = ".flv";
                                    formatButton.setText("FLV");
                                    formatIndex = 5;

                                } else if (position == 6) {
                                    outputExtension = ".wmv";
                                    formatButton.setText("WMV");
                                    formatIndex = 6;

                                } else if (position == 7) {
                                    outputExtension = ".mkv";
                                    formatButton.setText("MKV");
                                    formatIndex = 7;

                                } else if (position == 8) {
                                    outputExtension = ".3gp";
                                    formatButton.setText("3GP");
                                    formatIndex = 8;

                                }


                                return;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        })
                        .show();
            }
        });


        qualityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The quality list comes from R.array.videoquality, with qualityIndex preselected.
                new AlertDialog.Builder(QuaveVikConvert.this)
                        .setTitle(getString(R.string.app_name))
                        .setSingleChoiceItems(qualityNames, qualityIndex, null)

                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog alert = (AlertDialog) dialog;
                                int position = alert.getListView().getCheckedItemPosition();
                                Log.e("Selected Item", "" + position);

                                // Positions 0 to 2 set the button label from qualityNames and
                                // store the index. Any other position changes nothing.
                                if (position == 0) {

                                    qualityButton.setText(qualityNames[position]);
                                    qualityIndex = 0;

                                } else if (position == 1) {

                                    qualityButton.setText(qualityNames[position]);
                                    qualityIndex = 1;

                                } else if (position == 2) {

                                    qualityButton.setText(qualityNames[position]);
                                    qualityIndex = 2;

                                }


                                return;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        })
                        .show();

            }
        });


    }

}
