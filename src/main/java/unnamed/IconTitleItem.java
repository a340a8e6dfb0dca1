/*
 * Grid widget item that also exposes an icon string and a title.
 */
package unnamed;

public interface IconTitleItem extends GridWidgetItem {
   String getIcon();

   String getTitle();
}
