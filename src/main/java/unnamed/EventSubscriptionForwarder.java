/*
 * Turns payment navigation requests into navigation commands sent to the welcome view model. Each
 * request is wrapped in its own screen object and paired with the default transition.
 */
package unnamed;

public final class EventSubscriptionForwarder implements Analytics.PaymentNavigator {
    public final WelcomeViewModel viewModel;

    public EventSubscriptionForwarder(WelcomeViewModel welcomeViewModel) {
        welcomeViewModel.getClass();
        this.viewModel = welcomeViewModel;
    }

    @Override
    public final void openPaymentFile(PaymentFileArgs paymentFileArgs) {
        // A new screen object is made for each call, so no arguments carry over between calls.
        EventSubscriptionForwarder2 screen = new EventSubscriptionForwarder2(paymentFileArgs);
        LazyValue defaults = TransitionSpec.DEFAULTS;
        // Static call through a typed null reference
        TransitionSpec spec = ((TransitionSpec.Companion) null).getDefault();
        // Both methods pass true as the command's third argument.
        NavigationCommand command = new NavigationCommand(screen, spec, true);
        // The view model receives the command; this class keeps no navigation state of its own.
        this.viewModel.dispatch(command);
    }

    @Override
    public final void openPaidByUin(PayByUinPaidFragment.Companion.Args args) {
        PaidByUinScreen screen = new PaidByUinScreen(args);
        LazyValue defaults = TransitionSpec.DEFAULTS;
        TransitionSpec spec = ((TransitionSpec.Companion) null).getDefault();
        NavigationCommand command = new NavigationCommand(screen, spec, true);
        this.viewModel.dispatch(command);
    }
}
