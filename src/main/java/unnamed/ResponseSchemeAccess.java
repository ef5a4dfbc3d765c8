package unnamed;

/**
 * Tag type that the constructors of ResponseSchemeFactory and ResponseTupleSchemeFactory take (and
 * ignore); it holds nothing.
 */
public class ResponseSchemeAccess {
}
