/*
 * Hosts the screen that adds a tax identifier. It reads the registration flag and the add type
 * from its launch Intent, then places an AddInnFragment built for that type, passing the flag, an
 * arrow flag and every Intent extra in the fragment's arguments. While in registration mode,
 * results that come back to the activity can open MainActivity or close this screen.
 */
package ru.syredex.android.taxes.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import ru.syredex.android.R
import ru.syredex.android.common.utils.extractRequestCode
import ru.syredex.android.common.utils.setUpActivity
import ru.syredex.android.main.MainActivity

class AddInnActivity : AppCompatActivity(R.layout.activity_add_inn) {
    /**
     * Parceled by enum name, not by value, but the two strings match for every constant, so either
     * round trip gives the same constant.
     */
    enum class AddType(val value: String) : Parcelable {
        INN("INN"),
        PASSPORT("PASSPORT"),
        UIN("UIN");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<AddType> = AddTypeCreator()
            /**
             * Any unknown string falls back to INN, e.g. "SNILS" gives INN, so a bad extra never
             * fails here.
             */
            fun fromValue(value: String): AddType {
                for (addType in values()) {
                    if (addType.value == value) return addType
                }
                return INN
            }
        }

        class AddTypeCreator : Parcelable.Creator<AddType> {
            override fun createFromParcel(parcel: Parcel): AddType {
                // valueOf throws on a name no constant has, and a null string fails the non-null
                // assertion.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AddType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Set once in onCreate from the Intent; while false, every activity result is ignored.
     */
    private var isRegistration = false

    private fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (!isRegistration) return
        when (requestCode.extractRequestCode()) {
            9438 -> {
                // Result 94381 opens MainActivity and closes this screen; 94380 only closes it;
                // any other code leaves it open.
                if (resultCode == 94381) {
                    startActivity(MainActivity.newIntent(this))
                    finish()
                }
                if (resultCode == 94380) finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActivity()
        isRegistration = intent.getBooleanExtra(EXTRA_IS_REGISTRATION, false)
        val addType = AddType.fromValue(intent.getStringExtra(EXTRA_ADD_TYPE) ?: AddType.INN.value)
        // Only on first creation; after recreation the FragmentManager restores the fragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.flContainer, AddInnFragment.newInstance(addType).apply {
                        // Keys are set only if newInstance gave the fragment an arguments bundle.
                        // putAll runs last, so every Intent extra, including the notification id
                        // and tracking id, reaches the fragment too.
                        arguments?.let {
                            it.putBoolean("argument_is_registration", isRegistration)
                            it.putBoolean("argument_is_show_arrow", !isRegistration)
                            it.putAll(intent.extras)
                        }
                    })
                    .commit()
        }
    }

    companion object {
        private const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"
        private const val EXTRA_NOTIFICATION_TRACKING_ID = "EXTRA_NOTIFICATION_TRACKING_ID"
        private const val EXTRA_IS_REGISTRATION = "extra_is_registration"
        private const val EXTRA_ADD_TYPE = "extra_add_type"
        fun newIntent(
                context: Context,
                notificationId: Int = -1,
                notificationTrackingId: String = "",
                isRegistration: Boolean = false,
                addType: AddType = AddType.INN
        ) = Intent(context, AddInnActivity::class.java).apply {
            putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            putExtra(EXTRA_NOTIFICATION_TRACKING_ID, notificationTrackingId)
            putExtra(EXTRA_IS_REGISTRATION, isRegistration)
            putExtra(EXTRA_ADD_TYPE, addType.value)
        }
    }
}
