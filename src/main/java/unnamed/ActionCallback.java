package unnamed;

public interface ActionCallback {

    /**
     * action execution which needs to be performed without any result returned;
     */
    void execute();
}
