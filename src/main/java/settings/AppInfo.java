/*
 * Every field is mutable and set one at a time; installationIdProvider is typed Object, so it must
 * be cast before use.
 */
package settings;

/** What the settings request tells about the app, its build and the device. */
public class AppInfo {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public Object installationIdProvider;
    public String buildVersion;
    public String displayVersion;
    public int source;
    public String instanceId;
}
