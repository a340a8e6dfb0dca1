/*
 * Feed widget that carries an optional icon string and title.
 */
package unnamed

interface IconTitleItem : GridWidgetItem {
    val icon: String?

    val title: String?
}
