/*
 * Immutable value holding GL and EGL version and extension strings. Equality compares all four
 * fields, through their getters, against any AbstractGraphicDeviceInfo, so an instance of another
 * subclass with the same strings compares equal.
 */
package unnamed;

public final class GraphicDeviceInfo extends AbstractGraphicDeviceInfo {
  public final String glVersion;
  public final String eglVersion;
  public final String glExtensions;
  public final String eglExtensions;

  public GraphicDeviceInfo(
      String glVersion,
      String eglVersion,
      String glExtensions,
      String eglExtensions
  ) {
    // None of the four may be null: equals, hashCode and the getters' callers dereference them
    // without checks.
    this.glVersion = glVersion;
    this.eglVersion = eglVersion;
    this.glExtensions = glExtensions;
    this.eglExtensions = eglExtensions;
  }

  @Override
  public String getEglExtensions() {
    return eglExtensions;
  }

  @Override
  public String getEglVersion() {
    return eglVersion;
  }

  @Override
  public String getGlExtensions() {
    return glExtensions;
  }

  @Override
  public String getGlVersion() {
    return glVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AbstractGraphicDeviceInfo, not just this class, which keeps equality symmetric
    // with other subclasses that do the same.
    if (o instanceof AbstractGraphicDeviceInfo) {
      AbstractGraphicDeviceInfo that = (AbstractGraphicDeviceInfo) o;
      return this.glVersion.equals(that.getGlVersion())
          && this.eglVersion.equals(that.getEglVersion())
          && this.glExtensions.equals(that.getGlExtensions())
          && this.eglExtensions.equals(that.getEglExtensions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the four field hashes in declaration order: each step multiplies by 1000003 and XORs
    // in the next hash. After the first two steps h is 1000003 ^ glVersion.hashCode(), so
    // reordering fields changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= glVersion.hashCode();
    h$ *= 1000003;
    h$ ^= eglVersion.hashCode();
    h$ *= 1000003;
    h$ ^= glExtensions.hashCode();
    h$ *= 1000003;
    h$ ^= eglExtensions.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "GraphicDeviceInfo{"
        + "glVersion=" + glVersion + ", "
        + "eglVersion=" + eglVersion + ", "
        + "glExtensions=" + glExtensions + ", "
        + "eglExtensions=" + eglExtensions
        + "}";
  }

  /**
   * Mutable holder for the same four strings, extending the abstract builder.
   */
  public static final class Builder extends AbstractGraphicDeviceInfo.Builder {
    public String glVersion;
    public String eglVersion;
    public String glExtensions;
    public String eglExtensions;
  }
}
