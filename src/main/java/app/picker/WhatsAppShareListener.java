/*
 * Shares the saved image with the WhatsApp app. When the activity's save state is 0, it exposes
 * savedImageFile through a FileProvider content URI, sends it in an image ACTION_SEND intent
 * limited to that package, and opens a chooser; any other state only shows a toast asking the user
 * to save first.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import revel.app.pipcamera.ShareActivity;

public class WhatsAppShareListener implements View.OnClickListener
{
    public final ShareActivity activity;

    public WhatsAppShareListener(final ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if(ShareActivity.getSaveState(activity)==0)
        {
            // Throws IllegalArgumentException if the file lies outside the paths configured for
            // this provider authority.
            Uri myUri= FileProvider.getUriForFile(activity,"revel.app.pipcamera.provider",activity.savedImageFile.getAbsoluteFile());
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            myIntent.setPackage("com.whatsapp");
            myIntent.setType("image/*");
            Log.e("savethay",""+myUri);
            myIntent.putExtra(Intent.EXTRA_STREAM, myUri);
            // Without this flag the receiving app could not open the content URI.
            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(myIntent, "Share Image"));
        }else
        {
            Toast.makeText(activity.getApplicationContext(), "First Save Image", Toast.LENGTH_LONG).show();
        }

    }
}
