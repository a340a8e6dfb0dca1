package unnamed

import kotlinx.coroutines.CoroutineScope

// Block run sequentially on the control: waits until the surfaces of the wrapped request control are set up
internal fun awaitSurfaceSetupBlock(control: DeferredRequestControl): suspend CoroutineScope.() -> Any? = {
    control.requestControl.awaitSurfaceSetup()
}
