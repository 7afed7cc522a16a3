package standin;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-in servers: one gateway (see Gateway) answering from the data file given as the first argument
 * (default stubs/server/data.json), on the port given as the second (default 8600). The app reaches it with
 * -Dhzbox.server=127.0.0.1:PORT -Dhzbox.devices=127.0.0.1:PORT (see StandInSetting).
 */
public final class Main {
    private Main() {
    }

    public static Gateway start(Path dataFile, int port) throws Exception {
        return Gateway.start(Store.load(dataFile), port);
    }

    public static void main(String[] args) throws Exception {
        Gateway gateway = start(Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8600);
        System.out.println("stand-ins on 127.0.0.1:" + gateway.port());
        Thread.currentThread().join();
    }
}
