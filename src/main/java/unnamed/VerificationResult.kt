package unnamed

import java.io.IOException

/**
 * The backend asks for a captcha before it answers: url is the page to show the user. Thrown by
 * ResponseStatusInterceptor for a "captcha" status.
 */
class VerificationResult(val url: String) : IOException("captcha required: $url")
