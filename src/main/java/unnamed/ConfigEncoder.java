/*
 * Validator exposed as one shared INSTANCE. Its static block builds four ProtoTag annotation maps
 * with tags 1 to 4, all DEFAULT encoding, and passes each to MapHelper.freeze. encode casts its
 * input to ConfigPayload.
 */
package unnamed;


public final class ConfigEncoder implements Validator {
  public static final ConfigEncoder INSTANCE = new ConfigEncoder();

  static {
    MapHelper.freeze(AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagValue(1, TagEncoding.DEFAULT)));
    MapHelper.freeze(AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagValue(2, TagEncoding.DEFAULT)));
    MapHelper.freeze(AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagValue(3, TagEncoding.DEFAULT)));
    MapHelper.freeze(AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagValue(4, TagEncoding.DEFAULT)));
  }

  @Override
  public void encode(final Object value, final Object output) {
    ConfigPayload config = (ConfigPayload)value;
    throw null;
  }
}
