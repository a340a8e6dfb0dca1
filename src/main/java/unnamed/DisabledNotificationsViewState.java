/*
 * Moxy view state for the disable-notifications screen. Each view method wraps its arguments in a
 * ViewCommand, hands it to viewCommands.beforeApply, forwards the call to every attached view, and
 * calls afterApply only when a view was attached. The commands replay the same call on views that
 * attach later, as each command's strategy allows.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DisabledNotificationsViewState extends MvpViewState<DisableNotificationsView> implements DisableNotificationsView {

    /**
     * Tagged showDisabledNotificationsForAllCars. OneExecutionStateStrategy delivers it a single
     * time, after which the queue drops it.
     */
    public final class ShowDisabledNotificationsForAllCarsCommand extends ViewCommand {
        public final List<String> carNumbers;

        public ShowDisabledNotificationsForAllCarsCommand(List<String> carNumbers) {
            super("showDisabledNotificationsForAllCars", OneExecutionStateStrategy.class);
            this.carNumbers = carNumbers;
        }

        @Override
        public final void apply(MvpView moxyView) {
            ((DisableNotificationsView) moxyView).showDisabledNotificationsForAllCars(this.carNumbers);
        }
    }

    /**
     * The same one-execution pattern, carrying a single car number.
     */
    public final class ShowDisabledNotificationsForSelectedCarCommand extends ViewCommand {
        public final String carNumber;

        public ShowDisabledNotificationsForSelectedCarCommand(String carNumber) {
            super("showDisabledNotificationsForSelectedCar", OneExecutionStateStrategy.class);
            this.carNumber = carNumber;
        }

        @Override
        public final void apply(MvpView moxyView) {
            ((DisableNotificationsView) moxyView).showDisabledNotificationsForSelectedCar(this.carNumber);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest setSelectedCar command in the queue, so a view
     * that attaches later receives the last selected car.
     */
    public final class SetSelectedCarCommand extends ViewCommand {
        public final String carNumber;

        public SetSelectedCarCommand(String carNumber) {
            super("setSelectedCar", AddToEndSingleStrategy.class);
            this.carNumber = carNumber;
        }

        @Override
        public final void apply(MvpView moxyView) {
            ((DisableNotificationsView) moxyView).setSelectedCar(this.carNumber);
        }
    }

    @Override
    public final void showDisabledNotificationsForAllCars(List<String> cars) {
        ShowDisabledNotificationsForAllCarsCommand command = new ShowDisabledNotificationsForAllCarsCommand(cars);
        // beforeApply runs even with no view attached, so the command is queued for views that
        // attach later.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (DisableNotificationsView view : this.views) {
                view.showDisabledNotificationsForAllCars(cars);
            }
            // afterApply is skipped when no view is attached, which leaves a one-execution command
            // pending until a view receives it.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showDisabledNotificationsForSelectedCar(String car) {
        ShowDisabledNotificationsForSelectedCarCommand command = new ShowDisabledNotificationsForSelectedCarCommand(car);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (DisableNotificationsView view : this.views) {
                view.showDisabledNotificationsForSelectedCar(car);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showError() {
        // Unlike the other commands, ShowErrorCommand takes its tag and strategy as constructor
        // arguments, which are supplied here.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand("showError", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (DisableNotificationsView view : this.views) {
                view.showError();
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public final void setSelectedCar(String car) {
        SetSelectedCarCommand command = new SetSelectedCarCommand(car);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (DisableNotificationsView view : this.views) {
                view.setSelectedCar(car);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Carries no data; apply calls showError on the view it receives.
     */
    public final class ShowErrorCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((DisableNotificationsView) mvpView).showError();
        }

        public ShowErrorCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }
}
