package ru.syredex.android.fines

/**
 * The fine or order kind that the delete and details screens pass between them.
 */
typealias FineType = OffenceType
