/*
 * Shows GrzFragment inside a single-fragment layout and passes it the transport id the activity
 * was launched with. createIntent packs the id through createArgs, and onCreate hands the intent's
 * extras to the fragment as its arguments.
 */
package ru.syredex.android.profile.grz

import addgrz.GrzFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import layoutactivity.BaseLayoutActivity
import ru.syredex.android.R

class AddOnlyGrzActivity : BaseLayoutActivity(
    R.layout.activity_only_fragment,
) {
    companion object Launcher {
        /**
         * Accepts a null id, which bundleOf stores under the key as a null value.
         */
        fun createArgs(
            transportId: Long?,
        ) = bundleOf(
            "argument_transport_id" to transportId,
        )

        fun createIntent(
            context: Context,
            transportId: Long,
        ) = Intent(
            context,
            AddOnlyGrzActivity::class.java,
        ).putExtras(
            createArgs(
                transportId = transportId,
            ),
        )
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, so adding it again would stack a second GrzFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)

                add(
                    R.id.frameLayoutFragment,
                    GrzFragment::class.java,
                    intent.extras,
                    null,
                )
            }
        }
    }
}
