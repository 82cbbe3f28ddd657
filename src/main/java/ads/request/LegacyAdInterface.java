/*
 * Deprecated interface that adds nothing to AdInterface.
 */
package ads.request;

@Deprecated
public interface LegacyAdInterface extends AdInterface {}
