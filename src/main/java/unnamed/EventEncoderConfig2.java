/*
 * Registers three BitList component options through Registry.from when the class loads, numbered 1
 * to 3 and all in the default signature mode; INSTANCE is the shared validator.
 */
package unnamed;


public final class EventEncoderConfig2 implements Validator {

  public static final EventEncoderConfig2 INSTANCE = new EventEncoderConfig2();

  static {
    // Each pair of locals gives one option's type and mode, and the three options differ only in
    // their number.
    Class<BitList> firstType = BitList.class;
    SignatureMode firstMode = SignatureMode.DEFAULT;
    Registry.from(BindingFactory.create(firstType, new ComponentOption(1, firstMode)));
    Class<BitList> secondType = BitList.class;
    SignatureMode secondMode = SignatureMode.DEFAULT;
    Registry.from(BindingFactory.create(secondType, new ComponentOption(2, secondMode)));
    Class<BitList> thirdType = BitList.class;
    SignatureMode thirdMode = SignatureMode.DEFAULT;
    Registry.from(BindingFactory.create(thirdType, new ComponentOption(3, thirdMode)));
  }

  @Override
  public final void encode(Object obj, Object o) {
    EncodedEvent event = (EncodedEvent) obj;
    throw null;
  }
}
