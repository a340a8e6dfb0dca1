/*
 * Encodes an error-code event. A static initializer builds one field descriptor named "errorCode"
 * with field number 1, and encode writes the event's errorCode under that descriptor. INSTANCE is
 * a shared singleton.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements Validator {

  public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
  public static final ValueWriterDescriptor valueWriterDescriptor;

  static {
    Class<Configurable> fieldType = Configurable.class;
    OptionDefault optionDefault = OptionDefault.DEFAULT;
    // Field number 1 is attached as a ProtoFieldOption, so the descriptor identifies the value by
    // number as well as by name.
    HashMap properties = RegistryBuilder.create(fieldType, new ProtoFieldOption(1, optionDefault));
    valueWriterDescriptor = new ValueWriterDescriptor("errorCode", Descriptors.fromProperties(properties));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    ErrorCodeEvent event = (ErrorCodeEvent) obj;
    ((ValueWriter) o).writeObject(valueWriterDescriptor, event.errorCode);
  }
}
