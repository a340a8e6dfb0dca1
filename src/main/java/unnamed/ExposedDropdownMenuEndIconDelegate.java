/*
 * End-icon behaviour for a text field whose edit text is an AutoCompleteTextView used as a
 * dropdown menu. The icon toggles the popup, and its checked state drives a pair of fade
 * animators. setupAnimators must run before onEditTextAttached and the selection and accessibility
 * callbacks, because it fetches the AccessibilityManager they use. toggleDropdown is the shared
 * path for clicks and accessibility events; a timestamp and the recentlyToggled flag let a second
 * toggle within 300 ms be swallowed instead of undoing the first. tearDown removes the touch and
 * dismiss listeners set on attach.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.appsflyer.R;
import com.google.android.material.textfield.EndIconDelegate;
import com.google.common.base.Internal;

public final class ExposedDropdownMenuEndIconDelegate extends EndIconDelegate {
    /**
     * Set only when the attached edit text is an AutoCompleteTextView; until then it is null,
     * which toggleDropdown and tearDown check.
     */
    public AutoCompleteTextView autoCompleteTextView;
    public boolean editTextHasFocus;
    /**
     * True after an accessibility event toggled the popup; the next toggleDropdown within 300 ms
     * consumes the flag and does nothing else.
     */
    public boolean recentlyToggled;
    /**
     * Open state of the icon: when true the popup is shown, when false it is dismissed.
     */
    public boolean endIconChecked;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public final InputUtils onIconClickListener = new InputUtils(1, this);
    public final FocusChangeListener onEditTextFocusChangeListener = new FocusChangeListener(this);
    public final TouchExplorationListener touchExplorationStateChangeListener = new TouchExplorationListener(this);
    /**
     * Uptime in milliseconds of the last accessibility-driven toggle. Long.MAX_VALUE makes the
     * elapsed time negative until the first such toggle, and negative counts as expired.
     */
    public long dropdownPopupActivatedAt = Long.MAX_VALUE;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator animationInterpolator;

    public ExposedDropdownMenuEndIconDelegate(com.google.android.material.textfield.a endLayout) {
        super(endLayout);
        // Both durations resolve the same motion attribute but pass different defaults: 67 for
        // fade-in and 50 for fade-out.
        this.fadeInDuration = MotionResolver.resolveDuration(endLayout.getContext(), R.attr.motionDurationShort3, 67);
        this.fadeOutDuration = MotionResolver.resolveDuration(endLayout.getContext(), R.attr.motionDurationShort3, 50);
        this.animationInterpolator = MotionResolver.resolveInterpolator(endLayout.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    }

    @Override
    public final void onSelectedChanged() {
        // With touch exploration on, an editable field closes its popup when journey lacks focus;
        // the posted action then runs later on the view's UI thread.
        if (this.accessibilityManager.isTouchExplorationEnabled() && EditTextUtils.isEditable(this.autoCompleteTextView) && !this.journey.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        this.autoCompleteTextView.post(new DropdownPostAction(this));
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.onEditTextFocusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.onIconClickListener;
    }

    @Override
    public final AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return this.touchExplorationStateChangeListener;
    }

    @Override
    public final boolean isIconVisible(int i) {
        // Any nonzero argument makes the icon visible.
        return i != 0;
    }

    @Override
    public final boolean isEndIconChecked() {
        return this.endIconChecked;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        // Any other EditText type is only logged and gets none of the dropdown wiring.
        if (editText instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
            this.autoCompleteTextView = autoCompleteTextView;
            autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
            this.autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
            this.autoCompleteTextView.setThreshold(0);
            this.textInputLayout.setErrorIconDrawable(null);
            // Input type 0 (TYPE_NULL) under touch exploration hides journey from accessibility,
            // because value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO.
            if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
                this.journey.setImportantForAccessibility(2);
            }
            this.textInputLayout.setEndIconVisible(true);
            return;
        }
        Internal.log("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(NodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.nodeInfo;
        // A non-editable field is announced as a Spinner, and any hint text shown is cleared from
        // the node.
        if (!EditTextUtils.isEditable(this.autoCompleteTextView)) {
            nodeInfoCompat.setClassName(Spinner.class.getName());
        }
        if (accessibilityNodeInfo.isShowingHintText()) {
            accessibilityNodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onSendAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (this.accessibilityManager.isEnabled() && !EditTextUtils.isEditable(this.autoCompleteTextView)) {
            // Types 32768 and 8 are accessibility-focus and view-focus; type 1 below is a click. A
            // click always toggles, while a focus event toggles only to reopen a checked icon
            // whose popup is closed.
            boolean isFocusEvent = accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8;
            boolean showOnFocus = isFocusEvent && this.endIconChecked && !this.autoCompleteTextView.isPopupShowing();
            if (accessibilityEvent.getEventType() == 1 || showOnFocus) {
                toggleDropdown();
                // Stamping the time means the next toggleDropdown within 300 ms is swallowed
                // rather than undoing this one.
                this.recentlyToggled = true;
                this.dropdownPopupActivatedAt = SystemClock.uptimeMillis();
            }
        }
    }

    @Override
    public final void setupAnimators() {
        // Both animators share one interpolator: fade-in runs from 0 to 1 and fade-out from 1 to
        // 0, each with its own update listener.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.animationInterpolator;
        fadeIn.setInterpolator(timeInterpolator);
        fadeIn.setDuration(this.fadeInDuration);
        fadeIn.addUpdateListener(new FadeAnimatorUpdateListener(this));
        this.fadeInAnimator = fadeIn;
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOut.setInterpolator(timeInterpolator);
        fadeOut.setDuration(this.fadeOutDuration);
        fadeOut.addUpdateListener(new FadeAnimatorUpdateListener(this));
        this.fadeOutAnimator = fadeOut;
        fadeOut.addListener(new RevealEndListener(this));
        // Fetched here, so every accessibility check elsewhere in this class depends on this
        // method having run.
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        // Null when no AutoCompleteTextView was attached, so there are no listeners to remove.
        View view = this.autoCompleteTextView;
        if (view != null) {
            view.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setEndIconChecked(boolean z) {
        // Setting the same value does nothing; a change cancels any running fade-in and starts the
        // fade-out.
        if (this.endIconChecked != z) {
            this.endIconChecked = z;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // Example: a toggle stamped at 1000 and a call at 1200 give 200, which is not expired, so
        // a pending flag swallows this call; a call at 1400 gives 400, which is expired.
        long uptimeMillis = SystemClock.uptimeMillis() - this.dropdownPopupActivatedAt;
        // a toggle made within the last 300 ms swallows this one
        boolean toggleExpired = uptimeMillis < 0 || uptimeMillis > 300;
        if (this.recentlyToggled && !toggleExpired) {
            this.recentlyToggled = false;
            return;
        }
        // Cleared on the toggling path too, so a stale flag cannot swallow a later toggle.
        this.recentlyToggled = false;
        setEndIconChecked(!this.endIconChecked);
        // Opening requests focus before showing the popup; closing only dismisses it.
        if (this.endIconChecked) {
            this.autoCompleteTextView.requestFocus();
            this.autoCompleteTextView.showDropDown();
            return;
        }
        this.autoCompleteTextView.dismissDropDown();
    }
}
