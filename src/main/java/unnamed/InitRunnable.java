package unnamed;

/**
 * When run, applies a new RootHolderAction to the fragment's view binding. The binding is read at
 * run time; if it is null, nothing happens.
 */
public final class InitRunnable implements Runnable {

    public final AddGrzFragment owner;

    public InitRunnable(AddGrzFragment addGrzFragment) {
        this.owner = addGrzFragment;
    }

    @Override
    public final void run() {
        AddGrzFragment.Companion companion = AddGrzFragment.companion;
        RootHolderAction action = new RootHolderAction();
        RootHolder viewBinding = this.owner.viewBinding;
        if (viewBinding != null) {
            action.invoke(viewBinding);
        }
    }
}
