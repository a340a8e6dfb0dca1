package unnamed

import ru.syredex.android.profile.top.ProfileSection

/** A section title of the profile list. */
data class SectionTitleItem(val title: String)

/** The profile list's row that adds a document of its section (DocumentTypeBinder draws it). */
data class DocumentTypeEvent(val documentType: ProfileSection)
