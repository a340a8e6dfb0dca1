package unnamed

/**
 * Marks a presenter that is kept across configuration changes of its view.
 */
@Target(AnnotationTarget.CLASS)
annotation class RetainedPresenter
