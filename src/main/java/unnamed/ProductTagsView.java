/*
 * Moxy view contract. AddToEndSingle on the interface keeps the latest call of each command in the
 * view state and replays it when a view reattaches. Methods marked OneExecution run once and are
 * not replayed.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.feed.widget.marketscreen.TagWidget;

@AddToEndSingle
public interface ProductTagsView extends MvpView {
    void showItems(List<OptionVo> items);

    void addTag(TagWidget tagWidget);

    void setLoading(Boolean isEnabled);

    void setTitle(String title, boolean hasTags);

    void showTags(List<TagWidget> tags);

    @OneExecution
    void showError(TaxInfo error);

    @OneExecution
    void showDetails(ExtraServiceDialogResult item);

    void showSearchResult(String search, String query, TextInfo searchResult);

    @OneExecution
    void showPrompt(PromptItem item, String title);
}
