// Starts the stand-ins of the two servers that can't be had, the quote server (TCP) and the
// brokerage backend (HTTP), on this machine over the one instrument table, and prints the global
// setting that points the app at them. A run stores that setting under the app's saved-setting key
// "global_setting_<env>" (SharedPrefsUtils, env "prd" in a release build) before the app starts.
package standin;

import java.nio.file.Paths;

import standin.backend.BackendServer;
import standin.quote.QuoteServer;

public class StandIns {

    public final StandInData data;
    public final QuoteServer quoteServer;
    public final BackendServer backend;

    public StandIns(StandInData data, int httpPort, int tcpPort, long tradeIntervalMs) throws Exception {
        this.data = data;
        quoteServer = new QuoteServer(data, tcpPort, tradeIntervalMs);
        backend = new BackendServer(data, httpPort, quoteServer.address());
    }

    /** The stand-ins over the data file, on free ports, trading once a second. */
    public static StandIns start() throws Exception {
        return new StandIns(StandInData.load(StandInData.DEFAULT_FILE), 0, 0, 1000);
    }

    public void stop() {
        backend.stop();
        quoteServer.stop();
    }

    /** Arguments: [http port] [tcp port] [data file]; ports default to free ones. */
    public static void main(String[] args) throws Exception {
        StandInData data = StandInData.load(args.length > 2 ? Paths.get(args[2]) : StandInData.DEFAULT_FILE);
        StandIns standIns = new StandIns(data, args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Integer.parseInt(args[1]) : 0, 1000);
        System.out.println("backend " + standIns.backend.url() + " (TLS " + standIns.backend.tlsHost() + "), quote server " + standIns.quoteServer.address());
        System.out.println("global_setting_prd=" + standIns.backend.settingJson());
    }
}
