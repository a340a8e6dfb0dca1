package ru.syredex.android.uin.qr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.core.os.bundleOf
import ru.syredex.android.R

class PayByUinQrScanActivity : AppCompatActivity(R.layout.activity_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The scan screen reads its args under "args_key": a live scan, closed with its result.
                replace(R.id.flContainer, PayByUinQrScanFragment().apply {
                    arguments = bundleOf("args_key" to PayByUinQrScanPresenter.Args(needToClose = true, fileUri = null))
                })
            }
        }
    }
}
