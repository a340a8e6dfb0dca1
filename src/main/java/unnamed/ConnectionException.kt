package unnamed

import java.io.IOException

/**
 * A failure the screens tell apart from the platform's network errors (PayByUinPresenter,
 * CollectEmailPresenter, TollRoadListFragment name it beside UnknownHostException, ConnectException
 * and SSLException).
 */
class ConnectionException : IOException()
