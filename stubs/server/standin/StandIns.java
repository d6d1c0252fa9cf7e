/*
 * Starts the stand-ins for the kiosk backend and the sign-in service (not the real services) on
 * one HTTPS server at 127.0.0.1:443, routed by Host: kiosk.standin.com and
 * accounts.standinportal.com (see the hosts file beside this folder).
 * System properties: standin.seed (default stubs/server/seed.xml), standin.keystore (default
 * target/standin.p12, PKCS12 made by keytool), standin.storepass (default "standin").
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {
    public static final String KIOSK_HOST = "kiosk.standin.com";
    public static final String ACCOUNTS_HOST = "accounts.standinportal.com";
    /**
     * Each running copy keeps a thread of this name; interrupting it stops that copy. A copy of this
     * class loaded by another class loader (another Robolectric sandbox) can so free port 443.
     */
    private static final String KEEPER = "standin-keeper";
    private static Thread keeper;
    private static HttpsServer server;
    private static State state;

    private StandIns() {}

    /** Starts both stand-ins once, seeded; later calls return the running state. */
    public static synchronized State start() {
        if (server != null) return state;
        try {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals(KEEPER)) {
                    t.interrupt();
                    t.join(5000);
                }
            }
            state = State.load(new File(System.getProperty("standin.seed", "stubs/server/seed.xml")));
            char[] pass = System.getProperty("standin.storepass", "standin").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.p12"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(System.getProperty("standin.address", "127.0.0.1"), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", StandIns::route);
            server.start();
            keeper = new Thread(() -> {
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException e) {
                    stop();
                }
            }, KEEPER);
            keeper.setDaemon(true);
            keeper.start();
            return state;
        } catch (Exception e) {
            server = null;
            throw new IllegalStateException("stand-in servers did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        state = null;
        if (keeper != Thread.currentThread()) keeper.interrupt();
    }

    /** Back to the seed: data, tokens, uploads, clock. */
    public static synchronized State reset() {
        if (server == null) return start();
        try {
            state = State.load(new File(System.getProperty("standin.seed", "stubs/server/seed.xml")));
        } catch (Exception e) {
            throw new IllegalStateException("seed did not load", e);
        }
        return state;
    }

    public static synchronized State state() {
        return state;
    }

    private static void route(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            State st = state();
            if (host.equals(KIOSK_HOST) && ex.getRequestURI().getPath().startsWith("/workerly/")) {
                new KioskBackend(st).handle(ex);
            } else if (host.equals(ACCOUNTS_HOST) && ex.getRequestURI().getPath().startsWith("/clientoauth/")) {
                new SignIn(st).handle(ex);
            } else {
                Http.send(ex, 404, "text/plain", ("No stand-in at " + host).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }
}
