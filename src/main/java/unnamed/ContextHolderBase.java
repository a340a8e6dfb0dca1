/*
 * Feature holder tied to a ServiceImpl: it hands the service's environment to the superclass and
 * keeps the service as owner.
 */
package unnamed;

public class ContextHolderBase extends FeatureHolder {

    public final ServiceImpl owner;

    public ContextHolderBase(ServiceImpl serviceImpl) {
        super(serviceImpl.environment);
        this.owner = serviceImpl;
    }
}
