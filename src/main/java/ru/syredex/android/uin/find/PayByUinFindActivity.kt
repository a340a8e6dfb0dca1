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
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import unnamed.PayByUinFindFragment
import unnamed.PaymentType

class PayByUinFindActivity : AppCompatActivity(R.layout.activity_simple_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is created only on first launch. After recreation the restored one keeps
        // its state.
        if (savedInstanceState == null) {
            // The fragment reads its args under "args_key", built from the extras createIntent
            // wrote; a missing debt type leaves the payment screen to the document type.
            val number = requireNotNull(BundleCompat.getParcelable(intent.extras ?: Bundle.EMPTY, "extra_data", UinInfoNumberData::class.java))
            val debtType = BundleCompat.getParcelable(intent.extras ?: Bundle.EMPTY, "extra_debt_type", DebtType::class.java)
            val args = UinFindArgs(number, debtType?.let { PaymentType.fromValue(it.value) })
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.content, PayByUinFindFragment::class.java, bundleOf("args_key" to args), null)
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
