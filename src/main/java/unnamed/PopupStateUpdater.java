/*
 * Runnable that reads whether the dropdown's popup is showing and copies that into the delegate's
 * end icon checked state and its pendingPopupDelay flag.
 */
package unnamed;

public final class PopupStateUpdater implements Runnable {
    public final ExposedDropdownMenuEndIconDelegate delegate;

    public PopupStateUpdater(ExposedDropdownMenuEndIconDelegate exposedDropdownMenuEndIconDelegate) {
        this.delegate = exposedDropdownMenuEndIconDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExposedDropdownMenuEndIconDelegate exposedDropdownMenuEndIconDelegate = this.delegate;
        // One snapshot feeds both writes, so they agree.
        boolean zIsPopupShowing = exposedDropdownMenuEndIconDelegate.autoCompleteTextView.isPopupShowing();
        exposedDropdownMenuEndIconDelegate.setEndIconChecked(zIsPopupShowing);
        exposedDropdownMenuEndIconDelegate.pendingPopupDelay = zIsPopupShowing;
    }
}
