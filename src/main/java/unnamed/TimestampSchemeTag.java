package unnamed;

/**
 * Tag type that the constructors of TimestampSchemeFactory and TimestampTupleSchemeFactory take
 * (and ignore); it holds nothing.
 */
public class TimestampSchemeTag {
}
