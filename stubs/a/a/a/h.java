/*
 * Stand-in for the ffmpeg wrapper library (shrunken name a.a.a.h), which can't be had here: it runs
 * the ffmpeg program of the machine, named by the system property "ffmpeg.program" ("ffmpeg" by
 * default), and reports to a d on the main thread.
 */
package a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class h {
    private static h instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized h a(Context context) {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    private static String program() {
        return System.getProperty("ffmpeg.program", "ffmpeg");
    }

    // Whether the ffmpeg program runs here.
    public boolean a() {
        try {
            Process process = new ProcessBuilder(program(), "-version")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    // Calls handler.a() at once, then runs ffmpeg with cmd on a background thread.
    public void a(final String[] cmd, final d handler) {
        handler.a();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<>();
                command.add(program());
                command.addAll(Arrays.asList(cmd));
                StringBuilder output = new StringBuilder();
                int status;
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    for (String line; (line = reader.readLine()) != null; ) {
                        output.append(line).append('\n');
                        final String message = line;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.b(message);
                            }
                        });
                    }
                    status = process.waitFor();
                } catch (Exception e) {
                    output.append(e);
                    status = -1;
                }
                final boolean success = status == 0;
                final String result = output.toString();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.a(result);
                        } else {
                            handler.c(result);
                        }
                        handler.b();
                    }
                });
            }
        }).start();
    }
}
