package com.mirivo.androidude.fileselector;

/**
 * What the file selector returns: a chosen file (LOAD), a file name to write (SAVE) or the folder
 * shown (SELECT_FOLDER).
 */
public enum FileOperation {
    LOAD, SAVE, SELECT_FOLDER
}
