/*
 * Validator singleton whose class initializer registers four Configurable component options with
 * the Registry. The options are numbered 1 to 4 and all use OptionDefault.DEFAULT. configure
 * treats its first argument as a zxing EncoderContext.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.EncoderContext;

public final class EncoderRegistrar6 implements Validator {
    public static final EncoderRegistrar6 INSTANCE = new EncoderRegistrar6();

    static {
        // Runs once, when the class is first initialized, for example on first access to INSTANCE.
        // The entries are registered in the order 1, 2, 3, 4, each built through
        // RegistryBuilder.create for Configurable.
        OptionDefault optionDefault = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, optionDefault)));
        OptionDefault optionDefault2 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, optionDefault2)));
        OptionDefault optionDefault3 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, optionDefault3)));
        OptionDefault optionDefault4 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(4, optionDefault4)));
    }

    @Override // unnamed.Validator
    public final void configure(Object obj, Object obj2) {
        EncoderContext encoderContext = (EncoderContext) obj;
        throw null;
    }
}
