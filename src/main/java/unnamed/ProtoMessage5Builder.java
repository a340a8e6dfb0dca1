/*
 * Builder over a ProtoMessage5 whose four lifecycle-named methods each call ensureMutable, then
 * clear one field of the message held in instance.
 */
package unnamed;

public final class ProtoMessage5Builder extends MessageBuilder implements Mappable {
	public ProtoMessage5Builder() {
		// The no-argument constructor cannot finish because missingInstance throws; only the
		// constructor taking a message yields a builder.
		super(missingInstance());
	}

	// Always throws, so this constructor never completes.
	private static LiteMessage missingInstance() {
		throw null;
	}

	public final void onStart() {
		ensureMutable();
		((ProtoMessage5) instance).clearItems();
	}

	public final void onResume() {
		ensureMutable();
		((ProtoMessage5) instance).clearSecondField();
	}

	public final void onPause() {
		ensureMutable();
		((ProtoMessage5) instance).clearThirdField();
	}

	public final void onStop() {
		ensureMutable();
		((ProtoMessage5) instance).clearFourthField();
	}

	public ProtoMessage5Builder(LiteMessage message) {
		super(message);
	}
}
