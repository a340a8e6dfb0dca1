/*
 * Builds a FactoryChain that finds a ClassConverter for a class. It asks
 * GeneratedConverterRegistry.INSTANCE first and then a DescriptorMessageInfoFactory instance
 * loaded by reflection, or EMPTY_FACTORY when that load fails.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtoMessageFactory {
    public static final EmptyMessageFactory EMPTY_FACTORY = new EmptyMessageFactory();
    public final FactoryChain factoryChain;

    /**
     * Fallback that never claims a class; FactoryChain calls getConverter only after hasConverter
     * returns true, so this throwing getConverter is not reached through the chain.
     */
    public static final class EmptyMessageFactory implements ConverterRegistry2 {
        @Override
        public final ClassConverter getConverter(Class<?> cls) {
            throw new IllegalStateException("This should never be called.");
        }

        @Override
        public final boolean hasConverter(Class<?> cls) {
            return false;
        }
    }

    public static final class FactoryChain implements ConverterRegistry2 {
        public ConverterRegistry2[] factories;

        @Override
        public final ClassConverter getConverter(Class<?> cls) {
            // The first factory in array order whose hasConverter is true supplies the converter,
            // so GeneratedConverterRegistry wins when both factories match.
            for (ConverterRegistry2 converterRegistry2 : this.factories) {
                if (converterRegistry2.hasConverter(cls)) {
                    return converterRegistry2.getConverter(cls);
                }
            }
            // With no match, the type name goes to StringUtils.throwUnsupported; null is returned
            // only if that call returns.
            StringUtils.throwUnsupported("No factory is available for message type: ".concat(cls.getName()));
            return null;
        }

        @Override
        public final boolean hasConverter(Class<?> cls) {
            for (ConverterRegistry2 converterRegistry2 : this.factories) {
                if (converterRegistry2.hasConverter(cls)) {
                    return true;
                }
            }
            return false;
        }
    }

    public ProtoMessageFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ConverterRegistry2 converterRegistry2;
        try {
            // Any Exception from the lookup, the invocation or the cast, such as the class being
            // absent, fills the second slot with EMPTY_FACTORY instead.
            converterRegistry2 = (ConverterRegistry2) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
        } catch (Exception unused) {
            converterRegistry2 = EMPTY_FACTORY;
        }
        ConverterRegistry2[] converterRegistry2Arr = {GeneratedConverterRegistry.INSTANCE, converterRegistry2};
        FactoryChain factoryChain = new FactoryChain();
        factoryChain.factories = converterRegistry2Arr;
        Charset charset = ByteUtil.UTF8;
        this.factoryChain = factoryChain;
    }
}
