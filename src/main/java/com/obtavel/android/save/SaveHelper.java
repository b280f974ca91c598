/*
 * Stores and loads text files in a single directory, "jsonf", under the app's private files area;
 * the constructor creates that directory if it is absent. Subclasses only build file names, and
 * all reads and writes of those names go through readFile, readText and writeFile, or through
 * their aliases. The directory path is a static field, so every new instance sets it again for all
 * instances and subclasses. The read and write methods are synchronized on the instance, so they
 * serialize calls on one helper object only.
 */
package com.obtavel.android.save;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.apache.http.util.EncodingUtils;

public abstract class SaveHelper {

    /**
     * Absolute path of the cache directory: the context's files directory plus "/jsonf". It is
     * static so that subclasses such as SavePicTours can list it directly.
     */
    protected static String jsonDir;
    private Context context;

    public SaveHelper(Context context) {
        this.context = context;
        jsonDir = this.context.getFilesDir() + "/jsonf";
        // The directory is created on first construction so that every later File(jsonDir, name)
        // resolves inside it.
        File file = new File(jsonDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Reads the whole file with a single read, into a buffer sized by available(), and decodes it
     * as UTF-8. On a missing file or an I/O error it prints the stack trace and returns "", so
     * callers see a missing file and an empty one alike.
     */
    public synchronized String readFile(String fileName) {
        try {
            File file = new File(jsonDir, fileName);
            FileInputStream stream = new FileInputStream(file);

            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);

            String temp = EncodingUtils.getString(buffer, "UTF-8");
            stream.close();

            return temp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the file in 1024-character chunks using the platform default charset. On error it
     * prints the trace and returns whatever was read up to that point, which may be empty.
     */
    public synchronized String readText(String fileName) {

        File file = new File(jsonDir, fileName);
        StringBuffer buffer = new StringBuffer();
        FileInputStream stream = null;
        InputStreamReader inputStreamReader = null;
        try {
            stream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(stream);
            char[] temp = new char[1024];
            int count;
            // append only the characters actually read in each chunk
            while ((count = inputStreamReader.read(temp)) != -1) {
                buffer.append(temp, 0, count);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                    // Closing the reader already closes the file stream beneath it, so this second
                    // close has no further effect.
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer.toString();
    }

    public boolean fileExists(String fileName) {
        final File file = new File(jsonDir, fileName);
        return file.exists();
    }

    /**
     * A null content returns without touching any existing file. Otherwise the old file is deleted
     * and recreated, and the content is written with the platform default charset. Unlike the read
     * methods, this method passes I/O failures on to the caller.
     */
    public synchronized void writeFile(String fileName, String content)
            throws IOException {
        if (content == null) {
            return;
        }
        File file = new File(jsonDir, fileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileOutputStream stream = new FileOutputStream(new File(jsonDir,
                fileName));
        OutputStreamWriter writer = new OutputStreamWriter(stream);
        writer.write(content);
        writer.flush();
        writer.close();
        stream.close();
    }

    // The same operations under the names the accessors use.

    public boolean isExists(String fileName) {
        return fileExists(fileName);
    }

    public String getFile(String fileName) {
        return readFile(fileName);
    }

    public void saveFile(String fileName, String content) throws IOException {
        writeFile(fileName, content);
    }
}
