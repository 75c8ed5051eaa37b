package app.picker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import revel.app.pipcamera.MyCreationActivtiy;

/**
 * Shares the creation shown in the dialog the way the share screen does; the dialog's uri is a
 * file uri, so it is handed on through the file provider.
 */
public class SendClickListener implements DialogInterface.OnClickListener {
    public final MyCreationActivtiy activity;
    public final Uri uri;

    public SendClickListener(MyCreationActivtiy activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The authority must match the provider declared for the app. Otherwise getUriForFile
        // throws.
        Uri myUri = FileProvider.getUriForFile(activity, "revel.app.pipcamera.provider", new File(uri.getPath()));
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.setType("image/*");
        myIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        // Without the read grant, the app the user picks cannot open the provider uri.
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(myIntent, "Share Image"));
    }
}
