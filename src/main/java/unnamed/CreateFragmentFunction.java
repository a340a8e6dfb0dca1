/*
 * Creates a new PaymentFragment on each create call and gives it a PaymentArgs built from the
 * stored data source and title. The host argument is ignored.
 */
package unnamed;

import ru.syredex.android.payment.PaymentFragment;

public final class CreateFragmentFunction implements Cancelable {
  public final PaymentV2Data dataSource;
  public final String title;

  public CreateFragmentFunction(PaymentV2Data dataSource, String title) {
    this.dataSource = dataSource;
    this.title = title;
  }

  @Override
  public Object create(Object host) {
    PaymentFragment fragment = new PaymentFragment();
    fragment.setArgs(new PaymentArgs(dataSource, title));
    return fragment;
  }
}
