/*
 * Turns welcome-screen events into navigation. Each callback builds the matching screen and wraps
 * it in a FragmentProviderEntry with default NavigationOptions and the flag true. It then passes
 * the entry to the stored router's navigateTo, so all four paths differ only in the screen type.
 */
package unnamed;

import ru.syredex.android.registration.welcome.WelcomeContent;

public final class RouterCallbacks implements WelcomeNavigation.StackNavigator {

	public final WelcomeViewModel router;

	public RouterCallbacks(WelcomeViewModel router) {
		// Fails fast with NullPointerException if no router is given.
		router.getClass();
		this.router = router;
	}

	@Override
	public final void onWelcomeService(WelcomeContent.WelcomeService service) {
		// Null-checks the argument before navigating; onUrl and onTextAction do the same.
		service.getClass();
		NavigationOptionsFactory factory = NavigationOptions.FACTORY;
		router.navigateTo(new FragmentProviderEntry(
            new WelcomeServiceScreen(service),
			NavigationOptions.Companion.defaults(),
			true
		));
	}

	@Override
	public final void onUrl(String url) {
		url.getClass();
		NavigationOptionsFactory factory = NavigationOptions.FACTORY;
		router.navigateTo(new FragmentProviderEntry(
            new UrlScreen(url),
			NavigationOptions.Companion.defaults(),
			true
		));
	}

	@Override
	public final void onTextAction(String title) {
		title.getClass();
		NavigationOptionsFactory factory = NavigationOptions.FACTORY;
		router.navigateTo(new FragmentProviderEntry(
            new TextScreen(title),
			NavigationOptions.Companion.defaults(),
			true
		));
	}

	@Override
	public final void onContextArgs(ContextArgs contextArgs) {
		// Unlike the other callbacks, contextArgs is not null-checked and goes straight into the
		// screen.
		NavigationOptionsFactory factory = NavigationOptions.FACTORY;
		router.navigateTo(new FragmentProviderEntry(
            new ContextArgsScreen(contextArgs),
			NavigationOptions.Companion.defaults(),
			true
		));
	}
}
