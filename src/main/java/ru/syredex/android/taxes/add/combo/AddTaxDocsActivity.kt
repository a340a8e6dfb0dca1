/*
 * Hosts AddTaxDocsFragment in a container and passes it launch options taken from the intent that
 * createIntent builds. onCreate reads the registration flag first, so it is set before any result
 * arrives, and adds the fragment only on a fresh start. Activity results then go through
 * handleResult, which acts only in registration mode: one result code moves the user on to
 * MainActivity, and another simply closes this screen.
 */
package ru.syredex.android.taxes.add.combo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import ru.syredex.android.R
import unnamed.AppUtils
import ru.syredex.android.main.MainActivity
import unnamed.DocumentType as TaxDocType

class AddTaxDocsActivity : AppCompatActivity(R.layout.activity_add_tax_docs) {

    /**
     * Stays false unless the launching intent set extra_is_registration; it drives both the
     * fragment's arguments and the result handling.
     */
    private var isRegistration = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupWindow(this)

        isRegistration = intent.getBooleanExtra("extra_is_registration", false)

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val param = TaxDocType.fromValue(intent.getStringExtra("extra_add_type"))
                val instance = AddTaxDocsFragment.newInstance(param)
                // If newInstance returns a fragment without an arguments bundle, none of these
                // values reach it. Example: with isRegistration true, the fragment gets
                // argument_is_registration true and argument_is_show_arrow false. The intent
                // extras are copied in afterwards; their keys differ from the two argument keys,
                // so nothing set here is overwritten.
                instance.arguments?.let {
                    it.putBoolean("argument_is_registration", isRegistration)
                    it.putBoolean("argument_is_show_arrow", !isRegistration)
                    it.putAll(intent.extras)
                }
                replace(R.id.flContainer, instance)
            }
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        handleResult(requestCode, resultCode)
    }

    private fun handleResult(
            requestCode: Int,
            resultCode: Int
    ) {
        // Outside registration every result is ignored.
        if (isRegistration) {
            // Result of the tax document flow started during registration
            if (AppUtils.extractRequestCode(requestCode) == 9438) {
                // 94381 sends the user to MainActivity and closes this screen; 94380 only closes
                // it; any other result code leaves the screen open.
                if (resultCode == 94381) {
                    startActivity(MainActivity.createIntent(this))
                    finish()
                }
                if (resultCode == 94380) {
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Defaults are -1 for the notification id, an empty tracking id, non-registration and no
         * type. With no type, a null string is stored under extra_add_type.
         */
        fun createIntent(
                context: Context,
                notificationId: Int = -1,
                trackingId: String = "",
                isRegistration: Boolean = false,
                type: TaxDocType? = null
        ) = Intent(context, AddTaxDocsActivity::class.java).apply {
            putExtra("EXTRA_NOTIFICATION_ID", notificationId)
            putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            putExtra("extra_is_registration", isRegistration)
            putExtra("extra_add_type", type?.value)
        }
    }

}
