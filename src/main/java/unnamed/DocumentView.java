/*
 * Moxy view contract for a document screen. The interface-level annotation makes commands one-time
 * by default; methods marked AddToEndSingle keep their latest call and replay it when a view
 * re-attaches.
 */
package unnamed;

import java.io.File;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface DocumentView extends MvpView {
    @AddToEndSingle
    void shareFile(File pdfFile);

    @AddToEndSingle
    void openFilePicker();

    void showDialog();

    @AddToEndSingle
    void reloadContent();

    void showTitle(String title);

    @AddToEndSingle
    void showFileName(String fileName);

    void showUrl(String url);

    void hideProgress();

    void close();
}
