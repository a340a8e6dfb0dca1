package unnamed

/**
 * A widget of the add-tax-documents screen config: the items its list shows (headers, dividers,
 * rounded titles, items, buttons, clickable texts, bottom corners, info dialogs).
 */
interface Displayable
