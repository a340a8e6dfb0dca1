/*
 * Binds camera use cases to lifecycle owners and tracks what it bound so that it can unbind all of
 * it later. setCameraX stores the camera state and context under lock and hooks a listener onto
 * the state monitor; cameraRepository must be set separately before binding or unbinding, since
 * each use dereferences it with !!. bindToLifecycleInternal selects a camera, gets cached
 * per-camera info from getCameraInfo, reuses or creates a BoundCamera in the repository keyed by
 * owner identity and camera key, binds the group and records the key in boundKeys. unbindAll
 * resets the coordinator's session and unbinds every recorded key.
 */
package unnamed

import android.content.Context
import android.os.Trace
import com.google.common.util.concurrent.ListenableFuture
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class CameraXBinder {
    var cameraX: RoadFragmentState? = null
    var appContext: Context? = null
    /**
     * Held while setting cameraX and appContext and while reading or filling cameraInfoCache.
     */
    val lock = Any()

    var cameraProvider: InitializationFuture? = null

    var initFuture: ListenableFuture<Void> = ImmediateFutures.NULL_HOLDER.future

    val cameraInfoCache: HashMap<CameraIdentifier, FilteredAccessChecker> = HashMap()

    var cameraRepository: CameraRepository? = null

    /**
     * Gets a key from each bind with a non-empty use-case group; unbindAll passes all of them to
     * the repository and does not clear the set.
     */
    val boundKeys: HashSet<CameraRepository.Key> = HashSet()

    fun getCameraInfo(selector: CameraSelector): FilteredAccessChecker {
        Trace.beginSection(TraceLabels.of("CX:getCameraInfo"))

        try {
            val cameras = this.cameraX!!.cameraRegistry.getCameras()

            val cameraInfo = selector.select(cameras).getInfo()
            // resolveCameraConfig always returns ProfileHolder.DEFAULT, so the cast below succeeds
            // only while that constant is a DefaultConfig.
            val cameraConfig = Companion.resolveCameraConfig(this, selector, cameraInfo)

            val identifier = CameraIdentifier.Factory.create(
                cameraInfo.getCameraId(),
                null,
                (cameraConfig as ProfileHolder.DefaultConfig).compatibilityId)

            // Lookup and insert happen under one lock, so concurrent callers with the same
            // identifier get the same FilteredAccessChecker rather than two.
            synchronized(this.lock) {
                val cameraInfoCache = this.cameraInfoCache
                val value = cameraInfoCache.get(identifier)
                if (value == null) {
                    val created = FilteredAccessChecker(cameraInfo, cameraConfig)
                    cameraInfoCache.put(identifier, created)
                    return created
                }

                return value
            }
        } finally {
            // Sits in finally so the trace section is closed even when selection or the casts
            // throw.
            Trace.endSection()
        }
    }

    /**
     * Each call whose cameraX has a state monitor adds another listener, so calling this twice
     * with the same cameraX registers two; passing null clears the fields without touching any
     * monitor.
     */
    fun setCameraX(cameraX: RoadFragmentState?, context: Context?) {
        synchronized(this.lock) {
            this.cameraX = cameraX
            this.appContext = context
            if (cameraX != null) {
                val monitor = cameraX.stateMonitor
                if (monitor != null) {
                    val executor = ExecutorProvider.mainExecutor()
                    val listener = CameraStateMonitor.Listener(this, executor)
                    monitor.listeners.add(listener)

                    executor.execute(CameraXInit(monitor, this))
                }
            }
        }
    }

    fun unbindAll() {
        Trace.beginSection(TraceLabels.of("CX:unbindAll"))

        try {
            // Must run on the main thread; the check runs before anything is reset.
            ThreadChecks.checkMainThread()
            val cameraX = this.cameraX
            cameraX?.let {
                val factory = (cameraX.cameraFactory ?: throw IllegalStateException("CameraX not initialized yet."))
                val coordinator = factory.getCoordinator()
                // cameraMode is reset and the active session is read under the coordinator's lock;
                // the session flags are then cleared outside it, and only when a session existed.
                synchronized(coordinator.lock) {
                    coordinator.cameraMode = 0
                    coordinator.activeSession
                }?.let { session ->
                    coordinator.sessionActive = false
                    coordinator.sessionCameras = emptyList()

                    // Walks the session's cameras without acting on them.
                    val iterator = session.getCameras().iterator()
                    while (iterator.hasNext()) {
                        iterator.next()
                    }
                }
            }

            // Runs even when cameraX is null, and throws if cameraRepository was never set.
            this.cameraRepository!!.unbindKeys(this.boundKeys)
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        @JvmStatic
        fun resolveCameraConfig(
            binder: CameraXBinder,
            selector: CameraSelector,
            cameraInfo: CameraDeviceConfig
        ): CameraConfig {
            // Each filter is cast to CameraEntry, so any other filter type throws
            // ClassCastException; otherwise the loop has no effect on the result.
            val iterator = selector.filters.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as CameraEntry
                val id = CameraEntry.defaultId
                // The id is compared with itself, so this branch never runs.
                if (id != id) {
                    synchronized(CameraInfoRegistry.lock) {
                        val info = CameraInfoRegistry.entries[id] as CameraInfoEntry?
                    }
                    binder.appContext!!
                }
            }
            return ProfileHolder.DEFAULT
        }

        @JvmStatic
        fun bindToLifecycleInternal(
            binder: CameraXBinder,
            lifecycleOwner: HasLifecycle,
            selector: CameraSelector,
            useCaseGroup: UseCaseGroup
        ): BoundCamera? {
            // The same settings object is passed for both settings parameters of the adapter
            // below.
            val settings = AdapterSettings.DEFAULT
            Trace.beginSection(TraceLabels.of("CX:bindToLifecycle-internal"))
            var boundCamera: BoundCamera? = null
            try {
                ThreadChecks.checkMainThread()
                val cameraX = binder.cameraX!!
                val camera = selector.select(cameraX.cameraRegistry.getCameras())
                camera.setResumeEnabled(true)
                val cameraInfo = binder.getCameraInfo(selector)
                val key = CameraIdentifier.Factory.fromCaptureSession(
                    cameraInfo,
                    null
                )
                val repository = binder.cameraRepository!!
                boundCamera = synchronized(repository.lock) {
                    // Combines the owner's identity hash with the camera key; the same pair is
                    // rebuilt at the end so that unbindAll can find it.
                    val repositoryKey = RepositoryKey(System.identityHashCode(lifecycleOwner), key)
                    var existing = repository.cameraMap.get(repositoryKey) as BoundCamera?
                    if (existing != null) {
                        // Drop a cached camera whose primary or secondary camera was released.
                        val adapter = existing.adapter
                        val released: Boolean
                        // Example: a live primary with no secondary keeps the cached camera; a
                        // live primary with a released secondary drops it, as does a released
                        // primary.
                        if (!adapter.primaryCamera.camera.isReleased()) {
                            val secondary = adapter.secondaryCamera
                            released = secondary != null && secondary.camera.isReleased()
                        } else {
                            released = true
                        }
                        if (released) {
                            repository.removeCamera(existing)
                            existing = null
                        }
                    }
                    existing
                }
                val scanRepository = binder.cameraRepository!!
                val boundCameras = synchronized(scanRepository.lock) {
                    // A read-only view of the live map values, not a copy.
                    Collections.unmodifiableCollection(scanRepository.cameraMap.values)
                }
                // A use case already held by a camera of another lifecycle owner aborts the bind,
                // while the same owner may rebind it; this check runs before any new camera is
                // created or any use case is bound.
                for (useCase in useCaseGroup.useCases) {
                    for (item in boundCameras) {
                        val other = item as BoundCamera
                        val contains = synchronized(other.lock) {
                            (other.adapter.getUseCases() as ArrayList<*>).contains(useCase)
                        }
                        if (contains && other.getLifecycleOwner() != lifecycleOwner) {
                            throw IllegalStateException(
                                String.format(
                                    "Use case %s already bound to a different lifecycle.",
                                    useCase
                                )
                            )
                        }
                    }
                }
                // Reached when no cached camera exists or the cached one was dropped as released.
                if (boundCamera == null) {
                    val createRepository = binder.cameraRepository!!
                    val components = binder.cameraX!!.components
                        ?: throw IllegalStateException("CameraX not initialized yet.")
                    val adapter = CameraAdapter(
                        camera,
                        null,
                        cameraInfo,
                        null,
                        settings,
                        settings,
                        components.coordinator,
                        components.surfaceManager,
                        components.configFactory
                    )
                    boundCamera = createRepository.createCamera(
                        lifecycleOwner, adapter, binder.cameraX!!.lazySession.value as CameraSession
                    )
                }
                // With an empty group the camera is still looked up or created, but nothing is
                // bound and no key is recorded, so unbindAll never sees it.
                if (!useCaseGroup.useCases.isEmpty()) {
                    val bindRepository = binder.cameraRepository!!
                    val factory = binder.cameraX!!.cameraFactory
                        ?: throw IllegalStateException("CameraX not initialized yet.")
                    bindRepository.bindUseCases(
                        boundCamera,
                        useCaseGroup,
                        factory.getCoordinator()
                    )

                    // The HashSet ignores this key if the same owner and camera were bound before.
                    binder.boundKeys.add(
                        RepositoryKey(
                            System.identityHashCode(lifecycleOwner),
                            key
                        )
                    )
                }
            } finally {
                Trace.endSection()
            }
            return boundCamera
        }
    }
}
