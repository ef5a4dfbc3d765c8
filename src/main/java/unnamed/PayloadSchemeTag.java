package unnamed;

/**
 * Tag type that the constructor of PayloadStandardSchemeFactory takes (and ignores); it holds
 * nothing.
 */
public class PayloadSchemeTag {
}
