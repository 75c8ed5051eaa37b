/*
 * Shares the saved image with any app that accepts it. When the save state is 0, it sends a
 * FileProvider URI for savedImageFile in an image ACTION_SEND intent with no target package, so
 * the chooser lists every matching app; otherwise it shows a toast asking to save first.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import revel.app.pipcamera.ShareActivity;

public class ShareAllListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareAllListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if(ShareActivity.getSaveState(activity)==0) {

            // Throws IllegalArgumentException if the file lies outside the paths configured for
            // this provider authority.
            Uri myUri = FileProvider.getUriForFile(activity, "revel.app.pipcamera.provider", activity.savedImageFile.getAbsoluteFile());
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            myIntent.setType("image/*");
            Log.e("savethay", "" + myUri);
            myIntent.putExtra(Intent.EXTRA_STREAM, myUri);
            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(myIntent, "Share Image"));
        }else
        {
            Toast.makeText(activity.getApplicationContext(), "First Save Image", Toast.LENGTH_LONG).show();
        }
    }
}
