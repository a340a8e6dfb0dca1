package ru.syredex.android.uin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import base.BaseActivity
import ru.syredex.android.R
import uincontainer.PayByUinInputFragment

class PayByUinActivity : BaseActivity(R.layout.activity_simple_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After recreation the FragmentManager restores the existing
        // fragment, and replacing it would drop that restored state.
        if (savedInstanceState == null) {
            with(supportFragmentManager.beginTransaction()) {
                setReorderingAllowed(true)
                // The fragment gets the activity extras as its arguments, including
                // "extra_additional_data" and "file_uri".
                replace(R.id.content, PayByUinInputFragment::class.java, intent.extras, null)
                commit()
            }
        }
    }

    /**
     * Builder для [Intent] для данного экрана.
     */
    companion object {

        /**
         * Создать экземпляр [Intent] для данного экрана.
         *
         * @param [context] текущий [Context].
         * @param [additionalData] дополнительные данные с пейлоадом push.
         * @param [file] фаил в галерее
         */
        fun createIntent(
            context: Context,
            additionalData: Bundle = bundleOf(),
            file: String? = null
        ): Intent =
            Intent(context, PayByUinActivity::class.java).apply {
                putExtra("extra_additional_data", additionalData)
                // "file_uri" is left out when no file is given, so readers must treat a missing
                // key as no file.
                if (file != null) putExtra("file_uri", file)
            }
    }
}
