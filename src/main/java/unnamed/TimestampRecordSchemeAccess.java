package unnamed;

/**
 * Tag type that the constructors of TimestampRecordSchemeFactory and
 * TimestampRecordTupleSchemeFactory take (and ignore); it holds nothing.
 */
public class TimestampRecordSchemeAccess {
}
