package ru.syredex.android.common.ui.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize

/**
 * Аргументы для экрана открытия веб-страницы
 */
@Parcelize
data class FullScreenWebviewArgs(
    val url: String,
    val isShowBackArrow: Boolean = false,
    val isAddCredentials: Boolean = false,
    val additionalData: Bundle = bundleOf()
) : Parcelable
