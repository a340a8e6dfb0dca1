/*
 * Serves two roles, depending on which object it wraps. As a consumer, it handles the
 * camera-permission result for the policy-info fragment; as a mapper, it converts a value to
 * Transport through the wrapped mapping. Each role casts the target, so using the wrong role
 * throws ClassCastException. On grant, it prepares a photo file on the presenter, builds a capture
 * intent for each camera app aimed at that file's content URI, and opens an image-picker chooser
 * offering those camera intents too. On denial, it shows either a rationale or a denied message.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;

import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter;
import ru.syredex.android.profile.entities.Transport;
import com.google.android.gms.common.util.CollectionUtils;

public final class PhotoPickerCallback
  implements ValueMapper, ValueConsumer
{
  public final Object target;
  
  public PhotoPickerCallback(Object target)
  {
    this.target = target;
  }
  
  @Override
  public void accept(Object value)
  {
    OsagoPolicyInfoFragment fragment = (OsagoPolicyInfoFragment)target;
    Boolean granted = (Boolean)value;
    if (granted) {
      OsagoPolicyInfoPresenter presenter = fragment.getPresenter();
      OsagoPolicyInfoView viewState = presenter.getViewState();
      Context context = presenter.context;
      File file = presenter.createFile(presenter.fileName, "jpg");
      presenter.photoFile = file;
      // The FileProvider authority is the package name plus ".fileProvider"; the URI stays null
      // when no file was created.
      Uri uri = file != null ? FileUris.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file)
              : null;
      ArrayList intents = new ArrayList<>();
      Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      Iterable activities = context.getPackageManager().queryIntentActivities(captureIntent, 0);
      // One explicit capture intent per camera app, writing to the prepared file
      ArrayList cameraIntents = new ArrayList<>(CollectionUtils.sizeOrDefault(activities, 10));
      for (ResolveInfo info : (Iterable<ResolveInfo>) activities) {
        Intent cameraIntent = new Intent(captureIntent);
        ActivityInfo activityInfo;
        cameraIntent.setComponent(new ComponentName((activityInfo = info.activityInfo).packageName,
                activityInfo.name));
        cameraIntent.setPackage(info.activityInfo.packageName);
        cameraIntent.putExtra("output", uri);
        // Flag 2 is FLAG_GRANT_WRITE_URI_PERMISSION, which lets the camera app write the photo
        // into the content URI.
        cameraIntent.addFlags(2);
        cameraIntents.add(cameraIntent);
      }
      intents.addAll(cameraIntents);
      Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT").setType("image/*")
              .putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
      Intent chooser = Intent.createChooser(galleryIntent, context.getString(2131953241));
      // EXTRA_INITIAL_INTENTS adds the camera intents as extra entries alongside the GET_CONTENT
      // targets.
      chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) intents.toArray(new Intent[0]));
      viewState.openChooser(chooser);
      return;
    }
    // A false result here, e.g. after "don't ask again", shows the denied message; true shows the
    // rationale instead.
    if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
      fragment.getPresenter().getViewState().showCameraPermissionDenied();
      return;
    }
    fragment.getPresenter().getViewState().showCameraPermissionRationale();
  }
  
  @Override
  public Object apply(Object value)
  {
    // Valid only when this wrapper was built around a TransportMapping; the mapped result is cast
    // to Transport.
    TransportMapping mapping = (TransportMapping)target;
    return (Transport)mapping.invoke(value);
  }
}
