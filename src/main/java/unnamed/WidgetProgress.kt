package unnamed

import ru.syredex.android.feed.widget.base.WidgetText

/**
 * Наполнение виджета с прогрессом.
 *
 * @property percent Процент заполнения области.
 * @property color Цвет заполненной области.
 * @property backgroundColor Цвет фона области.
 * @property text Текст виджета.
 */
data class WidgetProgress(
        val percent: Int,
        val color: Int,
        val backgroundColor: Int,
        val text: WidgetText?
)
