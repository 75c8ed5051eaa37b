/*
 * Dialog button handler that passes ImagePicker.activity, a write-external-storage permission
 * array and the stored request code to a.b.h.a.b_2.a; the clicked button index is not used.
 */
package app.picker;

import android.Manifest;
import android.content.DialogInterface;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final int requestCode;

    public PermissionRequestListener(int i) {
        requestCode = i;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        a.b.h.a.b_2.a(
           ImagePicker.activity ,
           new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            requestCode);
    }
}
