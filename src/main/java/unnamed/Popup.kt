package unnamed

/**
 * A popup the backend sends in PopupsResponse: ScreenPopup for a screen, DocPopup for a document
 * (PopupAdapterFactory picks one by the "type" label).
 */
interface Popup {
    val id: String
    val content: PopupContent
    val eventOnShow: String?
    val eventOnClose: String?
}
