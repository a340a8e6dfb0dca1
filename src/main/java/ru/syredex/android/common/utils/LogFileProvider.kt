/*
 * Subclasses FileProvider without overrides, so all of its behaviour comes unchanged from
 * FileProvider.
 */
package ru.syredex.android.common.utils

import androidx.core.content.FileProvider

class LogFileProvider : FileProvider()
