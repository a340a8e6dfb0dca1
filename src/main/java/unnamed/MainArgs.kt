package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The main screen as a fines link opens it (Analytics' openMain): the link's bundle, handed on to the main screen. */
@Parcelize
data class MainArgs(val bundle: Bundle = Bundle()) : Parcelable
