/*
 * Hosts a Flutter prepay screen whose parameters come from DebtArgs, which are read lazily from
 * the fragment's arguments bundle. onViewCreated sets up a RequestKeyDialogLauncher with a
 * per-instance request key and a child fragment result listener, and onResult forwards
 * SbpPaymentArgs to it. onResume registers a deep link handler, applies bottom inset padding and
 * swaps the window's soft input mode for ADJUST_NOTHING after saving the old mode. onPause undoes
 * the handler and the mode, so the two calls must stay paired.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import io.flutter.embedding.android.RenderMode
import kotlin.reflect.KProperty
import ru.syredex.android.common.app.App
import ru.syredex.android.flutter.FlutterHostFragment
import ru.syredex.android.flutter.FlutterService

class PrepayFragment2 : FlutterHostFragment(), ScreenProvider {
    override val renderMode = RenderMode.texture

    /**
     * Gets its dialog factory, owner fragment and request key only in onViewCreated.
     */
    private val resultHandler = RequestKeyDialogLauncher()

    private val argsDelegate = ArgsDelegate(this)
    val args: DebtArgs by argsDelegate

    /**
     * The activity's soft input mode from before onResume; it is null while the fragment is
     * paused.
     */
    private var savedSoftInputMode: Int? = null

    override fun onResult(args: SbpPaymentArgs) {
        resultHandler.onResult(args)
    }

    override val screen: FlutterService.FlutterScreen get() {
        // When uinInfoNumberData is null, all five uin fields below are passed as null.
        val uinInfo = args.uinInfoNumberData
        return FlutterService.FlutterScreen.Prepay(
            debtType = args.debtType.value,
            fineIds = args.fineIds,
            orderIds = args.orderIds,
            openFrom = args.openFrom,
            clickEvent = args.clickEvent,
            scope = args.scope,
            documentType = args.documentType,
            documentId = args.documentId,
            uinTransportId = uinInfo?.transportId,
            uinHasVehiclePlate = uinInfo?.hasVehiclePlate,
            uinNumber = uinInfo?.number,
            uinNewNumberType = uinInfo?.newNumberType,
            uinExtraInnNumber = uinInfo?.extraInnNumber
        )
    }

    override fun onPause() {
        // Clearing the handler here undoes the registration made in onResume.
        App.appComponent.deepLinkHandlerProvider.get().register(null)
        savedSoftInputMode?.let {
            requireActivity().window.setSoftInputMode(it)
        }
        // Cleared so that a later onPause without a matching onResume does not reapply an old
        // mode.
        savedSoftInputMode = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        App.appComponent.deepLinkHandlerProvider.get()
            .register(DialogShower(this))

        val view = requireActivity().findViewById<View>(2131362269)
        WindowInsetsHelper.applyOptions(
            WindowInsetsHelper.InsetsOptions(
                changeTopPadding = false,
                changeBottomPadding = true,
                changeKeyboardPadding = false
            ),
            view
        )

        // Saved before the override so that onPause can put it back. For example, a window that
        // used ADJUST_RESIZE gets ADJUST_RESIZE again on pause.
        savedSoftInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // uniqueId makes the key differ per instance, so each fragment only receives its own
        // results.
        val requestKey = "sbp_choose_for_${uniqueId}"

        val dialogFactory = PrepayCallbacks()
        resultHandler.dialogFactory = dialogFactory
        resultHandler.fragment = this

        val resultContext = ResultContext(requestKey)

        // The listener is bound to this fragment's lifecycle. Each result bundle is handed, with
        // its key, to a new DataBundleListener.
        childFragmentManager.setFragmentResultListener(
            requestKey,
            this,
        ) { key, result -> DataBundleListener(resultContext, resultHandler).saveString(result, key) }

        resultHandler.requestKey = requestKey
    }

    fun restoreArgs(args: Parcelable) {
        // The cast throws ClassCastException for any Parcelable that is not DebtArgs.
        ArgsUtils.putArgs(argsDelegate.storage, args as DebtArgs)
    }

    class ArgsDelegate(fragment: Fragment) :
        PropertyDelegate<Fragment, DebtArgs>(fragment) {

        private var cachedArgs: DebtArgs? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DebtArgs {
            return cachedArgs ?: run {
                // Missing arguments lead to null, which ends in the error below.
                when (val args = storage.arguments) {
                    null -> null
                    else -> {
                        // The class loader is set so the DebtArgs parcelable can be unmarshalled
                        // from the bundle.
                        args.classLoader = DebtArgs::class.java.classLoader
                        try {
                            BundleCompat.getParcelable(
                                args,
                                "args_key",
                                DebtArgs::class.java
                            )
                        } catch (e: BadParcelableException) {
                            // A bad parcel is turned into null and fails the same way as a missing
                            // value.
                            null
                        }
                    }
                }?.let {
                    // Only a successful read is cached, so a failed read is tried again on the
                    // next access.
                    cachedArgs = it
                    it
                } ?: error("Required value was null.")
            }
        }
    }
}
