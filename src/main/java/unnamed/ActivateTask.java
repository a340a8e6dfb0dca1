/*
 * Marks the transport use case as activated by setting the flag in its in-memory state, then in
 * its repository, then in its storage.
 */
package unnamed;

public final class ActivateTask implements y4 {
    public final StsTransportUseCase transportUseCase;

    public ActivateTask(StsTransportUseCase transportUseCase) {
        this.transportUseCase = transportUseCase;
    }

    @Override
    public final void run() {
        StsTransportUseCase stsTransportUseCase = this.transportUseCase;
        stsTransportUseCase.state.activated = true;
        stsTransportUseCase.repository.setActivated(true);
        stsTransportUseCase.storage.setActivated(true);
    }
}
