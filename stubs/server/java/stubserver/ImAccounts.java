// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// makes each new user's chat account on the XMPP server, as the backend does when it creates a user.
package stubserver;

import java.io.File;

final class ImAccounts {
    private ImAccounts() {}

    /** prosodyctl register ID localhost ID with stubs/xmpp/prosody.cfg.lua (-Dxmpp.config); skipped when there is no such file. */
    static void register(String id) {
        File config = new File(System.getProperty("xmpp.config", "stubs/xmpp/prosody.cfg.lua"));
        if (!config.isFile()) return;
        try {
            Process p = new ProcessBuilder("prosodyctl", "--config", config.getAbsolutePath(), "register", id, "localhost", id)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() != 0) System.err.println("prosodyctl register " + id + " failed");
        } catch (Exception e) {
            System.err.println("prosodyctl register " + id + ": " + e);
        }
    }
}
