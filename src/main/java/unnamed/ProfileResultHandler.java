/*
 * One class serving two roles through its owner object, which each method casts to the type it
 * needs. As a provider it treats owner as a TypeKey and builds a GlobalFlagChecker from scope
 * lookups. As a result listener it treats owner as a ProfileFragment, reads a returned
 * DocumentType from the bundle, opens the matching profile section and sends an analytics event. A
 * method whose cast does not match the owner's real type throws ClassCastException, so each
 * instance fits only one role.
 */
package unnamed;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.concurrent.Executor;

import kotlin.Pair;

import ru.syredex.android.profile.top.ProfileFragment;
import ru.syredex.android.profile.top.ProfilePresenter;
import ru.syredex.android.profile.top.ProfileSection;

// Обработчик ответа с типом документа
public final class ProfileResultHandler implements RequestListener, ResultListener {

    /**
     * Its runtime type decides which role works: a TypeKey for provide or a ProfileFragment for
     * saveString.
     */
    public final Object owner;

    public ProfileResultHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object provide(ScopeArgument scopeArgument) {
        TypeKey typeKey = (TypeKey) this.owner;
        // The Executor is fetched by the owner's TypeKey, so the key given at construction selects
        // the executor; the other arguments are the Context, the ConfigHolder's key, a lazy
        // ExecutorTag lookup and all UserAgentSource entries.
        return new GlobalFlagChecker(scopeArgument.get(Context.class), scopeArgument.get(ConfigHolder.class).getKey(), scopeArgument.getLazy(TypeKey.of(ExecutorTag.class)), scopeArgument.getAll(UserAgentSource.class), (Executor) scopeArgument.getByKey(typeKey));
    }

    @Override
    public void saveString(Bundle bundle, String str) {
        ProfileFragment profileFragment = (ProfileFragment) this.owner;
        DelegateProperty<Object>[] delegates = ProfileFragment.delegates;
        Parcelable parcelable = null;
        try {
            // The class loader is set first so the Parcelable can be read back as a DocumentType;
            // a BadParcelableException is swallowed and leaves parcelable null, which, like a
            // missing key, makes the method do nothing. The str argument is not used.
            bundle.setClassLoader(ProfilePresenter.DocumentType.class.getClassLoader());
            parcelable = BundleReader.getParcelable(bundle, "arg_bottom_adding_result", ProfilePresenter.DocumentType.class);
        } catch (BadParcelableException unused) {
        }
        ProfilePresenter.DocumentType documentType = (ProfilePresenter.DocumentType) parcelable;
        if (documentType != null) {
            ProfilePresenter presenter = profileFragment.getPresenter();
            ProfileSection section;
            // Each DocumentType maps to the ProfileSection of the same name; any other value goes
            // to BranchGuard.noBranchMatched and returns before opening anything or logging.
            switch (documentType) {
                case TRANSPORT:
                    section = ProfileSection.TRANSPORT;
                    break;
                case DL:
                    section = ProfileSection.DL;
                    break;
                case ORGANIZATION:
                    section = ProfileSection.ORGANIZATION;
                    break;
                case INN:
                    section = ProfileSection.INN;
                    break;
                case PASSPORT:
                    section = ProfileSection.PASSPORT;
                    break;
                case SNILS:
                    section = ProfileSection.SNILS;
                    break;
                default:
                    BranchGuard.noBranchMatched();
                    return;
            }
            // The section is opened before the analytics event is sent, and the event carries the
            // document type's label text under the key "label".
            presenter.openDocument(section, 2131951883);
            int labelRes = documentType.getLabelRes();
            MessageShower messageShower = presenter.messageShower;
            String string = presenter.stringResources.getString(labelRes);
            messageShower.sendEvent(AnalyticsParams.of(new Pair<>("label", string)), 2131952307);
        }
    }
}
