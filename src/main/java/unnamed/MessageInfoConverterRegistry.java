/*
 * Converter registry for LiteMessage subclasses. isSupported tests assignability, and
 * messageInfoFor takes the class's default instance and asks it, through dynamicMethod with
 * BUILD_MESSAGE_INFO, for the ClassConverter it returns.
 */
package unnamed;

import ru.syredex.android.common.utils.ErrorUtils;

public final class MessageInfoConverterRegistry implements ConverterRegistry2 {
  public static final MessageInfoConverterRegistry INSTANCE = new MessageInfoConverterRegistry();

  @Override
  public ClassConverter messageInfoFor(Class<?> type) {
    if (LiteMessage.class.isAssignableFrom(type)) {
      try {
        Class<? extends LiteMessage> protoClass = type.asSubclass(LiteMessage.class);
        LiteMessage instance =
            LiteMessage.getDefaultInstance(protoClass);
        LiteMessage.MethodToInvoke type2 =
            LiteMessage.MethodToInvoke.BUILD_MESSAGE_INFO;
        Object result = instance.dynamicMethod(type2);
        return (ClassConverter) result;

      } catch (Exception e) {
        // Any exception from the default-instance lookup, the invocation or the cast goes to
        // ErrorUtils.rethrow with the class name; the null return is reached only if that call
        // comes back.
        ErrorUtils.rethrow("Unable to get message info for ".concat(type.getName()), e);
        return null;
      }
    }
    // Classes outside LiteMessage are reported through Failures.illegalArgument and never looked
    // up.
    Failures.illegalArgument("Unsupported message type: ".concat(type.getName()));
    return null;
  }

  @Override
  public boolean isSupported(Class<?> type) {
    boolean assignable = LiteMessage.class.isAssignableFrom(type);
    return assignable;
  }
}
