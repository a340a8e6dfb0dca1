/*
 * Shows a list of photo URLs as full-screen pages in a ViewPager, with a toolbar share action, a
 * download button, a page indicator and an optional "not my photo" link. createIntent packs the
 * URLs, start page, title and optional PhotoInfo into extras, and onCreate reads them back. Each
 * PhotoFragment reports taps and saved images through the Listener callbacks. onPhotoSaved fills
 * downloadedFiles, and updateShareMenu reads it on every save and page change to set currentFile
 * and the share item's visibility, so shareImage sends the file of the page last refreshed.
 * Downloads check the storage permission first; if it is missing, they run again from
 * onRequestPermissionsResult once it is granted.
 */
package ru.syredex.android.common.ui.photo

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import java.io.File
import shared.app.core.databinding.ActivityPhotoPagerBinding
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils
import ru.syredex.android.fines.photo.NotMyPhotoActivity

/**
 * Pager over the passed photo URLs. Sharing is offered only for a page whose image has been
 * reported loaded through onPhotoSaved.
 */
class PhotoPagerActivity : AppCompatActivity(), PhotoFragment.Listener {

    /**
     * Extra keys shared by createIntent and onCreate, so both sides always read and write the same
     * names.
     */
    companion object {
        private const val EXTRA_PHOTOS = "extra_photos"
        private const val EXTRA_POSITION = "extra_position"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_PHOTO_INFO = "extra_photo_info"

        /**
         * photos is copied into an ArrayList because putStringArrayListExtra needs one. position
         * picks the first page shown. A null photoInfo keeps the not-my-photo link hidden.
         */
        fun createIntent(
            context: Context,
            photos: List<String>,
            @StringRes titleResId: Int,
            position: Int = 0,
            photoInfo: NotMyPhotoActivity.PhotoInfo? = null
        ) = Intent(context, PhotoPagerActivity::class.java).apply {
            putStringArrayListExtra(EXTRA_PHOTOS, ArrayList(photos))
            putExtra(EXTRA_POSITION, position)
            putExtra(EXTRA_TITLE, titleResId)
            putExtra(EXTRA_PHOTO_INFO, photoInfo)
        }
    }

    /**
     * Maps each photo URL to the local file reported by onPhotoSaved. A repeated URL overwrites
     * its entry, and duplicate URLs in the list share one file.
     */
    private val downloadedFiles = HashMap<String, File>()
    private lateinit var binding: ActivityPhotoPagerBinding
    private var controlsHidden = false
    /**
     * File of the current page, or null while that page's image is not saved yet; only
     * updateShareMenu writes it, and shareImage reads it.
     */
    private var currentFile: File? = null
    private lateinit var adapter: PhotoPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The URL list extra is required; the launch is handed this IllegalArgumentException when
        // it is absent.
        val photoUrls = AppUtils.orThrow(
            intent.getStringArrayListExtra(EXTRA_PHOTOS),
            IllegalArgumentException("Photo urls are not passed")
        )
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        // Defaults to R.string.title_photos, and this value also chooses the screen event in
        // logScreenEvent.
        @StringRes val titleResId = intent.getIntExtra(EXTRA_TITLE, R.string.title_photos)
        val photoInfo = intent.getParcelableExtra<NotMyPhotoActivity.PhotoInfo>(EXTRA_PHOTO_INFO)

