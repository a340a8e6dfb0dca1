package unnamed;

import kotlin.Pair;

import ru.syredex.android.main.popup.v2.item.content.FullscreenAddDlPopupContent;
import ru.syredex.android.main.popup.v2.item.content.SimplePopupContent;

public final class PopupArgumentsFactory {
    /**
     * Returns a fragment matching the concrete content type, with the content fields and both
     * event names as arguments. The "argument_title", "argument_image", "argument_button" and
     * event keys are used by both kinds.
     */
    public static PopupFragment createPopup(PopupContent content, String onShowEvent, String onCloseEvent) {
        PopupFragment popup;
        if (content instanceof SimplePopupContent) {
            SimplePopupContent simpleContent = (SimplePopupContent) content;
            SimplePopupFragment fragment = new SimplePopupFragment();
            fragment.setArguments(Bundles.bundleOf(new Pair[]{
                    new Pair<>("argument_title", simpleContent.title),
                    new Pair<>("argument_text", simpleContent.text),
                    new Pair<>("argument_image", simpleContent.image),
                    new Pair<>("argument_button", simpleContent.button),
                    new Pair<>("argument_event_on_show", onShowEvent),
                    new Pair<>("argument_event_on_close", onCloseEvent)
            }));
            popup = fragment;
        }
        else if (content instanceof FullscreenAddDlPopupContent) {
            FullscreenAddDlPopupContent fullscreenContent = (FullscreenAddDlPopupContent) content;
            FullscreenAddDlPopupFragment fragment = new FullscreenAddDlPopupFragment();
            fragment.setArguments(Bundles.bundleOf(new Pair[]{
                    new Pair<>("argument_number", fullscreenContent.number),
                    new Pair<>("argument_title", fullscreenContent.title),
                    new Pair<>("argument_subtitle", fullscreenContent.subtitle),
                    new Pair<>("argument_close", fullscreenContent.close),
                    new Pair<>("argument_image", fullscreenContent.image),
                    new Pair<>("argument_background_1", fullscreenContent.background1),
                    new Pair<>("argument_background_2", fullscreenContent.background2),
                    new Pair<>("argument_button", fullscreenContent.button),
                    new Pair<>("argument_event_on_show", onShowEvent),
                    new Pair<>("argument_event_on_close", onCloseEvent)
            }));
            popup = fragment;
        }
        else {
            // Any other content type is rejected; if Assertions.fail returns instead of throwing,
            // the caller gets null and must handle it.
            Assertions.fail("Unknown popup content");
            return null;
        }
        return popup;
    }
}
