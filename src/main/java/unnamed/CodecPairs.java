/*
 * Builds five CodecPair constants once, when the class loads, each from two newly created objects.
 * Every constant is a final static reference, so all callers share the same five pairs. Nothing is
 * created lazily.
 */
package unnamed;

public final class CodecPairs {
    public static final CodecPair firstPair;
    public static final CodecPair secondPair;
    public static final CodecPair thirdPair;
    public static final CodecPair fourthPair;
    public static final CodecPair fifthPair;

    static {
        // Each object is created just before the pair that uses it, and none is reused across
        // pairs. So no two constants share a member object.
        DataEntryInvoker dataEntryInvoker = new DataEntryInvoker();
        ValueEncoder valueEncoder = new ValueEncoder();
        firstPair = new CodecPair(valueEncoder, dataEntryInvoker);
        ValueDecoder valueDecoder = new ValueDecoder();
        LengthEncoder lengthEncoder = new LengthEncoder(2);
        secondPair = new CodecPair(lengthEncoder, valueDecoder);
        FieldExtractor fieldExtractor = new FieldExtractor();
        FlagEncoder flagEncoder = new FlagEncoder(1);
        thirdPair = new CodecPair(flagEncoder, fieldExtractor);
        ResultPairInvoker resultPairInvoker = new ResultPairInvoker();
        ResultMapper2 resultMapper2 = new ResultMapper2();
        fourthPair = new CodecPair(resultMapper2, resultPairInvoker);
        ValueSelector valueSelector = new ValueSelector();
        ResponseMapper responseMapper = new ResponseMapper(1);
        fifthPair = new CodecPair(responseMapper, valueSelector);
    }
}