        binding.toolbar.setTitle(titleResId)
        binding.toolbar.setNavigationOnClickListener(this::onBackClick)
        // From here on, the share item's visibility is set by updateShareMenu.
        binding.toolbar.inflateMenu(R.menu.menu_share)
        binding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected)

        binding.downloadButton.setOnClickListener(this::onDownloadClick)

        adapter = PhotoPagerAdapter(supportFragmentManager)
        adapter.setPhotos(photoUrls)
        // Keeps up to three pages on each side alive, so neighbouring photos can load and report
        // onPhotoSaved before they are shown.
        binding.vpContainer.offscreenPageLimit = 3
        binding.vpContainer.adapter = adapter
        // Registered before setCurrentItem, so a jump to a non-zero start page also refreshes the
        // share item.
        binding.vpContainer.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                this@PhotoPagerActivity.onPageSelected()
            }
        })
        binding.vpContainer.setCurrentItem(position, false)

        binding.pageIndicator.setupViewPager(binding.vpContainer)
        // A single photo needs no indicator.
        binding.pageIndicator.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE

        // The link needs both feature flag 303 and a passed photoInfo.
        binding.tvNotNyPhoto.visibility =
            if (App.appComponent().featureFlags().isEnabled(303) && photoInfo != null) View.VISIBLE
            else View.GONE
        binding.tvNotNyPhoto.setOnClickListener { view -> openNotMyPhoto(photoInfo, view);  }

        logScreenEvent(titleResId)
    }

    override fun onDestroy() {
        downloadedFiles.clear()
        super.onDestroy()
    }

    /**
     * Returns true for every item, even ids other than share.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> shareImage()
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 0 is the request code sent by requestStoragePermission. The download is retried only
        // when the first result is granted; a denial does nothing.
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadCurrentImage()
            }
        }
    }

    override fun onPhotoClick() {
        // Each tap flips the state and fades the toolbar, indicator, download button and link to
        // alpha 0 or 1 over 200 ms.
        controlsHidden = !controlsHidden
        val alpha = if (controlsHidden) 0f else 1f
        ObjectAnimator.ofFloat(binding.toolbar, View.ALPHA, alpha).setDuration(200).start()
        ObjectAnimator.ofFloat(binding.pageIndicator, View.ALPHA, alpha).setDuration(200).start()
        ObjectAnimator.ofFloat(binding.downloadButton, View.ALPHA, alpha).setDuration(200).start()
        ObjectAnimator.ofFloat(binding.tvNotNyPhoto, View.ALPHA, if (controlsHidden) 0f else 1f).setDuration(200).start()
    }

    /**
     * Refreshes the menu at once, so the share item appears if this URL belongs to the page on
     * screen.
     */
    override fun onPhotoSaved(url: String, file: File) {
        downloadedFiles[url] = file
        updateShareMenu()
    }

    private fun onBackClick(view: View) = onBackPressed();

    private fun onDownloadClick(view: View) {
        logEvent(R.string.event_photo_download_click)
        if (hasStoragePermission()) {
            downloadCurrentImage()
        } else {
            requestStoragePermission()
        }
    }

    private fun onPageSelected() {
        updateShareMenu()
    }

    /**
     * Uses the page shown when this runs, which after a permission prompt is the page current at
     * the moment of the grant.
     */
    private fun downloadCurrentImage() {
        val fileDownloader = App.appComponent().downloadManager()
        AppUtils.downloadFile(fileDownloader, adapter.getUrl(binding.vpContainer.currentItem))
    }

    private fun hasStoragePermission() = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            0
        )
    }

    /**
     * Example: if page 2's URL has no saved file yet, the lookup gives null and the share item is
     * hidden.
     */
    private fun updateShareMenu() {
        currentFile = downloadedFiles[adapter.getUrl(binding.vpContainer.currentItem)]
        binding.toolbar.menu.findItem(R.id.action_share).isVisible = currentFile != null
    }

    /**
     * Adds read and write grant flags. If currentFile is null, the chooser still opens, only
     * without EXTRA_STREAM.
     */
    private fun shareImage() {
        logEvent(R.string.event_photo_share_click)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.attachImageToIntent(this, currentFile)
        startActivity(Intent.createChooser(intent, getString(R.string.action_share)))
    }

    /**
     * Turns the file into a content URI with FileProvider under the authority
     * "<packageName>.fileProvider", which has to match a provider declared for the app. Any
     * failure is logged, and the intent goes out without a stream.
     */
    private fun Intent.attachImageToIntent(
        context: Context,
        imageFile: File?
    ) {
        imageFile?.let {
            try {
                val imageUri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".fileProvider",
                    it
                )
                // Grants read access on the URI to this app's own package.
                context.grantUriPermission(
                    context.applicationContext.packageName,
                    imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                putExtra(Intent.EXTRA_STREAM, imageUri)
            } catch (ex: Exception) {
                AppUtils.log(Log.ERROR, "Couldn't attach image file to intent!")
            }
        }
    }

    /**
     * Logs the click with the uin parameter, then opens NotMyPhotoActivity; with null info it does
     * nothing.
     */
    private fun openNotMyPhoto(info: NotMyPhotoActivity.PhotoInfo?, view: View) {
        info?.let {
            App.appComponent().analytics()
                .logEventWithParams(R.string.event_photo_not_my_click, mapOf(getString(R.string.event_photo_not_my_params_uin) to it.uin))
            startActivity(NotMyPhotoActivity.createIntent(this, it))
        }
    }

    private fun logScreenEvent(@StringRes title: Int) {
        // Any title other than R.string.title_photos is logged as the profile OSAGO photo screen
        // event.
        val eventType = if (title == R.string.title_photos) R.string.event_fine_details_photo_screen
                        else R.string.event_profile_osago_photo_screen

        logEvent(eventType)
    }

    private fun logEvent(event: Int) = App.appComponent().analytics().logEvent(event)
}
