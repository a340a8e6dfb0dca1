package unnamed;

import android.os.Parcelable;

/**
 * A view holding Parcelable arguments of type T that also supports retry().
 */
public interface ParcelableRetryView<T extends Parcelable> extends ArgsHolder<T> {
  void retry();
}
