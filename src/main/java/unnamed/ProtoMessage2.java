/*
 * Protobuf-lite style message with a timestamp and a label. A shared default instance is
 * registered when the class loads. dispatch answers the runtime's operation codes with an
 * initialized flag, message info, a new instance, a builder, the default instance, or a parser
 * that is created once.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage implements Mappable {

  private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

  public static ProtoMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private int bitField;
  private long timestamp;
  /**
   * The label starts as an empty string.
   */
  private String label = "";

  static {
    GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
  }

  // Generated-message method dispatch; the parser is created lazily
  @Override
  public final Object dispatch(int operation) {
    // Codes are shifted down by one, so code 1 reaches case 0. Code 2 and any unknown code fall to
    // default and throw NullPointerException.
    switch (operation - 1) {
      case 0:
        // Reports the message as already initialized.
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", "", ""};
        ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;

        return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
        return new ProtoMessage2();
      case 4:
        return new ProtoMessage2Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the class, with the volatile PARSER field, builds the parser
        // once.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new InstanceFactory(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }

  public final String getLabel() {
    return label;
  }

  public final long getTimestamp() {
    return timestamp;
  }

  private static volatile Parser PARSER;
}
