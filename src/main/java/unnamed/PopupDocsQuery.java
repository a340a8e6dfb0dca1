/*
 * Function object with two behaviors, chosen by tag. Tag 0, set by the String constructor, queries
 * the given DatabaseConnection for the popups_doc rows of one screen and maps each row to a
 * DocPopupEntity. Tag 1, set by the fragment constructor, takes an OsagoPolicyEntity and asks the
 * fragment's presenter to open that policy for the current transport. The input field holds the
 * screen string or the fragment, to match the tag.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Document;
import ru.syredex.android.profile.entities.Transport;
import ru.syredex.android.profile.transport.ProfileTransportPresenter;

public final class PopupDocsQuery implements Function1 {
    /**
     * 0 selects the popup query and 1 the policy opener. It also decides how input and the
     * argument are cast in invoke.
     */
    public final int tag;
    public final Object input;

    public PopupDocsQuery(ProfileTransportFragment profileTransportFragment) {
        this.tag = 1;
        this.input = profileTransportFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.tag) {
                case 0:
                    String str = (String) this.input;
                    DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                    databaseConnection.getClass();
                    // The screen string is bound to the statement's only placeholder, at index 1.
                    SqliteStatement prepare = databaseConnection.compileStatement("SELECT * FROM popups_doc WHERE screen = ?");
                    try {
                        prepare.bindString(1, str);
                        // Column indexes are resolved once by name before stepping, then reused
                        // for every row.
                        int requireColumnIndex = ColumnIndexResolver.requireColumnIndex(prepare, "_id");
                        int requireColumnIndex2 = ColumnIndexResolver.requireColumnIndex(prepare, "screen");
                        int requireColumnIndex3 = ColumnIndexResolver.requireColumnIndex(prepare, "content");
                        int requireColumnIndex4 = ColumnIndexResolver.requireColumnIndex(prepare, "is_shown");
                        int requireColumnIndex5 = ColumnIndexResolver.requireColumnIndex(prepare, "event_on_show");
                        int requireColumnIndex6 = ColumnIndexResolver.requireColumnIndex(prepare, "event_on_close");
                        int requireColumnIndex7 = ColumnIndexResolver.requireColumnIndex(prepare, "doc_type");
                        int requireColumnIndex8 = ColumnIndexResolver.requireColumnIndex(prepare, "doc_number");
                        ArrayList arrayList = new ArrayList();
                        while (prepare.step()) {
                            String string = prepare.getString(requireColumnIndex);
                            String string2 = prepare.getString(requireColumnIndex2);
                            // A null screen value fails here with NullPointerException. Otherwise
                            // it is mapped to a ListKind through ListKind.Lookup.
                            string2.getClass();
                            ListKind.Companion.getClass();
                            ListKind fromValue = ListKind.Lookup.fromValue(string2);
                            String string3 = prepare.getString(requireColumnIndex3);
                            // is_shown is stored as an integer, and any nonzero value counts as
                            // shown. For example, 1 gives true and 0 gives false.
                            boolean z = ((int) prepare.getLong(requireColumnIndex4)) != 0;
                            // The event and document columns may be null, so each is checked with
                            // isNull before it is read.
                            String string4 = prepare.isNull(requireColumnIndex5) ? null : prepare.getString(requireColumnIndex5);
                            String string5 = prepare.isNull(requireColumnIndex6) ? null : prepare.getString(requireColumnIndex6);
                            String string6 = prepare.isNull(requireColumnIndex7) ? null : prepare.getString(requireColumnIndex7);
                            // With no doc_type, the document's type stays null and no lookup runs.
                            Document.Type type = string6 == null ? null : Document.Type.Lookup.fromValue(string6);
                            arrayList.add(new DocPopupEntity(string, fromValue, new DocumentEntity(type, prepare.isNull(requireColumnIndex8) ? null : prepare.getString(requireColumnIndex8)), string3, z, string4, string5));
                        }
                        return arrayList;
                    } finally {
                        // The statement is closed in finally, whether the loop finishes or a
                        // lookup throws.
                        prepare.close();
                    }
                default:
                    ProfileTransportFragment profileTransportFragment = (ProfileTransportFragment) this.input;
                    OsagoPolicyEntity osagoPolicyEntity = (OsagoPolicyEntity) obj;
                    ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
                    osagoPolicyEntity.getClass();
                    ProfileTransportPresenter presenter = profileTransportFragment.getPresenter();
                    presenter.getClass();
                    Transport transport = presenter.getTransport();
                    // With no transport loaded, nothing is opened, but Unit is still returned. The
                    // plate text has its whitespace removed before it is passed along with the
                    // policy id.
                    if (transport != null) {
                        ((ProfileTransportView) presenter.getViewState()).openOsagoPolicy(osagoPolicyEntity.getId(), AppUtils.removeWhitespace(transport.getPlateText()));
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public PopupDocsQuery(String str, PopupDocDao popupDocDao) {
        this.tag = 0;
        this.input = str;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
