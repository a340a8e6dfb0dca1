package unnamed;

public final class ItemInfo {

	public final String primaryText;

	public final String secondaryText;

	public final long timestampMillis;

	public final boolean flag;

	public ItemInfo(String str, String str2, long j, PaymentData.PaymentCategory paymentCategory, boolean z) {
		// paymentCategory must be non-null. It is checked here but not stored.
		paymentCategory.getClass();
		this.primaryText = str;
		this.secondaryText = str2;
		this.timestampMillis = j;
		this.flag = z;
	}
}
