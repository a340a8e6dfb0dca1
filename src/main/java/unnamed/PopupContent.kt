package unnamed

/**
 * What a Popup shows: SimplePopupContent or FullscreenAddDlPopupContent (PopupContentAdapterFactory
 * picks one by the "type" label).
 */
interface PopupContent
