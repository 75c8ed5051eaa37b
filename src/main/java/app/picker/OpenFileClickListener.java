package app.picker;

import android.net.Uri;
import android.view.View;

import java.io.File;

import revel.app.pipcamera.MyCreationActivtiy;

/**
 * A tap on a creation opens the delete dialog for it rather than opening the file.
 */
public class OpenFileClickListener implements View.OnClickListener {
    public final MyCreationActivtiy.CreationAdapter clickListener;
    public final int position;

    public OpenFileClickListener(MyCreationActivtiy.CreationAdapter adapter, int position) {
        this.clickListener = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The stored path at this position is read twice, once for the File and once for the Uri.
        // Both must refer to the same entry.
        File storageDir = new File(clickListener.activity.creations.get(position));
        Uri fileuri = Uri.fromFile(new File(clickListener.activity.creations.get(position)));
        MyCreationActivtiy.showDeleteDialogFor(clickListener.activity, fileuri, position, storageDir);
    }
}
