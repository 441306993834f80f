/*
 * Builds the dialog once in the constructor and then redraws its list through showFolder, which
 * runs at start, on each filter choice and on each folder click. entries and the shown names are
 * filled in step, so a clicked position maps straight to its File. Results reach the listener
 * either from a file click in LOAD mode or from the OK button in SAVE and SELECT_FOLDER modes.
 */
package com.mirivo.androidude.fileselector;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirivo.androidude.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A dialog that lists the folders and files of a folder, the files filtered by the chosen
 * extension ("*.*" for all). A folder opens on a click (".." is the parent). LOAD returns the
 * clicked file; SAVE returns the name in the box (with the extension added if missing) in the
 * folder shown; SELECT_FOLDER returns the folder shown.
 */
public class FileSelector {

    private final Context context;
    private final FileOperation operation;
    private final OnHandleFileListener listener;
    private final AlertDialog dialog;
    private final TextView tvFolder;
    private final Spinner spFilter;
    private final EditText edFileName;
    private final ListView lvFiles;
    /**
     * Runs parallel to the list's names: index i holds the File behind row i, including the parent
     * behind "..".
     */
    private final ArrayList<File> entries = new ArrayList<>();
    private File folder;

    public FileSelector(Context context, FileOperation operation, OnHandleFileListener listener, String[] fileFilters, File startFolder) {
        this.context = context;
        this.operation = operation;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_file_selector, null);
        tvFolder = view.findViewById(R.id.tvFsFolder);
        spFilter = view.findViewById(R.id.spFsFilter);
        edFileName = view.findViewById(R.id.edFsFileName);
        lvFiles = view.findViewById(R.id.lvFsFiles);
        edFileName.setVisibility(operation == FileOperation.SAVE ? View.VISIBLE : View.GONE);
        spFilter.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, fileFilters));
        spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Lists the current folder again so the new filter applies.
                showFolder(folder);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        lvFiles.setOnItemClickListener((parent, v, position, id) -> pick(entries.get(position)));

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view)
                .setNegativeButton(android.R.string.cancel, null);
        // LOAD gets no OK button; it returns only through a click on a file in pick.
        if (operation != FileOperation.LOAD) {
            builder.setPositiveButton(android.R.string.ok, (d, which) -> returnSelection());
        }
        dialog = builder.create();
        // The spinner's adapter is already set, so filter() reads the first filter for the start
        // listing.
        showFolder(startFolder);
    }

    public void setDefaultFileName(String name) {
        edFileName.setText(name);
    }

    public void show() {
        dialog.show();
    }

    private String filter() {
        return (String) spFilter.getSelectedItem();
    }

    private void showFolder(File newFolder) {
        folder = newFolder;
        tvFolder.setText(folder.getAbsolutePath());
        entries.clear();
        ArrayList<String> names = new ArrayList<>();
        // A root folder has no parent, so it gets no ".." row.
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        // listFiles gives null for a folder it cannot read; then only ".." is listed.
        File[] files = folder.listFiles();
        if (files != null) {
            // Folders come first, then names compared ignoring case, for example "lib", "a.hex",
            // "B.hex".
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            String filter = filter();
            for (File f : files) {
                // The filter is matched as a suffix ignoring case, so ".hex" keeps "PROG.HEX".
                // Folders always show so they can be opened.
                if (f.isDirectory() || "*.*".equals(filter) || f.getName().toLowerCase().endsWith(filter.toLowerCase())) {
                    entries.add(f);
                    names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                }
            }
        }
        lvFiles.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    private void pick(File f) {
        if (f.isDirectory()) {
            showFolder(f);
        } else if (operation == FileOperation.LOAD) {
            dialog.dismiss();
            listener.handleFile(f.getAbsolutePath());
        } else if (operation == FileOperation.SAVE) {
            // In SAVE mode a file click only copies its name into the box; nothing is returned
            // until OK is pressed.
            edFileName.setText(f.getName());
        }
    }

    private void returnSelection() {
        if (operation == FileOperation.SELECT_FOLDER) {
            listener.handleFile(folder.getAbsolutePath());
            return;
        }
        String name = edFileName.getText().toString().trim();
        // An empty name returns nothing, although the OK button has already closed the dialog.
        if (name.isEmpty()) return;
        String filter = filter();
        // Adds the filter when the name lacks it, so "prog" with ".hex" becomes "prog.hex"; "*.*"
        // adds nothing.
        if (!"*.*".equals(filter) && !name.toLowerCase().endsWith(filter.toLowerCase())) {
            name += filter;
        }
        listener.handleFile(new File(folder, name).getAbsolutePath());
    }
}
