/*
 * Lets the user browse storage directories as an expandable tree, pick one as the recordings home
 * directory, and optionally move existing .wav recordings into it. onStart builds one root node
 * per storage directory. TreeFlattener turns the tree into a depth-first list, and buildCursor
 * feeds that list to the list adapter, so a row position is also an index into entries. Clicking a
 * row selects it and toggles it between loaded and unloaded, which rebuilds entries and the
 * cursor. The apply button opens a confirmation dialog that saves a writable choice to shared
 * preferences, moves files on a background task if asked, rescans recordings and finishes.
 */
package com.telrodor.recorder;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrodor.recorder.data.RecordingSession;
import com.telrodor.recorder.media.MediaIndexer;
import com.telrodor.recorder.media.RecordingListAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationPickerActivity extends ListActivity {

    private Button applyButton;
    private RecordingListAdapter cursorAdapter;
    /**
     * Depth-first flattened view of the tree. List row positions, selectedPosition and context
     * menu positions all index into it, so it must be rebuilt whenever a node is loaded or
     * unloaded.
     */
    private List<DirectoryNode> entries;
    private TreeFlattener flattener;
    /**
     * Index into entries of the highlighted row, or -1 when nothing is selected; the adapter's
     * isSelected compares row positions against it.
     */
    private int selectedPosition = -1;
    private FirebaseAnalytics analytics;
    // Available-space views of the top-level entries
    Map<DirectoryNode, View> entryViews;

    /**
     * One directory in the tree. Roots are level 0 and children are their parent's level plus one.
     * Children exist only after loadChildren, and loaded marks a node as expanded even when it has
     * no subdirectories.
     */
    public static class DirectoryNode {

        private int level;
        private File file;
        private String name;
        private DirectoryNode parent;
        private List<DirectoryNode> children;
        /**
         * Set by loadChildren even when it finds zero children; buildCursor reports it as the
         * expanded column.
         */
        private boolean loaded;

        public DirectoryNode(int nestingLevel, File file, String name,
                DirectoryNode parent) {
            loaded = false;
            this.level = nestingLevel;
            this.file = file;
            this.name = name;
            this.parent = parent;
        }

        /**
         * A null or empty array leaves children as they were but still marks the node loaded, so
         * an empty directory shows as expanded and the next click collapses it.
         */
        public void loadChildren(File[] items) {
            if (items != null && items.length > 0) {
                int childrenLevel = level + 1;
                children = new ArrayList<DirectoryNode>(items.length);
                for (File child: items) {
                    children.add(new DirectoryNode(childrenLevel, child,
                            child.getName(), this));
                }
            }
            loaded = true;
        }

        public boolean hasChildren() {
            return (children != null && children.size() > 0);
        }

        public List<DirectoryNode> getChildren() {
            return children;
        }

        public int getLevel() {
            return level;
        }

        public File getFile() {
            return file;
        }

        public String getName2() {
            return name;
        }

        public DirectoryNode getParent() {
            return parent;
        }

        /**
         * Empties the child list rather than nulling it, so hasChildren turns false and the
         * flattened list drops the whole subtree; the children are read from disk again on the
         * next load.
         */
        public void unload() {
            if (children != null) {
                children.clear();
            }
            loaded = false;
        }

        public boolean isLoaded() {
            return loaded;
        }

    }

    /**
     * Walks roots and their children depth first, so each child row sits right after its parent:
     * roots A and B, with A expanded to A1, give A, A1, B.
     */
    protected static class TreeFlattener {

        List<DirectoryNode> nodes;

        public TreeFlattener(List<DirectoryNode> nodes) {
            this.nodes = nodes;
        }

        /**
         * Descends only into nodes whose child list is non-empty, so unloaded subtrees are
         * skipped.
         */
        private void flattenInto(List<DirectoryNode> target, List<DirectoryNode> nodes) {
            for (DirectoryNode node: nodes) {
                target.add(node);
                if (node.hasChildren()) {
                    flattenInto(target, node.getChildren());
                }
            }
        }

        public List<DirectoryNode> flatten() {
            List<DirectoryNode> result = new ArrayList<DirectoryNode>();
            flattenInto(result, nodes);
            return result;
        }

    }

    /**
     * Builds one cursor row per flattened entry, with _id equal to its index in entries; expanded
     * is 1 for loaded nodes and 0 otherwise.
     */
    private static Cursor buildCursor(List<DirectoryNode> entries) {
        MatrixCursor cursor = new MatrixCursor(new String[] {
            "_id",
            "name",
            "level",
            "expanded"
        });
        int cnt = entries.size();
        for (int i=0; i<cnt; i++) {
            DirectoryNode node = entries.get(i);
            cursor.addRow(new Object[] {
                i, node.getName2(), node.getLevel(), node.isLoaded()?1:0
            });
        }
        return cursor;
    }

    /**
     * Only visible directories become tree children; plain files and hidden entries are filtered
     * out when a node is expanded.
     */
    private FileFilter directoryFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.isDirectory() && !file.isHidden();
        }
    };

    /**
     * Deletes the children before the directory itself because File.delete fails on a non-empty
     * directory. Child results are ignored, and the return value is only that of the final delete,
     * which fails if anything remained.
     */
    private boolean deleteRecursively(File location) {
        if (location.isDirectory()) {
            File[] files = location.listFiles();
            if (files != null) {
                for (File child: files) {
                    deleteRecursively(child);
                }
            }
        }
        return location.delete();
    }

    /**
     * Moves recordings from the old home directory to the new one off the UI thread, shows a
     * non-cancelable progress dialog meanwhile, and reports the failure count once done.
     */
    private class MoveFilesTask extends AsyncTask<String, Void, Boolean> {

        private File sourceDir;
        private File destDir;
        private ProgressDialog progressDialog;
        /**
         * Starts at the number of source files and drops by one per file moved, so what remains
         * after moveFiles is the number that failed.
         */
        private int failedCount;

        public MoveFilesTask(Context context, File sourceDir, File destDir) {
            this.sourceDir = sourceDir;
            this.destDir = destDir;
            progressDialog = new ProgressDialog(context);
        }

        protected Boolean moveFiles(String... params) {
            File[] sourceFiles = RecordingFiles.findFiles(sourceDir, null, ".wav");
            String[] mediaPathsMap0 = new String[sourceFiles.length];
            String[] mediaPathsMap1 = new String[sourceFiles.length];
            failedCount = sourceFiles.length;
            int mapIndex = 0;
            for (File sourceFile: sourceFiles) {
                long lastModified = sourceFile.lastModified();
                File destFile = new File(destDir, sourceFile.getName());
                // Set the destination last modified to be that of the source
                destFile.setLastModified(lastModified);
                // Both arrays record every source file, whether its move succeeds or not, so each
                // old path and its new path share the same index.
                mediaPathsMap0[mapIndex] = sourceFile.getAbsolutePath();
                mediaPathsMap1[mapIndex] = destFile.getAbsolutePath();
                mapIndex++;

                // renameTo works only within one file system. Otherwise the file is copied, its
                // timestamp is restored on the copy, and the source is deleted.
                if (!sourceFile.renameTo(destFile)) {
                    // One of the files probably resides on a separate partition
                    // than the other. Use old-fashioned method to copy over.
                    try {
                        RecordingFiles.copyFile(sourceFile, destFile);
                        destFile.setLastModified(lastModified);
                        sourceFile.delete();
                    } catch (IOException e) {
                        // A failed copy skips the decrement, so this file stays counted in
                        // failedCount.
                        continue;
                    }
                }
                failedCount--;
            }
            // Runs once after the loop with all pairs; three source files give three old/new path
            // pairs.
            MediaIndexer.movePaths(getApplicationContext(),
                mediaPathsMap0, mediaPathsMap1
            );

            return (failedCount == 0);
        }

        /**
         * Runs on the UI thread. It closes the progress dialog, rescans and finishes the activity
         * through finishSelection, then shows a toast with the failure count if there is one.
         */
        protected void showResult(Boolean success) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            finishSelection();
            if (failedCount > 0) {
                Toast.makeText(getApplicationContext(),
                    getString(R.string.location_move_err,
                        String.valueOf(failedCount)
                    ), Toast.LENGTH_LONG
                ).show();
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return moveFiles(params);
        }

        protected void onPostExecute(Boolean success) {
            showResult(success);
        }

        /**
         * onPreExecute runs on the UI thread before doInBackground, so the dialog is up before any
         * file is touched.
         */
        protected void onPreExecute() {
            progressDialog.setMessage(getString(R.string.location_move_progress));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }
    
    /**
     * Counts the .wav files in the current home directory and offers a checkbox to move them,
     * disabled when there are none; OK passes the checkbox state to applyDirectory. The message
     * reads entries at selectedPosition, so this assumes a valid selection.
     */
    private void showMoveDialog() {
        File[] sourceFiles = RecordingFiles.findFiles(
            RecordingFiles.getHomeDirectory(getApplicationContext()),
            null, ".wav"
        );
        final CheckBox moveFilesCheckbox = new CheckBox(this);
        // With five recordings, for example, the label ends in (5).
        moveFilesCheckbox.setText(getString(R.string.location_move_checkbox) +
            " (" + (sourceFiles == null ? 0 : sourceFiles.length) + ")"
        );
        moveFilesCheckbox.setChecked(false);
        moveFilesCheckbox.setOnCheckedChangeListener(null);
        if (sourceFiles == null || sourceFiles.length < 1) {
            moveFilesCheckbox.setEnabled(false);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.location_move_title))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.button_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyDirectory(moveFilesCheckbox.isChecked());
                    }
                }
            )
            .setNegativeButton(getString(R.string.button_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }
            )
        ;

        View dialogLayout = RecordingFiles.createMessageView(this, getString(
            R.string.location_move_message,
            entries.get(selectedPosition).getFile().getName()
        ), moveFilesCheckbox);

        builder.setView(dialogLayout);
        builder.create().show();
    }
    
    /**
     * Opens a RecordingSession only for the rescan and closes it again, then finishes the
     * activity; both the plain apply path and the move task end here.
     */
    private void finishSelection()  {
        RecordingSession session = new RecordingSession(this);
        session.open();
        RecordingFiles.rescanRecordings(session, getApplicationContext());
        session.close();
        finish();
    }
    
    /**
     * Toggles a node: a loaded node is collapsed, any other node is read from disk. The whole tree
     * is then flattened again and swapped into the adapter as a new cursor, which shifts the
     * positions of later rows.
     */
    private void refreshNode(DirectoryNode node) {
        if (node.isLoaded()) {
            // Was expanded, collapse
            node.unload();
        } else {
            // Was collapsed, expand
            File[] items = node.getFile().listFiles(directoryFilter);
            node.loadChildren(items);
        }

        // Re-render list view
        entries = flattener.flatten();
        cursorAdapter.changeCursor(buildCursor(entries));
        cursorAdapter.notifyDataSetChanged();
    }

    private void createDirectory(DirectoryNode parent, String name) {
        // Strips characters that common file systems forbid in names, so a:b?c becomes abc.
        String sanitizedName = name.replaceAll("\\||\\\\|\\?|\\*|<|\"|:|>|\\+|\\[|\\]|/|'", "");
        File newDir = new File(parent.getFile(), sanitizedName);
        // An existing directory of that name is not an error. Only a failed mkdir shows the toast,
        // and the tree is refreshed either way.
        if (!newDir.exists() && !newDir.mkdir()) {
            Toast.makeText(getApplicationContext(),
                getString(R.string.err_location_dir_create), Toast.LENGTH_SHORT
            ).show();
        }

        // The selected node is captured before refreshing because flattening again can shift its
        // index; indexOf then finds its new position, or -1 if it is no longer listed.
        DirectoryNode selected = selectedPosition >= 0 ? entries.get(selectedPosition) : null;
        // Collapse if parent already expanded
        if (parent.isLoaded()) {
            // Unloading first makes refreshNode take its load branch, so the parent is read from
            // disk again and the new directory appears.
            parent.unload();
        }
        // Render
        refreshNode(parent);
        selectedPosition = entries.indexOf(selected);

        MediaIndexer.scanFile(getApplicationContext(), newDir);
    }

    /**
     * Only a writable directory is saved as the new home_directory preference. The source
     * directory is read before that save, so it still points at the old location when files are
     * moved. The analytics event is logged even when the directory is rejected.
     */
    private void applyDirectory(boolean move) {
        File destinationDir = entries.get(selectedPosition).getFile();
        if (destinationDir.isDirectory() && destinationDir.canWrite()) {
            File sourceDir = RecordingFiles.getHomeDirectory(getApplicationContext());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            prefs.edit()
                .putString("home_directory", destinationDir.getAbsolutePath())
            .apply();

            RecordingFiles.reloadHomeDirectory(getApplicationContext());
            if (move) {
                // The task finishes the activity itself through showResult once the move
                // completes.
                new MoveFilesTask(this, sourceDir, destinationDir).execute("");
            } else {
                finishSelection();
            }
        }

        Bundle args = new Bundle();
        args.putBoolean("with_move", move);
        analytics.logEvent("location_change_dir", args);
    }

    /**
     * Defaults the name to today's date in year-month-day form, preselected so typing replaces it,
     * and caps input at 250 characters.
     */
    private void showNewDirDialog(DirectoryNode target) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText dirNameInput = new EditText(this);
        dirNameInput.setText(DateFormat.format("yyyy-MM-dd", new Date()));
        dirNameInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(250) });
        dirNameInput.selectAll();
        final DirectoryNode parent = target;

        builder.setTitle(getString(R.string.location_new_dir))
            .setView(dirNameInput)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.button_create),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createDirectory(parent, dirNameInput.getText().toString());
                        analytics.logEvent("location_new_dir_created", null);
                    }
                }
            );

        final AlertDialog dialog = builder.create();
        // Asks for the soft keyboard to be shown as soon as the name field gains focus.
        dirNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    );
                }
            }
        });

        dialog.show();
    }

    /**
     * Copies the node into a final local so the click listener can reach it.
     */
    private void showDeleteDialog(DirectoryNode target) {
        final DirectoryNode node = target;
        new AlertDialog.Builder(this)
            .setTitle(getString(R.string.location_delete_title))
            .setMessage(getString(R.string.location_delete_message))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.button_delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteEntry(node);
                        analytics.logEvent("location_delete_dir", null);
                    }
                }
            )
            .setNegativeButton(getString(R.string.button_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }
            )
            .create()
            .show();
    }

    /**
     * On success the parent is unloaded and refreshed so the deleted directory disappears, and the
     * selection is cleared because the deleted row may have been the selected one.
     */
    private void deleteEntry(DirectoryNode target) {
        File entryDir = target.getFile();
        if (!deleteRecursively(entryDir)) {
            Toast.makeText(getApplicationContext(),
                getString(R.string.location_delete_err), Toast.LENGTH_LONG
            ).show();
        } else {
            DirectoryNode parent = target.getParent();
            selectedPosition = -1;
            if (parent.isLoaded()) {
                parent.unload();
            }
            refreshNode(parent);
            MediaIndexer.removePath(getApplicationContext().getContentResolver(),
                entryDir.getAbsolutePath()
            );
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The context menu position is the flattened index, so it addresses entries directly.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo)
            item.getMenuInfo()
        ;
        DirectoryNode target = entries.get(menuInfo.position);
        if (target != null) {
            switch (item.getItemId()) {
                case R.id.location_new_dir:
                    showNewDirDialog(target);
                    break;
                case R.id.location_delete:
                    showDeleteDialog(target);
                    break;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_list);

        analytics = FirebaseAnalytics.getInstance(this);
        
        // The button layout is inflated separately from the list; applyButton is handed to the
        // adapter later, in onStart.
        FrameLayout controlViews = (FrameLayout) LayoutInflater.from(getBaseContext())
            .inflate(R.layout.location_list_buttons, null)
        ;
        applyButton = (Button) controlViews.findViewById(R.id.location_apply);

        // On releases older than Honeycomb, the title is written into the layout's header text
        // view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            TextView mainTitle = (TextView) findViewById(R.id.header_status_text);
            mainTitle.setText(getString(R.string.location_picker_label));
        }

        applyButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoveDialog();
            }
        });
        // Made unfocusable so it does not take focus away from the list.
        applyButton.setFocusable(false);

        registerForContextMenu(getListView());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.equals(getListView())) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            RecordingListAdapter.ViewHolder cr = (RecordingListAdapter.ViewHolder) info.targetView.getTag();
            if (cr != null) {
                menu.setHeaderTitle(cr.label.getText());
            }
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.location_context_menu, menu);

            // Top-level entries hide the second menu item
            DirectoryNode targetNode = entries.get(info.position);
            if (targetNode != null && targetNode.getLevel() == 0) {
                menu.getItem(1).setVisible(false);
            }
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int index, long id) {
        super.onListItemClick(l, v, index, id);

        DirectoryNode node = entries.get(index);
        selectedPosition = index;
        refreshNode(node);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The tree is rebuilt from scratch on every start, which drops any expansion and
        // selection.
        List<File> searchPathItems = RecordingFiles.getStorageDirectories();
        List<DirectoryNode> searchPathNodes = new ArrayList<DirectoryNode>(searchPathItems.size());

        int topLevelNestingLevel = 0;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The frequency is stored as a string preference, so it has to be parsed here.
        int recordingFrequency = 8000;
        try {
            recordingFrequency = Integer.parseInt(prefs.getString("rec_frequency", "8000"));
        } catch (NumberFormatException e) {
            // Ignore; just go with the default value
        }
        // Frequency and channel count feed only the estimate of how many seconds of recording fit
        // in each root's free space.
        short channelCount = (short) prefs.getInt("channel_config", 2);

        entryViews = new HashMap<DirectoryNode, View>(searchPathItems.size());
        for (File child: searchPathItems) {
            // Roots are labeled with their full path rather than a bare name, and have no parent.
            DirectoryNode childNode = new DirectoryNode(
                topLevelNestingLevel, child, child.getPath(), null
            );
            searchPathNodes.add(childNode);

            long availableSpace = RecordingFiles.getAvailableSpace(child);
            int availableSeconds = RecordingFiles.getRecordingSeconds(availableSpace, recordingFrequency, channelCount, 0L);
            View selectedItem = LayoutInflater.from(getBaseContext())
                .inflate(R.layout.location_list_available_space, null)
            ;
            TextView availableSpaceLabel = (TextView) selectedItem;
            availableSpaceLabel.setText(getString(R.string.location_available_space,
                RecordingFiles.formatSize(availableSpace),
                RecordingFiles.formatDuration(availableSeconds, getApplicationContext())
            ));
            entryViews.put(childNode, selectedItem);
        }

        selectedPosition = -1;
        flattener = new TreeFlattener(searchPathNodes);
        entries = flattener.flatten();

        Cursor nodeCursor = buildCursor(entries);
        cursorAdapter = new RecordingListAdapter(this,
            R.layout.location_list_item, nodeCursor,
            new String[] {
                "name",
            }, new int[] {
                R.id.location_dir_name,
            },
            applyButton
        ) {
            // Highlighting follows selectedPosition, which indexes the same flattened list as the
            // cursor rows.
            @Override
            protected boolean isSelected(int position) {
                return (position == selectedPosition);
            }

            @Override
            protected View getExtraView(int position) {
                // Only root rows get the free-space view built above; deeper rows get none.
                DirectoryNode node = entries.get(position);
                return (node == null || node.getLevel() != 0) ? null :
                    entryViews.get(node);
            }
        };
        setListAdapter(cursorAdapter);
    }

    @Override
    protected void onStop() {
        // Closes the adapter's current cursor on stop; onStart builds a new adapter and cursor, so
        // this one is not used again.
        Cursor cursor = cursorAdapter.getCursor();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        super.onStop();
    }

}
