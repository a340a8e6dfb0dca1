/*
 * One adapter serves two roles, depending on what target holds. As a task it switches on the
 * analytics, profile repository and dispatcher of a TransportOwnerUseCase. As a mapper it applies
 * an ItemTransform and casts the result to Subscribable.
 */
package unnamed;

public final class FunctionRunnableAdapter implements TaskAction, ValueMapper {
    public final Object target;

    public FunctionRunnableAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        // When used as a task, target must be a TransportOwnerUseCase, or this cast throws.
        TransportOwnerUseCase transportOwnerUseCase = (TransportOwnerUseCase) this.target;
        transportOwnerUseCase.analytics.enabled = true;
        transportOwnerUseCase.profileRepository.setEnabled(true);
        transportOwnerUseCase.dispatcher.setEnabled(true);
    }

    @Override
    public Object apply(Object obj) {
        ItemTransform function = (ItemTransform) this.target;
        // A null input throws NullPointerException before the function runs.
        obj.getClass();
        return (Subscribable) function.invoke(obj);
    }
}
