package unnamed;

public final class ConstantSingle<T> extends SingleSource<T> {
    public final T value;

    public ConstantSingle(T obj) {
        this.value = obj;
    }

    @Override // unnamed.SingleSource
    public final void subscribeActual(SingleCallback<? super T> singleCallback) {
        // onSubscribe always comes first. The stored value is then emitted at once, in the same
        // call.
        singleCallback.onSubscribe(SharedHelper.INSTANCE);
        singleCallback.onSuccess(this.value);
    }
}
