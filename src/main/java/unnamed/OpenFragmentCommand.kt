package unnamed

import androidx.fragment.app.Fragment

/**
 * Opens a screen that its opener built itself (a configurable screen's chosen variant): the fragment takes the
 * current screen's place on the back stack, so Back leads to the screen under it.
 */
class OpenFragmentCommand(val fragment: Fragment) : NavCommand()
