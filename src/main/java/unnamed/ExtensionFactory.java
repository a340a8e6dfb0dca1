/*
 * Factory whose create builds a SourceExtension from request.source and ignores the options
 * argument.
 */
package unnamed;

public final class ExtensionFactory implements InstanceFactory {

    @Override
    public final Object create(CreationRequest request, CreationOptions parserPool) {
        return new SourceExtension(request.source);
    }
}
