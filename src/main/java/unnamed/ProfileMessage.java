/*
 * Message built on ProtoLiteMessage with a string name, a byte payload, a string label, a long
 * timestamp and a map field. parseFrom makes a mutable copy of the default instance, merges the
 * input into it through the schema from SchemaRegistry2, freezes it and checks that it is
 * initialized, turning failures into ApiIOException. dynamicMethod is the entry point the runtime
 * calls for per-message operations such as creating instances and builders or getting the shared
 * parser.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ProfileMessage extends ProtoLiteMessage implements Mappable {
  private static volatile MessageParser PARSER;
  private static final ProfileMessage DEFAULT_INSTANCE;

  public static ProfileMessage parseFrom(ProtoInput input, ChannelMode extensionRegistry)
      throws ApiIOException {
    ProtoLiteMessage generatedMessage =
        DEFAULT_INSTANCE.newMutableInstance();
    try {
      LiteSchema schema = SchemaRegistry2.INSTANCE.getSchema(generatedMessage.getClass());
      ProtoInputReader reader = input.reader;
      // Reuses the reader already attached to the input when there is one; otherwise it wraps the
      // input in a new reader.
      if (reader == null) {
        reader = new ProtoInputReader(input);
      }
      schema.mergeFrom(generatedMessage, reader, extensionRegistry);
      schema.makeImmutable(generatedMessage);
    } catch (ApiIOException ex) {
      // A retryable ApiIOException is wrapped again with itself as the cause; any other
      // ApiIOException passes through unchanged.
      if (ex.retryable) {
        throw new ApiIOException(ex.getMessage(), ex);
      }
      throw ex;
    } catch (InvalidProtocolException ex) {
      throw ex.asApiException();
    } catch (IOException ex) {
      // An IOException or RuntimeException whose cause is an ApiIOException is unwrapped to that
      // cause. Any other IOException becomes an ApiIOException, and any other RuntimeException is
      // rethrown as is.
      if (ex.getCause() instanceof ApiIOException) {
        throw (ApiIOException) ex.getCause();
      }
      throw new ApiIOException(ex.getMessage(), ex);
    } catch (RuntimeException ex) {
      if (ex.getCause() instanceof ApiIOException) {
        throw (ApiIOException) ex.getCause();
      }
      throw ex;
    }
    ProtoLiteMessage.checkInitialized(generatedMessage);
    return (ProfileMessage) generatedMessage;
  }

  // Field names are resolved reflectively by the message schema
  private int zzb;
  private long zzh;
  private LiteMapField zzi;
  private String zze;
  private ProtoBytes zzf;
  private String zzg;

  public ProfileMessage() {
    // Fields start at the shared empty values, the same values the default instance holds.
    zzi = LiteMapField.empty;
    zze = "";
    zzf = ProtoBytes.empty;
    zzg = "";
  }

  static {
    // The default instance is built and registered when the class loads, before parseFrom or
    // dynamicMethod can use it.
    DEFAULT_INSTANCE = new ProfileMessage();
    ProtoLiteMessage.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
  }

  public static ProfileMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final int getMapSize() {
    return zzi.size();
  }

  public final Map getMap() {
    // Read-only view over the map field, so callers cannot change the message through it.
    return Collections.unmodifiableMap(zzi);
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Codes map through method - 1: 1 returns byte 1, 3 the message info, 4 a new instance, 5 a
    // builder on the default instance, 6 the default instance and 7 the parser; 2 and all other
    // codes throw.
    int i = method - 1;
    if (i != 0) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5) {
              if (i != 6) {
                throw null;
              } else {
                // Double-checked locking on the volatile PARSER creates one parser that all
                // threads share.
                MessageParser variable = PARSER;
                if (variable == null) {
                  synchronized (ProfileMessage.class) {
                    variable = PARSER;
                    if (variable == null) {
                      variable = new InstanceFactory(DEFAULT_INSTANCE);
                      PARSER = variable;
                    }
                  }
                }
                return variable;
              }
            } else {
              return DEFAULT_INSTANCE;
            }
          } else {
            return new ProfileMessageBuilder(DEFAULT_INSTANCE);
          }
        } else {
          return new ProfileMessage();
        }
      } else {
        Object[] args = new Object[7];
        args[0] = "";
        args[1] = "";
        args[2] = "";
        args[3] = "";
        args[4] = "";
        args[5] = "";
        args[6] = MessageSchemaHolder.messageSchema;
        ProfileMessage variable = DEFAULT_INSTANCE;
        return new MessageInfoData(variable,
                "",
                args);
      }
    } else {
      Object variable = (byte) 1;
      return variable;
    }
  }

  public final String getName() {
    return zze;
  }

  public final ProtoBytes getPayload() {
    return zzf;
  }

  public final String getLabel() {
    return zzg;
  }

  public final long getTimestamp() {
    return zzh;
  }
}
