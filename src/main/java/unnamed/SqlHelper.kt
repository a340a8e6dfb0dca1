package unnamed

object SqlHelper {


    @JvmField
    var instance: InstanceCache? = null

    /**
     * Collects the callbacks through [source], runs every one of them and then throws
     * the first failure, with the later failures added to it as suppressed.
     */
    @JvmStatic
    suspend fun runAllSuspend(runners: List<suspend () -> Unit>, source: AsyncDataSource2) {
        // The callbacks list is filled while source.load runs, and it is run afterwards.
        val callbacks = ArrayList<suspend () -> Unit>()
        source.load(MigrationRunner(runners, callbacks, null))
        var first: Throwable? = null
        // Every callback runs even after one fails, so later steps are not skipped.
        for (callback in callbacks) {
            try {
                callback()
            } catch (failure: Throwable) {
                if (first == null) {
                    first = failure
                } else {
                    // Later failures are attached to the first one, so none of them is lost.
                    first.addSuppressed(failure)
                }
            }
        }
        if (first != null) {
            throw first
        }
    }


    /**
     * Добавляет в builder count знаков «?», разделённых запятыми
     */
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        // For example, count 3 appends "?,?,?". A count of 0 or less appends nothing.
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) builder.append(",")
        }
    }

    @JvmStatic
    @Synchronized
    fun getCachedInstance(number: String): EventLogger {
        val setFlags = (0 or 1 or 2).toByte()
        if (setFlags.toInt() == 3) {
            val context = LoggerOptions(number, 1)
            val cast = synchronized(SqlHelper::class.java) {
                // The shared cache is created lazily under the class lock, so concurrent callers
                // get one instance.
                if (instance == null) instance = InstanceCache(2)
                instance!!.get(context) as EventLogger
            }
            return cast
        }
        val missing = StringBuilder()
        if (setFlags.toInt() and 1 == 0) {
            missing.append(" enableFirelog")
        }
        if (setFlags.toInt() and 2 == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + missing.toString())
    }

    /**
     * This returns the result of calling the static method [name] of [clazz]
     * with the values of [methodSpecs].
     */
    @JvmStatic
    fun invokeStaticMethod(clazz: Class<*>, name: String, vararg methodSpecs: TypedArgument): Any? {
        val methodParameterClasses = methodSpecs.map { it.type }.toTypedArray()
        val methodArguments = methodSpecs.map { it.value }.toTypedArray()
        // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones, and
        // throws NoSuchMethodException when no signature matches. The null receiver requires a
        // static method.
        return clazz.getDeclaredMethod(name, *methodParameterClasses).invoke(null, *methodArguments)
    }



}
