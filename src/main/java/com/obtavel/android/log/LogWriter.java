package com.obtavel.android.log;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;

/**
 * Saves this app's log to a file while the "save log" setting is on: it reads the process's
 * logcat output on its own thread and appends it to log/app_&lt;start time&gt;.log in the app's
 * files folder. Started once per process.
 */
public class LogWriter {

    private static final LogWriter INSTANCE = new LogWriter();

    private Thread thread;

    private LogWriter() {
    }

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        if (thread != null && thread.isAlive()) {
            return;
        }
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        final File file = new File(dir, "app_" + System.currentTimeMillis() + ".log");
        thread = new Thread(() -> {
            java.lang.Process logcat = null;
            try (Writer out = new FileWriter(file, true)) {
                logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + Process.myPid()});
                BufferedReader in = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    out.write(line);
                    out.write('\n');
                    out.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (logcat != null) {
                    logcat.destroy();
                }
            }
        }, "LogWriter");
        thread.setDaemon(true);
        thread.start();
    }
}
