package unnamed

/**
 * The tax feedback endpoints: the form content and sending the form.
 */
class TaxFeedbackRepository(val api: BackendApi)
