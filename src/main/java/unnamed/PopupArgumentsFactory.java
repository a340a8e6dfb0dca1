/*
 * Builds a DialogFragment for a popup content object, choosing the fragment class from the
 * content's runtime type. The content's fields, plus the show and close event names, are packed
 * into the fragment's argument Bundle under fixed string keys. Exactly two content types are
 * handled; any other type makes the method throw IllegalStateException, so no fragment is
 * returned.
 */
package unnamed;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import ru.syredex.android.main.popup.v2.item.content.FullscreenAddDlPopupContent;
import ru.syredex.android.main.popup.v2.item.content.SimplePopupContent;

public final class PopupArgumentsFactory {
    public static androidx.fragment.app.DialogFragment createPopup(PopupContent content, String onShowEvent, String onCloseEvent) {
        androidx.fragment.app.DialogFragment popup;
        if (content instanceof SimplePopupContent) {
            SimplePopupContent simpleContent = (SimplePopupContent) content;
            SimplePopupFragment fragment = new SimplePopupFragment();
            // For simple popups the subtitle is stored under argument_text, not argument_subtitle;
            // the two event names are stored as given, so a null event name becomes a null bundle
            // value.
            fragment.setArguments(BundleKt.bundleOf(new Pair[]{
                    new Pair<>("argument_title", simpleContent.getTitle()),
                    new Pair<>("argument_text", simpleContent.getSubtitle()),
                    new Pair<>("argument_image", simpleContent.getImage()),
                    new Pair<>("argument_button", simpleContent.getButton()),
                    new Pair<>("argument_event_on_show", onShowEvent),
                    new Pair<>("argument_event_on_close", onCloseEvent)
            }));
            popup = fragment;
        }
        else if (content instanceof FullscreenAddDlPopupContent) {
            FullscreenAddDlPopupContent fullscreenContent = (FullscreenAddDlPopupContent) content;
            FullscreenAddDlPopupFragment fragment = new FullscreenAddDlPopupFragment();
            // The fullscreen variant stores its subtitle under argument_subtitle and adds a
            // number, a close value and two backgrounds to the shared title, image, button and
            // event keys.
            fragment.setArguments(BundleKt.bundleOf(new Pair[]{
                    new Pair<>("argument_number", fullscreenContent.getNumber()),
                    new Pair<>("argument_title", fullscreenContent.getTitle()),
                    new Pair<>("argument_subtitle", fullscreenContent.getSubtitle()),
                    new Pair<>("argument_close", fullscreenContent.getClose()),
                    new Pair<>("argument_image", fullscreenContent.getImage()),
                    new Pair<>("argument_background_1", fullscreenContent.getBackground1()),
                    new Pair<>("argument_background_2", fullscreenContent.getBackground2()),
                    new Pair<>("argument_button", fullscreenContent.getButton()),
                    new Pair<>("argument_event_on_show", onShowEvent),
                    new Pair<>("argument_event_on_close", onCloseEvent)
            }));
            popup = fragment;
        }
        else {
            // Any other content type is rejected.
            throw new IllegalStateException("Unknown popup content");
        }
        return popup;
    }
}
