package com.mirivo.androidude.fileselector;

/**
 * Receives the path that the file selector returns, on the UI thread.
 */
public interface OnHandleFileListener {
    void handleFile(String fileOrFolderPath);
}
