/*
 * Runnable that applies a TabScrollAction for the fragment to the fragment's rootHolder, and does
 * nothing when rootHolder is null at the time run is called.
 */
package unnamed;

public final class SessionRunnable implements Runnable {
    public final AddTaxDocsFragment fragment;

    public SessionRunnable(AddTaxDocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ValueReference<Object>[] delegatedProperties = AddTaxDocsFragment.$$delegatedProperties;
        TabScrollAction tabScrollAction = new TabScrollAction(this.fragment);
        RootHolder rootHolder = this.fragment.rootHolder;
        if (rootHolder != null) {
            tabScrollAction.invoke(rootHolder);
        }
    }
}
