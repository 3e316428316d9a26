/*
 * Base for network settings: subclasses can override the server URL, client version, flag value
 * and log sink, and libVersion is set once in the static initializer.
 */
package unnamed;

public abstract class NetConfig
{
    public static String libVersion;

    public String getServerUrl() {
        return "http://203.0.113.10:9090/GameCenter/Start";
    }

    public String getClientVersion() {
        return "0.01.1.2.0800270094C1.iphone31";
    }

    public int getFlag() {
        return 0;
    }

    public void log(final String s) {
        System.out.println(s);
    }

    static {
        NetConfig.libVersion = "NetLib-0.0.2";
    }
}
