package unnamed;

public interface AppStateSource extends Stateful {
    Config getConfig();

    Account getPrimaryAccount();

    Repository getRepository();

    boolean isEnabled();

    boolean isReady();

    boolean isVisible();
}
