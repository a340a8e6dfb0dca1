package unnamed;

import ru.syredex.android.fines.details.info.InfoPresenter;

public final class InfoViewState
{
    public final InfoPresenter.InfoType source;
    public final int textRes;
    public final String text;
    public final int iconRes;
    public final int colorRes;
    public final int style;
    public final String subtitle;
    public final boolean enabled;
    public final long timestamp;
    public final Integer amount;
    public final Integer discount;
    public final Integer total;

    /**
     * defaultsMask bits 64 to 2048 replace, in order, subtitle, enabled, timestamp, amount,
     * discount and total with null, true, 0, null, null and null. Example: mask 576 (64 + 512)
     * nulls subtitle and amount. Lower bits have no effect.
     */
    public InfoViewState(InfoPresenter.InfoType infoType, int textRes, String text, int iconRes, int colorRes, int style, String subtitle, boolean enabled, long timestamp, Integer amount, Integer discount, Integer total, int defaultsMask)
    {
        String subtitleValue;
        Integer amountValue;
        Integer discountValue;
        Integer totalValue;
        // A null infoType throws NullPointerException before any field is set.
        infoType.getClass();
        if ((defaultsMask & 64) != 0)
        {
            subtitleValue = null;
        }
        else
        {
            subtitleValue = subtitle;
        }
        boolean enabledValue = true;
        if ((defaultsMask & 128) != 0)
        {
            enabledValue = true;
        }
        else
        {
            enabledValue = enabled;
        }
        long timestampValue = 0;
        if ((defaultsMask & 256) != 0)
        {
            timestampValue = 0;
        }
        else
        {
            timestampValue = timestamp;
        }
        if ((defaultsMask & 512) != 0)
        {
            amountValue = null;
        }
        else
        {
            amountValue = amount;
        }
        if ((defaultsMask & 1024) != 0)
        {
            discountValue = null;
        }
        else
        {
            discountValue = discount;
        }
        if ((defaultsMask & 2048) != 0)
        {
            totalValue = null;
        }
        else
        {
            totalValue = total;
        }
        this.source = infoType;
        this.textRes = textRes;
        this.text = text;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.style = style;
        this.subtitle = subtitleValue;
        this.enabled = enabledValue;
        this.timestamp = timestampValue;
        this.amount = amountValue;
        this.discount = discountValue;
        this.total = totalValue;
    }
}
