package unnamed

import android.content.Context

/** Holds the app Context for a presenter that needs a system service (the UIN screens' torch). */
class AppContextHolder(val context: Context)
