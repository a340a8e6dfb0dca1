package unnamed

import androidx.fragment.app.Fragment
import ru.syredex.android.common.activity.ContainerActivity

/**
 * Shows a screen (its fragment class and arguments) as a bottom sheet over the host fragment
 * (PrepayFragment2 registers one with the Flutter bridge, which opens screens through it).
 */
class DialogShower(private val host: Fragment) : (ContainerActivity.ContainerForFragmentArgs) -> Unit {

    override fun invoke(args: ContainerActivity.ContainerForFragmentArgs) {
        val dialog = PrepayBottomSheetDialog()
        ArgsUtils.setArgs(dialog, args)
        dialog.show(host.childFragmentManager, PrepayBottomSheetDialog::class.java.name)
    }
}
