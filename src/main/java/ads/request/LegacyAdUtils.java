/*
 * Deprecated final class that declares no members.
 */
package ads.request;

@Deprecated
public final class LegacyAdUtils {

}
