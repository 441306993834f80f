package com.mirivo.androidude.fileselector;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils {

    /**
     * Lets the media scanner see the files of the folder, so they show up over USB and in other
     * apps.
     */
    public static void rescanFolder(Context context, String folder) {
        File[] files = new File(folder).listFiles(File::isFile);
        if (files == null || files.length == 0) return;
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
