package unnamed

import androidx.fragment.app.Fragment

/**
 * What MainActivity shows on a fresh start until navigation is ready (it then removes every
 * fragment and the main fragment comes in): an empty screen over the window background.
 */
class StartFragment : Fragment()
