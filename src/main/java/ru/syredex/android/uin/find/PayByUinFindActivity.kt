package ru.syredex.android.uin.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import ru.syredex.android.R
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.uin.entity.UinInfoNumberData
import uinfind.PayByUinFindFragment

class PayByUinFindActivity : AppCompatActivity(R.layout.activity_simple_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is created only on first launch. After recreation the restored one keeps
        // its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.content, PayByUinFindFragment::class.java, intent.extras, null)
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
         * @param debtType тип долга.
         */
        fun createIntent(
            context: Context,
            number: UinInfoNumberData,
            debtType: DebtType? = null,
        ): Intent =
            Intent(context, PayByUinFindActivity::class.java).apply {
                putExtra("extra_data", number)
                // The cast selects the Parcelable overload of putExtra. A null debt type is still
                // written, as a null extra.
                putExtra("extra_debt_type", debtType as Parcelable?)
            }
    }
}
