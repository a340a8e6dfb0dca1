/*
 * Turns each navigation request into a screen object and hands it to the Router, which either
 * pushes it with navigateTo or swaps the current screen with replaceScreen. Most requests build a
 * FragmentProviderEntry from a factory that holds the request's arguments, plus the default
 * ScreenOptions and true. The others wrap a factory in a NavigationCommand, or pass a ready-made
 * screen object straight to the router. openPayment, openPaymentSbp, the three service screens,
 * openPaymentError and openFragment replace. openDebt lets the caller choose, and every other
 * method pushes.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syredex.android.common.notification.NotificationModel;
import ru.syredex.android.common.notification.PushNotifier;
import ru.syredex.android.common.ui.photo.PhotoPagerFragment;
import ru.syredex.android.document.DocumentPresenter;
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract$AppInfo;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs;
import androidx.navigation.Navigation;

public final class ScreenNavigator implements Navigation.RouterBuilder {

    /**
     * Router that receives every screen built below; all navigation goes through it.
     */
    public final Router router;
    /**
     * Supplies the fallback error text used by openError.
     */
    public final ResourceFormatter resources;
    public final NotificationModel notificationManager;
    public final PushNotifier notificationSettings;
    public final EventTracker analytics;

    /**
     * All five dependencies are checked before any is stored, so a null one fails construction
     * with its parameter name.
     */
    public ScreenNavigator(Router router, ResourceFormatter resources, NotificationModel notificationManager, PushNotifier notificationSettings, EventTracker analytics) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.router = router;
        this.resources = resources;
        this.notificationManager = notificationManager;
        this.notificationSettings = notificationSettings;
        this.analytics = analytics;
    }

    @Override
    public final void openSupport(String page) {
        Intrinsics.checkNotNullParameter(page, "page");
        // The page string goes to SupportFactory unchanged; only null is rejected.
        router.navigateTo(new NavigationCommand(null, new SupportFactory(page), null));
    }

    @Override
    public final void openDocument(String documentFile, DocumentPresenter.DocumentType type, String previewFile) {
        Intrinsics.checkNotNullParameter(documentFile, "documentFile");
        // DocumentFactory takes previewFile, type and documentFile, the reverse of this method's
        // order. Only documentFile is null-checked, so type and previewFile may be null.
        router.navigateTo(new NavigationCommand(null, new DocumentFactory(previewFile, type, documentFile), null));
    }

    @Override
    public final void openUrl(Uri uri, Bundle arguments) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The arguments bundle, which may be null, goes both into the ScreenCallback along with
        // this navigator and into UrlScreenArgs. UrlScreenArgs becomes the command's third part,
        // where the other NavigationCommand calls pass null.
        OpenUrlIntentFactory intentFactory = new OpenUrlIntentFactory(uri, new ScreenCallback(arguments, this));
        UrlScreenArgs args = new UrlScreenArgs(uri, arguments);
        router.navigateTo(new NavigationCommand(null, intentFactory, args));
    }

    @Override
    public final void openLink(String url) {
        // LinkFactory is handed to the router as the screen itself, with no NavigationCommand or
        // FragmentProviderEntry around it; url is not null-checked.
        router.navigateTo(new LinkFactory(url));
    }

    @Override
    public final void openError(String message) {
        // Only null is replaced by the generic error text; an empty message is shown as is.
        // Example: openError(null) opens the error screen with the error_something_has_gone_wrong
        // string.
        if (message == null) {
            message = resources.getString(R.string.error_something_has_gone_wrong);
        }
        router.navigateTo(new NavigationCommand(null, new ErrorFactory(message), null));
    }

    @Override
    public final void openPreview() {
        DefaultFactory factory = new DefaultFactory();
        LazyValue lazyValue = ScreenOptions.holder;
        // static call made through a typed null reference
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        // Each FragmentProviderEntry in this class pairs a factory with the default ScreenOptions
        // and true; openPreview, which takes no arguments, shows that shape in its plainest form.
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openAbout() {
        AboutFactory factory = new AboutFactory();
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openProfile(ProfileScreenArgs args) {
        ProfileFactory factory = new ProfileFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openSettings(SettingsScreenArgs args) {
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        // The settings screen is built from a CctBackendDelegate holding args and is wrapped like
        // the other fragment entries.
        CctBackendDelegate factory = new CctBackendDelegate(args);
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openHelp() {
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        HelpFactory factory = new HelpFactory();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openBundleScreen(Bundle args) {
        // Unlike most methods that take args, this one rejects a null bundle before it builds the
        // factory.
        Intrinsics.checkNotNullParameter(args, "args");
        BundleScreenFactory factory = new BundleScreenFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openFinesList() {
        // The fines list goes through a NavigationCommand, while the fines tabs and details below
        // use FragmentProviderEntry.
        router.navigateTo(new NavigationCommand(null, new FinesListFactory(), null));
    }

    @Override
    public final void openTabs(NavArgs args) {
        // openTabs and openFinesTabs build different factories, and only openTabs passes arguments
        // on.
        TabsFactory factory = new TabsFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openFinesTabs() {
        IndexedFactory factory = new IndexedFactory();
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openFinesDetails(long fineId) {
        // fineId is a primitive long, so there is nothing to null-check; FinesDetailsFactory
        // receives it as is.
        FinesDetailsFactory factory = new FinesDetailsFactory(fineId);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openPaymentError(PaymentErrorArgs args) {
        PaymentErrorFactory factory = new PaymentErrorFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        // replaceScreen swaps the current screen instead of pushing, so going back does not return
        // to the screen that opened the payment error.
        router.replaceScreen(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openPay(PayArgs args) {
        PayFactory factory = new PayFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openFragment(FragmentProvider fragmentProvider) {
        FragmentFactory factory = new FragmentFactory(fragmentProvider);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        // openFragment also replaces rather than pushes, and wraps the given provider in a
        // FragmentFactory.
        router.replaceScreen(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openExternalLink(ExternalLinkArgs args) {
        router.navigateTo(new NavigationCommand(null, new ExternalLinkFactory(args), null));
    }

    @Override
    public final void openDebt(DebtArgs args, boolean replace) {
        Router router = this.router;
        // The router method is chosen once. replace=true gives a ReplaceScreenRef, whose invoke
        // calls router.replaceScreen, and false gives a NavigateToRef, which calls
        // router.navigateTo. The name and descriptor strings only describe the referenced method;
        // invoke does not read them.
        Function1 navigate = replace
                ? new ReplaceScreenRef(1, router, Router.class, "replaceScreen", "replaceScreen(Lcom/github/terrakok/cicerone/Screen;)V", 0)
                : new NavigateToRef(1, router, Router.class, "navigateTo", "navigateTo(Lcom/github/terrakok/cicerone/Screen;)V", 0);
        DebtFactory factory = new DebtFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        // Example: openDebt(args, false) pushes the debt screen on top of the current one, while
        // openDebt(args, true) puts it in the current screen's place.
        navigate.invoke(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openProfileFragment(ProfileArgs args) {
        ProfileFragmentFactory factory = new ProfileFragmentFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openServiceDetails(PaymentV2Data service, String locationSource) {
        // Service details and service code both require service and locationSource, and both
        // replace the current screen.
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(locationSource, "locationSource");
        ServiceDetailsFactory factory = new ServiceDetailsFactory(service, locationSource);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.replaceScreen(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openServiceCode(PaymentV2Data service, String locationSource) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(locationSource, "locationSource");
        ServiceCodeFactory factory = new ServiceCodeFactory(service, locationSource);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.replaceScreen(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openServiceList(PaymentV2Data service, String locationSource, Integer amount, String paymentMethod, String paymentKindEvent) {
        // Only service is checked here; locationSource, amount, paymentMethod and paymentKindEvent
        // may be null and reach ServiceListFactory unchanged.
        Intrinsics.checkNotNullParameter(service, "service");
        ServiceListFactory factory = new ServiceListFactory(service, locationSource, amount, paymentMethod, paymentKindEvent);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.replaceScreen(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openPayment(PaymentData paymentData, int orderCount, String locationSource, UinInfoNumber uinInfoNumber, PaymentMethodInfo paymentMethod, SelectSbpContract$AppInfo sbpAppInfo) {
        // paymentData and locationSource must be non-null, while uinInfoNumber, paymentMethod and
        // sbpAppInfo are passed on unchecked. openPaymentSbp takes the same arguments but builds a
        // PaymentSbpFactory.
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        Intrinsics.checkNotNullParameter(locationSource, "locationSource");
        PaymentFactory factory = new PaymentFactory(paymentData, orderCount, locationSource, uinInfoNumber, paymentMethod, sbpAppInfo);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.replaceScreen(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openMain() {
        // openMain pushes the main screen rather than replacing, so earlier screens stay below it.
        MainFactory factory = new MainFactory();
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openHistory() {
        HistoryFactory factory = new HistoryFactory();
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openPhotos(int initialPosition, List photos, PhotoPagerFragment.PhotoDocumentType documentType) {
        // Only documentType is checked. photos, a raw List, is passed on as given, and
        // initialPosition is not compared against its size.
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        PhotoFactory factory = new PhotoFactory(initialPosition, photos, documentType);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openStories(Stories.FullscreenStoriesArgs args) {
        FullscreenStoriesFactory factory = new FullscreenStoriesFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openUserNotifications(FragmentScreenArgs args) {
        // The user notifications screen is built from a PredicateWrapper that holds args.
        PredicateWrapper factory = new PredicateWrapper(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openUserNotificationsUrl(String intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The intent string is wrapped in UserNotificationsArgs with null as its first value. It
        // then opens through the same NotificationsFactory that openNotifications uses with args
        // built by the caller.
        router.navigateTo(new NavigationCommand(null, new NotificationsFactory(new UserNotificationsArgs(null, intent)), null));
    }

    @Override
    public final void openDocumentWithIds(String id, String customerId, String syncId) {
        // The three ids go to PresenterDestroyListener.requireNonNull3 first. DocumentIdsFactory
        // then receives them as customerId, syncId and id, a different order from this method's
        // parameters.
        PresenterDestroyListener.requireNonNull3(id, customerId, syncId);
        router.navigateTo(new NavigationCommand(null, new DocumentIdsFactory(customerId, syncId, id), null));
    }

    @Override
    public final void openDocumentList(DocumentListArgs args) {
        DocumentListFactory factory = new DocumentListFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openNotifications(UserNotificationsArgs args) {
        // args is not null-checked here, unlike the string in openUserNotificationsUrl.
        router.navigateTo(new NavigationCommand(null, new NotificationsFactory(args), null));
    }

    @Override
    public final void openExternalState(ExternalStateListener listener) {
        // This request uses neither wrapper: a DependencyHolder built from an IntHolder of 1 and a
        // SelectSbpHandler around the listener goes straight to navigateTo.
        router.navigateTo(new DependencyHolder(new IntHolder(1), new SelectSbpHandler(listener)));
    }

    @Override
    public final void openAutoRevoke() {
        router.navigateTo(new NavigationCommand(null, new AutoRevokeIntentFactory(), null));
    }

    @Override
    public final void openMessage(String message) {
        // Unlike most fragment screens, the message screen rejects a null string first.
        Intrinsics.checkNotNullParameter(message, "message");
        MessageFactory factory = new MessageFactory(message);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openPaymentSbp(PaymentData paymentData, int orderCount, String locationSource, UinInfoNumber uinInfoNumber, PaymentMethodInfo paymentMethod, SelectSbpContract$AppInfo sbpAppInfo) {
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        Intrinsics.checkNotNullParameter(locationSource, "locationSource");
        PaymentSbpFactory factory = new PaymentSbpFactory(paymentData, orderCount, locationSource, uinInfoNumber, paymentMethod, sbpAppInfo);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        // Like openPayment, this replaces the current screen; the two differ only in the factory
        // class.
        router.replaceScreen(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openTaxes(TaxesArgs args) {
        FragmentCreator factory = new FragmentCreator(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openBackup(BackupInfo args) {
        BackupFactory factory = new BackupFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openScreenByName(String navigatorName) {
        Intrinsics.checkNotNullParameter(navigatorName, "navigatorName");
        // The screen is whatever ScreenByNameFactory.create returns for the name, and it is pushed
        // without being wrapped here.
        router.navigateTo(ScreenByNameFactory.create(navigatorName));
    }

    @Override
    public final void openWithParams(Bundle args, LinkedHashMap params) {
        // params is wrapped in a ParamsHolder and combined with the bundle in a ContainerCreator;
        // neither argument is null-checked.
        router.navigateTo(new NavigationCommand(null, new ContainerCreator(new ParamsHolder(params), args), null));
    }

    @Override
    public final void openMarketScreen(MarketScreenArgs args) {
        DelegateWrapper factory = new DelegateWrapper(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openUriWithTitle(Uri uri, String fileName) {
        // fileName is not checked, so a null title reaches UriFactory as given.
        UriFactory factory = new UriFactory(uri, fileName);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void closeAll() {
        // closeAll sends a NavigationCommand around CloseAllFactory through navigateTo, like the
        // other command-style requests.
        router.navigateTo(new NavigationCommand(null, new CloseAllFactory(), null));
    }

    @Override
    public final void openItemDetails(long id, ItemData data, ItemOptions itemOptions, String source) {
        // source, itemOptions and data are checked in that order, so when several are null the
        // error names source. id is a primitive long.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(itemOptions, "itemOptions");
        Intrinsics.checkNotNullParameter(data, "data");
        ItemDetailsFactory factory = new ItemDetailsFactory(id, data, itemOptions, source);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }

    @Override
    public final void openSection(SectionArgs args) {
        SectionFactory factory = new SectionFactory(args);
        LazyValue lazyValue = ScreenOptions.holder;
        ScreenOptions options = ((ScreenOptions.Companion) null).defaults();
        router.navigateTo(new FragmentProviderEntry(factory, options, true));
    }
}
