/*
 * Resumes a suspended StatusHolder.fetchStatus call. invokeSuspend stores the incoming value in
 * result, sets the sign bit of label, and calls fetchStatus again with null and itself.
 */
package unnamed;

public final class EmailContentContinuation extends SuspendContinuation {
  public int label;
  public Object result;
  public final StatusHolder holder;
  public EmailContentContinuation(StatusHolder statusHolder, SuspendContinuation completion) {
      super(completion);
      holder = statusHolder;
    }

    @Override
    public final Object invokeSuspend(Object statusObj) {
      result = statusObj;
      label |= Integer.MIN_VALUE;
      return holder.fetchStatus(null, this);
    }
}
