/*
 * Dialog button listener that deletes one saved creation file. Only when that succeeds does it
 * remove the entry at the stored position from the activity's creations list and refresh the image
 * grid.
 */
package app.picker;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import revel.app.pipcamera.MyCreationActivtiy;

public class DeleteFileDialogListener implements DialogInterface.OnClickListener {
    public final int position;
    public final File file;
    public final MyCreationActivtiy activity;
    public final Uri uri;

    public DeleteFileDialogListener(MyCreationActivtiy activity, Uri uri, File file, int position) {
        this.activity = activity;
        this.uri = uri;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.println(Log.ASSERT, "uri", uri + "");
        // A missing file or a failed delete leaves the list untouched, so the list keeps matching
        // the disk. Position must still be a valid index, because remove throws for an index out
        // of range.
        if (file.exists() && file.delete()) {
            activity.creations.remove(position);
            MyCreationActivtiy.getAdapter(activity).notifyDataSetChanged();
            activity.imageGrid.setAdapter(MyCreationActivtiy.getAdapter(activity));
        }
    }
}
