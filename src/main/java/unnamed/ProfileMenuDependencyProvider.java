/*
 * Provider whose get builds a new CursorMapper on every call. Each mapper gets a fresh
 * CursorReader and ValueParser, the converter from the shared locator, and the scope resolved from
 * scopeProvider at that moment. The key provider itself is passed on rather than its value.
 */
package unnamed;

import javax.inject.Scope;
import com.airbnb.lottie.parser.ValueParser;

public final class ProfileMenuDependencyProvider implements ym3 {

    public final TypedBase<Scope> scopeProvider;
    public final TypedBase<String> keyProvider;

    public ProfileMenuDependencyProvider(TypedBase scopeProvider, TypedBase keyProvider) {
        this.scopeProvider = scopeProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        CursorReader reader = new CursorReader();
        ValueParser parser = new ValueParser();
        ConverterLocator locator = ConverterSingletons.locator;
        Converter converter = (Converter) locator.provider.get();
        Scope scope = (Scope) this.scopeProvider.get();
        TypedBase<String> key = this.keyProvider;
        return new CursorMapper(reader, parser, converter, scope, key);
    }
}
