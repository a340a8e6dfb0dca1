/*
 * Exposes the app's config, primary account, repository, and its enabled, ready and visible flags.
 */
package unnamed;

import android.accounts.Account;

public interface AppStateSource extends Stateful {
    Config getConfig();

    Account getPrimaryAccount();

    Repository getRepository();

    boolean isEnabled();

    boolean isReady();

    boolean isVisible();
}
