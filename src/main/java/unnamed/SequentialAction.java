package unnamed;

public final class SequentialAction extends Action {

    public final Action first;

    public final Action second;

    public SequentialAction(Action first, Action second) {
        this.first = first;
        this.second = second;
    }

    // the second action runs even when the first one throws
    @Override
    public final void run() {
        Action action = this.second;
        try {
            this.first.run();
        } finally {
            action.run();
        }
    }
}
