/*
 * Moxy view for a container screen. By default a command replaces its earlier copy at the end of
 * the queue, while dialogs and banners run once and are not replayed.
 */
package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.activity.ContainerActivity;

@AddToEndSingle
public interface ContainerView extends TaxDocumentView {

  @OneExecution
  void showDialog(DialogState dialogState, String tag);

  @OneExecution
  void showBanner(ContainerActivity.ContainerArgs banner);
}
