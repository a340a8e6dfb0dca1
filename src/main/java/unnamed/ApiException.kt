package unnamed

import java.io.IOException
import ru.syredex.android.common.entities.Error

/**
 * The backend answered with an error body instead of data; error holds its code and text.
 */
class ApiException(@JvmField val error: Error) : IOException(error.errorMessage)
