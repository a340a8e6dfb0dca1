package ru.syredex.android.support

import android.graphics.drawable.Drawable

/**
 * One row of the support dialog: a mail client (packageName/className of its activity, empty
 * link) or a chat/social app (link to open, url as the web fallback).
 */
data class ShareItem(
    val label: String,
    val icon: Drawable?,
    val packageName: String = "",
    val className: String = "",
    val link: String = "",
    val url: String = "",
)
