/*
 * Kinds of network connection: none, Wi-Fi or mobile data.
 */
package studio.gallatec.kudanar.helper.management;

public enum ConnectionType {
    none, wifi, mobile
}
