/*
 * Message with a bit field, a long value and a text field that starts empty. One default instance
 * is created and registered when the class loads. dynamicMethod dispatches on methodToInvoke minus
 * one, returning a marker byte, a layout, a new instance, a builder, the default instance or the
 * shared parser. Any other value throws a NullPointerException through throw null.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessageBase implements Mappable {
	private static final ProtoMessage3 defaultInstance;
	private static volatile MessageParser parser;
	private int bitField;
	private long value;
	private String text = "";

	static {
		ProtoMessage3 protoMessage3 = new ProtoMessage3();
		defaultInstance = protoMessage3;
		LiteMessageBase.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke) {
		switch (methodToInvoke - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objArr = {"", "", ""};
				return new MessageLayout(defaultInstance, "", objArr);
			case 3:
				return new ProtoMessage3();
			case 4:
				return new ProtoMessage3Builder(defaultInstance);
			case 5:
				return defaultInstance;
			case 6:
				MessageParser newInstance = parser;
				if (newInstance == null) {
					// Double-checked locking on the volatile field means that only one
					// InstanceFactory is stored, even when threads race here.
					synchronized (ProtoMessage3.class) {
						newInstance = parser;
						if (newInstance == null) {
							InstanceFactory instanceFactory = new InstanceFactory(defaultInstance);
							parser = instanceFactory;
							newInstance = instanceFactory;
						}
					}
				}
				return newInstance;
			default:
				throw null;
		}
	}
}
