/*
 * Sets up camera preview and frame analysis for the QR scan fragment, binds both to the back lens
 * through the scanner, then shows or hides the flash button. Each use case is built from a
 * validated config, and the analyzer runs on the fragment's executor and routes results back to
 * the fragment. Any exception during binding or flash wiring goes to the presenter's onError, and
 * the call returns Unit. The result is null when the fragment binding is gone after binding.
 */
package unnamed

import android.view.View
import ru.syredex.android.uin.qr.PayByUinQrScanFragment

class QrScannerBinder(
        private val resolution: AnalysisResolution,
        private val scanner: QrScanner,
        private val fragment: PayByUinQrScanFragment
) : (QrScanBinding) -> Unit? {

    override fun invoke(binding: QrScanBinding): Unit? {
        val previewBuilder = CameraPreview.Builder()
        val previewConfig = CameraPreviewConfig(ConfigBundle.from(previewBuilder.mutableConfig))
        OutputConfigs.validate(previewConfig)
        val preview = CameraPreview(previewConfig)
        preview.surfaceExecutor = CameraPreview.DEFAULT_SURFACE_EXECUTOR
        // The fragment binding is force-unwrapped here, so it must already be set when this runs.
        preview.setSurfaceProvider(fragment.binding!!.preview.surfaceProvider)

        val analysisBuilder = FrameAnalysis.Builder()
        // Only the analysis receives the given resolution; the preview keeps its builder defaults.
        analysisBuilder.mutableConfig.insertOption(OutputConfigs.RESOLUTION_OPTION, resolution)
        val analysisConfig = FrameAnalysisConfig(ConfigBundle.from(analysisBuilder.mutableConfig))
        OutputConfigs.validate(analysisConfig)
        val analysis = FrameAnalysis(analysisConfig)

        val executor = fragment.analysisExecutor
        // Scan results reach the fragment through QrResultHandler and ScanCallback.
        val analyzer = ImageAnalyzer(
                PayByUinQrScanFragment.targetSizes,
                QrResultHandler(fragment),
                ScanCallback(fragment, 1),
                DefaultOutputSink(0)
        )

        // Installs the analyzer, also on an already running analysis
        synchronized(analysis.analyzerLock) {
            // Locks are taken in a fixed order, analysis lock first and then the runner lock, when
            // retargeting an existing runner to the new analyzer and executor.
            val runner = analysis.analyzerRunner
            if (runner != null) {
                val adapter = AnalyzerAdapter(analyzer)
                synchronized(runner.lock) {
                    runner.analyzer = adapter
                    runner.executor = executor
                }
            }
            // activate is called only when no analyzer was set before this install.
            if (analysis.analyzer == null) {
                analysis.activate()
            }
            analysis.analyzerExecutor = executor
            analysis.analyzer = analyzer
        }

        // The scanner's camera registry is cleared before the new bind.
        scanner.cameraRegistry.releaseAll()

        val result: BoundCamera
        val hasFlash: Boolean
        try {
            result = scanner.bind(
                    fragment,
                    LensSelector.BACK,
                    preview,
                    analysis
            )
            // The cast assumes the bound camera's value is FlashInfo; a failed cast is caught
            // below like a bind failure.
            hasFlash = (result.value as FlashInfo).isAvailable()
        } catch (e: Exception) {
            fragment.presenter.onError(e)
            return Unit
        }

        // The binding is read again; if it is null now, the run block is skipped and null is
        // returned.
        val fragmentBinding = fragment.binding
        if (hasFlash) {
            try {
                return fragmentBinding?.run {
                    // The toggle listener and the icon binder share this holder, so both work on
                    // the same flash flag.
                    val flashEnabled = BooleanHolder()
                    flashButton.visibility = View.VISIBLE
                    flashButton.setOnClickListener(ToggleFlash(flashEnabled, result))
                    (result.value as FlashInfo).flashState().observe(
                            fragment,
                            PayByUinQrScanFragment.FunctionObserver(SwitchIconBinder(flashEnabled, this))
                    )
                }
            } catch (e: Exception) {
                fragment.presenter.onError(e)
                return Unit
            }
        } else {
            try {
                // Without flash the button is hidden, so it cannot be tapped.
                return fragmentBinding?.run { flashButton.visibility = View.GONE }
            } catch (e: Exception) {
                fragment.presenter.onError(e)
                return Unit
            }
        }
    }

}
