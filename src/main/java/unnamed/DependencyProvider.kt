/*
 * Builds one of four objects from a single argument, chosen by selector. Selector 0 makes an
 * AddTaxDocsV1Presenter from the app component and hands it with the fragment to
 * PresenterArguments.attach. Selector 1 builds the profile list adapter. Selector 2 lists
 * classpath roots as pairs. Any other selector wraps a WorkDatabase_Impl in a Presenter. Each
 * branch casts argument to the type it needs, so a selector paired with the wrong argument throws
 * ClassCastException.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl
import java.io.File
import java.net.URI
import java.util.Collections
import ru.syredex.android.common.app.App
import ru.syredex.android.profile.top.ProfileFragment
import ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter

class DependencyProvider(@JvmField val selector: Int, @JvmField val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val fragment = argument as AddTaxDocsFragment2
                // App.appComponent must be an AppComponentImpl or the cast throws. Each dependency
                // is fetched from its provider when this branch runs.
                val component = App.appComponent as AppComponentImpl
                val presenter = AddTaxDocsV1Presenter(
                    component.analyticsManagerProvider.get(),
                    component.taxesInteractor(),
                    component.taxesRepositoryProvider.get(),
                    component.documentsRepositoryProvider.get(),
                    component.featureTogglesProvider.get(),
                    component.userProfileRepositoryProvider.get(),
                    component.resourceManagerProvider.get(),
                    component.dateFormatter(),
                    component.preferencesProvider.get(),
                    component.schedulersProvider.get()
                )
                PresenterArguments.attach(presenter, fragment)
                presenter
            }
            1 -> {
                val fragment = argument as ProfileFragment
                // Eleven item classes are each paired with a delegate. Only the switch delegate
                // also receives the fragment.
                val adapter = DelegateListAdapter(FragmentActionHandler(fragment, 1), 2)
                val delegates = adapter.delegates
                delegates.add(ProfileUserItem::class to ProfileUserDelegate())
                delegates.add(ProfileSubscriptionItem::class to ProfileSubscriptionDelegate())
                delegates.add(ProfileMenuItem::class to ProfileMenuDelegate())
                delegates.add(ProfileSpaceItem::class to SpaceDelegateFactory(1))
                delegates.add(BannerItem::class to BannerDelegateFactory(1))
                delegates.add(ButtonItem::class to ButtonDelegateFactory(1))
                delegates.add(HeaderItem::class to ProfileHeaderDelegate())
                delegates.add(DividerItem::class to DividerDelegateFactory(1))
                delegates.add(SwitchItem::class to ProfileSwitchDelegate(0, fragment))
                delegates.add(LinkItem::class to LinkDelegateFactory(1))
                delegates.add(TextItem::class to TextDelegateFactory(1))
                adapter
            }
            2 -> {
                val scanner = argument as ClasspathScanner
                val classLoader = scanner.classLoader
                val rootKey = scanner.rootKey
                // getResources("") yields the loader's root locations. Only file: URLs are kept,
                // each paired with rootKey first.
                val resources = classLoader.getResources("")
                // Directory roots of the class loader first, then every jar that holds a manifest
                Collections.list(resources)
                    .mapNotNull { url ->
                        if (url.protocol == "file") {
                            // url.toURI() throws URISyntaxException for a URL that is not a valid
                            // URI, which aborts the whole list.
                            Pair(rootKey, ResourcePath.fromFile(File(url.toURI())))
                        } else {
                            null
                        }
                    } +
                classLoader.getResources("META-INF/MANIFEST.MF")
                    .let { Collections.list(it) }
                    .mapNotNull { url ->
                        val urlString = url.toString()
                        // Only jar:file: URLs get a separator. For
                        // jar:file:/lib/a.jar!/META-INF/MANIFEST.MF the index lands on the "!",
                        // and the substring below becomes file:/lib/a.jar.
                        val separatorIndex = if (urlString.startsWith("jar:file:")) urlString.lastIndexOf("!") else -1
                        if (separatorIndex != -1) {
                            // Drops the "jar:" prefix and everything from the "!" separator on
                            val archivePath = ResourcePath.fromFile(File(URI.create(urlString.substring(4, separatorIndex))))
                            // Each jar is opened with rootKey and ArchiveEntryFilter(1). Unlike
                            // directory pairs, it is paired with ClasspathScanner.root in second
                            // place.
                            val archive = openArchive(archivePath, rootKey, ArchiveEntryFilter(1))
                            Pair(archive, ClasspathScanner.root)
                        } else {
                            null
                        }
                    }
            }
            else -> {
                val impl = argument as WorkDatabase_Impl
                // Fallback for every selector other than 0, 1 and 2, negatives included.
                Presenter(impl)
            }
        }
    }
}
