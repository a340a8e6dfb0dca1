package unnamed

/** The add-tax-documents screen config's widget list (AddTaxDocsScreenConfig.widgets) reads its items under this name. */
typealias WidgetItem = Displayable
