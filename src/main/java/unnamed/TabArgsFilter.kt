package unnamed

/** The fines a tab lists: its document's, or all of them on the "All" tab. */
val TabArgs.filter: FinesFilter
    get() = FinesFilter(
        when (tabItem.type) {
            FineTabItem.ItemType.ALL -> FinesFilter.Type.ALL
            FineTabItem.ItemType.CAR -> FinesFilter.Type.CAR
            FineTabItem.ItemType.DL -> FinesFilter.Type.DL
            FineTabItem.ItemType.INN -> FinesFilter.Type.INN
        },
        tabItem.documentId
    )

/** The tab's type code, FineTabItem.ItemType.value (1 for a driver's licence tab). */
val TabArgs.filterTypeCode: Int
    get() = tabItem.type.value
