/*
 * Shows the details a user reported as "not my photo", taking a PhotoInfo from the launching
 * intent that createIntent builds. If the data has a licence number, the screen shows the licence
 * block; otherwise it shows the transport block with the registration and STS lines. Each of those
 * lines is hidden when its number is null. The display name appears only when its normalized form
 * differs from the matching number, so the same value is not shown twice.
 */
package ru.syredex.android.fines.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import kotlinx.parcelize.Parcelize

import shared.app.core.databinding.ActivityNotMyPhotoBinding

import ru.syredex.android.R
import unnamed.getColorCompat
import unnamed.normalizeVehicleNumber
import unnamed.orThrow
import ru.syredex.android.common.utils.toDocumentNumber

class NotMyPhotoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotMyPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotMyPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra must have been put under EXTRA_PHOTO_INFO, as createIntent does.
        val photoInfo = intent.extras?.getParcelable<PhotoInfo>(EXTRA_PHOTO_INFO).orThrow()

        with(binding.toolbarLayout.toolbar) {
            setTitle(R.string.fines_not_my_photo_title)
            setNavigationOnClickListener { onBackPressed() }
        }

        // The licence takes priority: when dlNumber is non-null, the transport numbers are ignored
        // even if they are present.
        photoInfo.dlNumber?.let { showDlNumber(photoInfo, it) } ?: showTransport(photoInfo)
    }

    /**
     * startIndex is inclusive and endIndex is exclusive. setSpan throws if endIndex is greater
     * than the text length.
     */
    private fun highlightText(inputText: String, startIndex: Int, endIndex: Int, textColor: Int): SpannableString {
        val string = SpannableString(inputText)
        string.setSpan(ForegroundColorSpan(textColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    private fun showDlNumber(photoInfo: PhotoInfo, dlNumber: String) {
        with(binding) {
            clDl.isVisible = true
            tvDlNumber.text = dlNumber
            description.setText(R.string.fines_not_my_photo_dl_description)
            // The display name is shown only when it differs from the licence number
            name.text = photoInfo.displayName
                ?.takeIf { it.normalizeVehicleNumber() != dlNumber.normalizeVehicleNumber() }
                ?: ""
        }
    }

    private fun showTransport(photoInfo: PhotoInfo) {
        with(binding) {
            clTransport.isVisible = true
            description.setText(R.string.fines_not_my_photo_car_description)
            // The display name is shown only when it differs from the registration number
            photoInfo.displayName?.let { displayName ->
                if (displayName.normalizeVehicleNumber() != photoInfo.grzNumber?.normalizeVehicleNumber()) {
                    // When grzNumber is null, the comparison is always unequal, so the display
                    // name is shown.
                    tvTransportName.text = displayName
                }
            }
        }
        // These extensions reach the views through the activity passed in, and they run after the
        // transport block has been made visible.
        photoInfo.showGrz(this)
        photoInfo.showSts(this)
    }

    private fun PhotoInfo.showGrz(activity: NotMyPhotoActivity) {
        // A null number hides the view. A non-null number only sets the text and leaves visibility
        // as the layout defines it.
        grzNumber?.let { activity.binding.tvTransportGrz.text = it }
            ?: run { activity.binding.tvTransportGrz.isVisible = false }
    }

    private fun PhotoInfo.showSts(activity: NotMyPhotoActivity) {
        stsNumber?.let {
            val string = activity.getString(R.string.fines_not_my_photo_sts, it.toDocumentNumber())
            // Colours the first four characters of the formatted string gray. This relies on the
            // resource text before the number being at least four characters long.
            val text = activity.highlightText(string, 0, 4, activity.getColorCompat(R.color.base_gray))
            activity.binding.tvTransportSts.text = text
        } ?: run { activity.binding.tvTransportSts.isVisible = false }
    }

    companion object {
        private const val EXTRA_PHOTO_INFO = "extra_photo_info"

        /**
         * Builds the only intent shape that onCreate can read, with photoInfo carried as a
         * Parcelable extra.
         */
        fun createIntent(context: Context, photoInfo: PhotoInfo): Intent {
            val intent = Intent(context, NotMyPhotoActivity::class.java)
            intent.putExtra(EXTRA_PHOTO_INFO, photoInfo)

            return intent
        }
    }

    @Parcelize
    data class PhotoInfo(
        val uin: String,
        val stsNumber: String?,
        val grzNumber: String?,
        val dlNumber: String?,
        val displayName: String?
    ) : Parcelable
}
