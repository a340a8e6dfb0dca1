package ru.syredex.android.market

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.FeedAdapterProvider
import unnamed.GridWidgetItem
import unnamed.IconTwoTextsItem
import unnamed.ItemButtonWithIconVO
import unnamed.toMarketItems

/** The service screen's rows for its widgets, as the backend sends them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketItemsTest {
    private val widgets = (FeedAdapterProvider().get() as Moshi)
        .adapter<List<GridWidgetItem>>(Types.newParameterizedType(List::class.java, GridWidgetItem::class.java))
        .fromJson(
            """[{"type":"tagWidget","backgroundColor":"#FFFFFF","text":{"text":"Хит"}},
            {"type":"collapsableListBlock","title":"Что входит","visibleCount":1,
             "button":{"titleForExpand":"Показать все","titleForCollapse":"Свернуть"},
             "items":[{"type":"listItemWithTooltip","title":"Проверка","tooltipInfo":{"title":"Проверка","description":"За день",
                       "tags":[],"status":{"text":{"text":"Включено"}}}},
                      {"type":"textListItem","title":"Жалоба"},{"type":"textListItem","title":"Суд"}]}]"""
        )!!

    private fun List<Any>.rows() = filterIsInstance<IconTwoTextsItem>().map { it.title }

    /**
     * A collapsable block shows its first visibleCount items and a button; once the button's tag is
     * expanded the block shows all its items and the button collapses it. The tooltip stays with its item.
     */
    @Test
    fun collapsableBlockShowsAllItemsWhileExpanded() {
        val collapsed = widgets.toMarketItems()
        assertEquals(listOf("Проверка"), collapsed.rows())
        assertNotNull(collapsed.filterIsInstance<IconTwoTextsItem>().single().tooltipInfo)
        val expand = collapsed.filterIsInstance<ItemButtonWithIconVO>().single()
        assertEquals("Показать все", expand.title)

        val expanded = widgets.toMarketItems(setOfNotNull(expand.tagForClick))
        assertEquals(listOf("Проверка", "Жалоба", "Суд"), expanded.rows())
        assertEquals("Свернуть", expanded.filterIsInstance<ItemButtonWithIconVO>().single().title)
    }
}
