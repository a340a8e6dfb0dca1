/*
 * Manages the helper and error captions under a TextInputLayout. Caption views sit in a lazily
 * built row below the field, and a switch between states 0 (no view), 1 (helperTextView) and 2
 * (errorView) either fades and slides the views or swaps them at once. captionState is the state
 * on screen and pendingState the target; setCaptionState moves between them, and
 * refreshCaptionState recomputes the target before calling it. An animated switch commits
 * captionState only when its AnimatorSet ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.appsflyer.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class TextInputCaptionHelper {
    public final int animationDelay;
    public LinearLayout captionContainer;
    /**
     * Views added by addCaptionView minus those removed; the row is hidden when this reaches zero.
     */
    public int captionCount;
    public int captionState;
    public final float captionTranslationY;
    public AppCompatTextView errorView;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator linearInterpolator;
    public final int mediumDuration;
    public FrameLayout captionFrame;
    public final Context context;
    public final TextInputLayout inputLayout;
    public CharSequence pendingCaption;
    /**
     * Target state; refreshCaptionState rewrites it only while captionState is 1.
     */
    public int pendingState;
    public final TimeInterpolator emphasizedInterpolator;
    public ColorStateList helperTextColor;
    public CharSequence helperText;
    public Typeface typeface;
    public boolean helperTextEnabled;
    public ColorStateList errorTextColor;
    public CharSequence errorText;
    /**
     * Non-null only while an animated switch runs; the end listener clears it.
     */
    public AnimatorSet currentAnimator;
    public final int shortDuration;
    public int errorTextAppearance;
    public int errorTextAppearanceId;
    public boolean errorEnabled;
    public AppCompatTextView helperTextView;
    public int helperTextAppearance;

    public TextInputCaptionHelper(TextInputLayout inputLayout) {
        Context context = inputLayout.getContext();
        this.context = context;
        this.inputLayout = inputLayout;
        this.captionTranslationY = context
                .getResources()
                .getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // Each duration and interpolator is resolved once from the context for an R.attr id, with
        // the numeric or Interpolators value passed alongside, and stays fixed for this helper's
        // life.
        this.shortDuration = MotionResolver.resolveDuration(context, R.attr.motionDurationShort4, 217);
        this.mediumDuration = MotionResolver.resolveDuration(context, R.attr.motionDurationMedium4, 167);
        this.animationDelay = MotionResolver.resolveDuration(context, R.attr.motionDurationShort4, 167);
        TimeInterpolator timeInterpolator = Interpolators.DECELERATE;
        this.emphasizedInterpolator =
                MotionResolver.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, timeInterpolator);
        TimeInterpolator timeInterpolator2 = Interpolators.LINEAR;
        this.fadeInInterpolator =
                MotionResolver.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, timeInterpolator2);
        this.linearInterpolator =
                MotionResolver.resolveInterpolator(context, R.attr.motionEasingLinearInterpolator, timeInterpolator2);
    }

    public final void addCaptionView(AppCompatTextView appCompatTextView, int i) {
        // The row is built on first use only: a horizontal LinearLayout added at full width (-1)
        // and wrapped height (-2), holding a FrameLayout with weight 1 that takes the width other
        // captions leave.
        if (this.captionContainer == null && this.captionFrame == null) {
            Context context = this.context;
            LinearLayout linearLayout = new LinearLayout(context);
            this.captionContainer = linearLayout;
            linearLayout.setOrientation(0);
            this.inputLayout.addView(this.captionContainer, -1, -2);
            this.captionFrame = new FrameLayout(context);
            this.captionContainer.addView(
                    this.captionFrame, new LinearLayout.LayoutParams(0, -2, 1.0f));
            // Padding depends on the edit text, so it is set here only when one is present.
            if (this.inputLayout.getEditText() != null) {
                updateCaptionPadding();
            }
        }
        // Indices 0 and 1 go into the shared frame and overlap in the same space; any other index
        // gets its own wrap-content slot beside the frame.
        if (i == 0 || i == 1) {
            this.captionFrame.setVisibility(0);
            this.captionFrame.addView(appCompatTextView);
        } else {
            this.captionContainer.addView(
                    appCompatTextView, new LinearLayout.LayoutParams(-2, -2));
        }
        this.captionContainer.setVisibility(0);
        this.captionCount++;
    }

    public final void cancelAnimator() {
        AnimatorSet animatorSet = this.currentAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public final void removeCaptionView(AppCompatTextView appCompatTextView, int i) {
        LinearLayout linearLayout = this.captionContainer;
        if (linearLayout != null) {
            FrameLayout frameLayout;
            // Indices 0 and 1 come out of the frame when it exists; otherwise the view is removed
            // from the row.
            if ((i == 0 || i == 1) && (frameLayout = this.captionFrame) != null) {
                frameLayout.removeView(appCompatTextView);
            } else {
                linearLayout.removeView(appCompatTextView);
            }
            // At zero the row is set to GONE (8) so it takes no space; a later addCaptionView
            // makes it visible again.
            int i2 = this.captionCount - 1;
            this.captionCount = i2;
            if (i2 == 0) {
                this.captionContainer.setVisibility(8);
            }
        }
    }

    /* Adds the fade (and, when a caption comes in, slide) animators for the caption at index i. */
    public final void addAnimators(ArrayList arrayList, boolean z, AppCompatTextView appCompatTextView, int i, int i2, int i3) {
        AppCompatTextView appCompatTextView2 = appCompatTextView;
        // i is the caption index, i2 the current state and i3 the target. Only an enabled,
        // non-null view whose index is the current or the target state gets animators.
        if (appCompatTextView2 != null && z && (i == i3 || i == i2)) {
            boolean isTarget = i3 == i;
            // The target fades to opaque over mediumDuration; the outgoing view fades out over
            // animationDelay with the linear interpolator.
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(appCompatTextView2, View.ALPHA, isTarget ? 1.0f : 0.0f);
            objectAnimatorOfFloat.setDuration(isTarget ? this.mediumDuration : this.animationDelay);
            objectAnimatorOfFloat.setInterpolator(isTarget ? this.fadeInInterpolator : this.linearInterpolator);
            // When another caption is leaving (i2 != 0), the fade-in waits animationDelay, the
            // length of the fade-out, so the two do not overlap; from state 0 it starts at once.
            if (i == i3 && i2 != 0) {
                objectAnimatorOfFloat.setStartDelay(this.animationDelay);
            }
            arrayList.add(objectAnimatorOfFloat);
            // Only a caption replacing another also slides, from -captionTranslationY to 0.
            // Example: 1 to 2 gives errorView a delayed fade-in and slide and helperTextView an
            // immediate fade-out; 0 to 2 gives errorView only an undelayed fade-in.
            if (i3 == i && i2 != 0) {
                ObjectAnimator objectAnimatorOfFloat2 =
                        ObjectAnimator.ofFloat(
                                appCompatTextView2,
                                View.TRANSLATION_Y,
                                -this.captionTranslationY,
                                0.0f);
                objectAnimatorOfFloat2.setDuration(this.shortDuration);
                objectAnimatorOfFloat2.setInterpolator(this.emphasizedInterpolator);
                objectAnimatorOfFloat2.setStartDelay(this.animationDelay);
                arrayList.add(objectAnimatorOfFloat2);
            }
        }
    }

    /**
     * Maps a state to its view: 1 to helperTextView, 2 to errorView, and anything else, 0
     * included, to null.
     */
    public final TextView getCaptionView(int i) {
        if (i == 1) {
            return this.helperTextView;
        }
        if (i != 2) {
            return null;
        }
        return this.errorView;
    }

    public final void refreshCaptionState() {
        this.pendingCaption = null;
        // Android calls onAnimationEnd after a cancel too, so a cancelled switch still commits its
        // target to captionState before the check below reads it.
        cancelAnimator();
        // While the helper is shown, the target becomes 2 if error is enabled with non-empty
        // errorText, else 0; in other states pendingState keeps its earlier value.
        if (this.captionState == 1) {
            this.pendingState = (this.errorEnabled && !TextUtils.isEmpty(this.errorText))
                    ? 2
                    : 0;
        }
        // Animation is judged against an empty string, so a helperTextView that holds text counts
        // as changed.
        setCaptionState(
                this.captionState,
                shouldAnimateCaption(this.helperTextView, ""),
                this.pendingState);
    }

    /**
     * True only when the input layout is laid out and enabled, and then if the state changes, the
     * view is missing, or its text differs from the given one by TextUtils.equals.
     */
    public final boolean shouldAnimateCaption(AppCompatTextView appCompatTextView, CharSequence charSequence) {
        TextInputLayout textInputLayout = this.inputLayout;
        return textInputLayout.isLaidOut()
                && textInputLayout.isEnabled()
                && (this.pendingState != this.captionState
                || appCompatTextView == null
                || !TextUtils.equals(appCompatTextView.getText(), charSequence));
    }

    /**
     * i is the current state, z whether to animate, and i2 the target; equal states return before
     * anything, the input layout calls at the end included.
     */
    public final void setCaptionState(int i, boolean z, final int i2) {
        if (i == i2) {
            return;
        }
        if (z) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.currentAnimator = animatorSet;
            ArrayList arrayList = new ArrayList();
            // Error animators are collected before helper ones; each call adds nothing unless its
            // caption is enabled and involved in the switch.
            addAnimators(arrayList, this.errorEnabled, this.errorView, 2, i, i2);
            addAnimators(arrayList, this.helperTextEnabled, this.helperTextView, 1, i, i2);
            AnimatorUtils.playTogetherWithDelay(animatorSet, arrayList);
            final TextView captionView = getCaptionView(i);
            final TextView captionView2 = getCaptionView(i2);
            final int i4 = i;
            final TextView textView = captionView2;
            animatorSet.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(Animator animator) {
                            // captionState is committed only here, so it keeps the old value while
                            // the animation runs. The old caption becomes INVISIBLE (4) and keeps
                            // its layout space, leaving state 1 also clears the helper text, and
                            // the new caption's offset and alpha are reset to their rest values.
                            TextInputCaptionHelper.this.captionState = i2;
                            TextInputCaptionHelper.this.currentAnimator = null;
                            TextView textView2 = captionView;
                            if (textView2 != null) {
                                textView2.setVisibility(4);
                                if (i4 == 1 && TextInputCaptionHelper.this.helperTextView != null) {
                                    TextInputCaptionHelper.this.helperTextView.setText((CharSequence) null);
                                }
                            }
                            TextView textView3 = textView;
                            if (textView3 != null) {
                                textView3.setTranslationY(0.0f);
                                textView.setAlpha(1.0f);
                            }
                        }

                        @Override
                        public final void onAnimationStart(Animator animator) {
                            // The incoming view becomes visible at alpha 0, so its fade-in starts
                            // from transparent rather than from an earlier alpha.
                            TextView textView2 = textView;
                            if (textView2 != null) {
                                textView2.setVisibility(0);
                                textView.setAlpha(0.0f);
                            }
                        }
                    });
            animatorSet.start();
        } else if (i != i2) {
            if (i2 != 0) {
                TextView captionView3 = getCaptionView(i2);
                if (captionView3 != null) {
                    captionView3.setVisibility(0);
                    captionView3.setAlpha(1.0f);
                }
            }
            if (i != 0) {
                TextView captionView4 = getCaptionView(i);
                if (captionView4 != null) {
                    captionView4.setVisibility(4);
                    if (i == 1) {
                        captionView4.setText((CharSequence) null);
                    }
                }
            }
            this.captionState = i2;
        }
        TextInputLayout textInputLayout = this.inputLayout;
        textInputLayout.t();
        textInputLayout.w(z, false);
        textInputLayout.z();
    }

    /**
     * Aligns the row with the edit text: start and end padding copy the edit text's, top uses the
     * default dimension, and bottom is 0. When FontScaleUtils.isLargeFontScale is true, start, end
     * and top come from the font_1_3 dimensions instead. Nothing happens until both the row and an
     * edit text exist.
     */
    public final void updateCaptionPadding() {
        LinearLayout linearLayout = this.captionContainer;
        if (linearLayout == null) {
            return;
        }
        TextInputLayout textInputLayout = this.inputLayout;
        View editText = textInputLayout.getEditText();
        if (editText != null) {
            boolean isLargeFontScale = FontScaleUtils.isLargeFontScale(this.context);
            LinearLayout linearLayout2 = this.captionContainer;
            int paddingStart = editText.getPaddingStart();
            int dimensionPixelSize = isLargeFontScale
                    ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                    : paddingStart;
            int dimensionPixelSize2 =
                    this.context
                            .getResources()
                            .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            if (isLargeFontScale) {
                dimensionPixelSize2 = this.context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
            }
            int paddingEnd = editText.getPaddingEnd();
            int dimensionPixelSize3 = isLargeFontScale
                    ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                    : paddingEnd;
            linearLayout2.setPaddingRelative(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, 0);
        }
    }
}
