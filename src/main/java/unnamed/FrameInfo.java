package unnamed;

/**
 * Exposes a frame's timestamp, source and type; getDefaultFlags returns 0 unless an implementation
 * overrides it.
 */
public interface FrameInfo {

  long getTimestamp();

  SourceInfo getSource();

  default int getDefaultFlags() {
    return 0;
  }

  void addListener(FrameData.Builder builder);

  int getType();
}
