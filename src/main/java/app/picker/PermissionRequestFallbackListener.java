/*
 * Dialog button handler that requests write-external-storage permission through
 * ImagePicker.permissionRequester, reusing the request code given at construction; which button
 * was pressed is ignored.
 */
package app.picker;

import android.Manifest;
import android.content.DialogInterface;

public final class PermissionRequestFallbackListener
  implements DialogInterface.OnClickListener
{
  public final int requestCode;

  public PermissionRequestFallbackListener(int paramInt)
  {
    requestCode = paramInt;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ImagePicker.permissionRequester.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
  }
}
