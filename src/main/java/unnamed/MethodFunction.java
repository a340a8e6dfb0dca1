/*
 * Adapts the transport info mapper to pr4. It null-checks the input, maps it and casts the result
 * to TransportInfoUseCase.Result2.
 */
package unnamed;

public final class MethodFunction implements pr4 {
    public final TransportInfoMapper mapper;

    public MethodFunction(TransportInfoMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply_2(Object obj) {
        obj.getClass();
        return (TransportInfoUseCase.Result2) this.mapper.invoke(obj);
    }
}
