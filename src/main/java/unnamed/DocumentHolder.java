/*
 * Binds a document-type event to a row holding an AddDocumentLayout. bind sets a click listener
 * carrying the event, picks a title string from the event's document type, then applies a border
 * color and one shared color to the icon and the title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.syredex.android.common.ui.widget.AddDocumentLayout;

public class DocumentHolder<V extends DocumentTypeEvent> extends BaseViewHolder2 {

    public final AddDocumentLayout documentLayout;
    public final int layoutId = R.layout.item_active_document;

    public DocumentHolder(ViewGroup parent) {
        super(parent, 0);

        documentLayout = (AddDocumentLayout) findView(R.id.documentLayout);
    }

    @Override
    public final void bind(Object item) {
        DocumentTypeEvent obj = (DocumentTypeEvent) item;
        // A null item throws NullPointerException here, before any listener is attached.
        obj.getClass();
        View itemView = getItemView();
        itemView.setOnClickListener(new DocumentClickListener(this, obj));

        String documentName;
        // The title follows the enum's ordinal, not its constant, so reordering the enum changes
        // which title each type gets. Ordinals 0, 2, 3, 7, 8 and 9 have strings; any other, such
        // as 1, goes to Preconditions5.fail and returns with the click listener already set but
        // the layout left unstyled.
        switch (obj.getDocumentType().ordinal()) {
            case 0:
                documentName = context.getString(2131953380);
                break;
            case 2:
                documentName = context.getString(2131953375);
                break;
            case 3:
                documentName = context.getString(2131953376);
                break;
            case 7:
                documentName = context.getString(2131953377);
                break;
            case 8:
                documentName = context.getString(2131953378);
                break;
            case 9:
                documentName = context.getString(2131953379);
                break;
            default:
                Preconditions5.fail("Unknown DocumentType");
                return;
        }
        documentLayout.setTitle(documentName);
        Context context = this.context;
        documentLayout.setBorderColor(AppUtils.getColorCompat(context, 2131099689));
        // Icon and title share this one color, read with Context.getColor, while the border color
        // comes from AppUtils.getColorCompat.
        int color = context.getColor(2131099687);
        documentLayout.setIconColor(color);
        documentLayout.setTitleColor(color);
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }
}
