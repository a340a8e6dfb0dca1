package unnamed

/** The plain screen-args holder under the name presenters delegate to (= ArgsHolder2). */
typealias ArgsHolderDelegate<T> = ArgsHolder2<T>
