/*
 * Dialog button listener whose click does nothing, so the dialog just closes; the activity
 * argument is never stored.
 */
package app.picker;

import android.content.DialogInterface;

import revel.app.pipcamera.MyCreationActivtiy;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    
    public DismissDialogListener(MyCreationActivtiy activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
