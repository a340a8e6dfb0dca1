/*
 * Immutable item holding two texts, a timestamp in milliseconds and a flag.
 */
package unnamed;

public final class ItemInfo {

	public final String primaryText;

	public final String secondaryText;

	public final long timestampMillis;

	public final boolean flag;

	public ItemInfo(String primaryText, String secondaryText, long timestampMillis, PaymentData.PaymentCategory paymentCategory, boolean flag) {
		// The payment category is only null-checked and is not stored.
		paymentCategory.getClass();
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.timestampMillis = timestampMillis;
		this.flag = flag;
	}
}
