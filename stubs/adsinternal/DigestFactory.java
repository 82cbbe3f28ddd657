// Stand-in for a Google Mobile Ads SDK internal: a message digest factory (ui.support.CompatHelper implements or
// calls it).
package adsinternal;

public interface DigestFactory {
    Object getMessageDigest(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException;
}
