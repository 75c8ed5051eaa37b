/*
 * Opens MyCreationActivtiy's delete dialog for one grid cell: on a tap it reads that cell's path
 * from the activity's creations list and passes it on as a file uri and as a File, along with the
 * position.
 */
package app.picker;

import android.net.Uri;
import android.view.View;

import java.io.File;

import revel.app.pipcamera.MyCreationActivtiy;

public class CreationClickListener implements View.OnClickListener {
    public final MyCreationActivtiy.CreationAdapter adapter;
    public final int position;

    public CreationClickListener(MyCreationActivtiy.CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File file = new File(adapter.activity.creations.get(position));
        Uri fileUri = Uri.fromFile(new File(adapter.activity.creations.get(position)));
        MyCreationActivtiy.showDeleteDialogFor(adapter.activity, fileUri, position, file);
    }
}
