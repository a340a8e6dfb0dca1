/*
 * Image request listener that tints the owner's icon with the stored value when loading succeeds.
 * Failure and cancel leave the icon as it was.
 */
package unnamed;

public final class IntSettingCallback implements ImageRequest2.ImageRequestListener {
    public final Integer value;
    public final ImageTextViewHolder2 owner;

    public IntSettingCallback(Integer value, ImageTextViewHolder2 owner) {
        this.value = value;
        this.owner = owner;
    }

    @Override
    public void onResult(SuccessResult result) {
        Number number = value;
        // A null value skips tinting entirely.
        if (number != null) {
            int number2 = number.intValue();
            AppUtils.applyTint(owner.iconView, number2);
        }
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
    }

    @Override
    public void onCancel() {
    }
}
