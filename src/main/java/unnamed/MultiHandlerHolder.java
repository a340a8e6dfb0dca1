/*
 * Holds one delegate object. It is either a caller-supplied MessageInfoSource or, by default, a
 * CompositeProvider built from MessageInfoFactory.INSTANCE followed by an IntHeapOps created once
 * when the class loads.
 */
package unnamed;

public final class MultiHandlerHolder {
    public static final IntHeapOps sharedSentinel;

    public final Object delegate;

    static {
        IntHeapOps immutableSempahore;

        immutableSempahore = new IntHeapOps();
        sharedSentinel = immutableSempahore;
    }

    public MultiHandlerHolder() {
        int iniTime = ModeFlags.flags;
        AdapterProvider adapter1 = MessageInfoFactory.INSTANCE;
        AdapterProvider adapter2 = sharedSentinel;

        // The array order is the order CompositeProvider receives. The same shared IntHeapOps goes
        // into every default-built holder.
        AdapterProvider[] multiHelper = {adapter1, adapter2};
        CompositeProvider result = new CompositeProvider(multiHelper);
        this.delegate = result;
    }

    public MultiHandlerHolder(MessageInfoSource myHelper) {
        this.delegate = myHelper;
    }
}
