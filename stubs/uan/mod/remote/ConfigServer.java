// Stand-in for the remote ad-config server that App.fetchRemoteConfig names (config.example is not there,
// and no run may call it): every request finds no server, so the ad engine keeps its default config.
package uan.mod.remote;

import java.io.IOException;
import model.AdConfig;

public final class ConfigServer {
    private ConfigServer() {
    }

    public static AdConfig fetch(String url) throws IOException {
        throw new IOException("No ad-config server at " + url);
    }
}
