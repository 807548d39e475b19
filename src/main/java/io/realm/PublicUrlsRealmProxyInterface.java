/*
 * Getter and setter pairs through which proxy helpers reach the three string fields.
 */
package io.realm;

public interface PublicUrlsRealmProxyInterface {
    String realmGet$small();

    void realmSet$small(String value);

    String realmGet$original();

    void realmSet$original(String value);

    String realmGet$offlineUrl();

    void realmSet$offlineUrl(String value);
}
