package unnamed

/**
 * The quiz dialog's args (QuizDialogFragment.newInstance) under the name the service screen gives
 * them; built there as TaxInfo(position, quizID, extraDataForAnalytics).
 */
typealias TaxInfo = QuizDialogArgs
