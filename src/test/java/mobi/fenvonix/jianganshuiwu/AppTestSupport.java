package mobi.fenvonix.jianganshuiwu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.videogo.util.RestfulUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import mobi.fenvonix.jianganshuiwu.util.BaseConnData;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stub.backend.BackendServer;

/** Starts the server stand-in on loopback, points the app at it, and waits on the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static BackendServer startServer() {
        return startServer(new File("stubs/backend-data.json"));
    }

    public static BackendServer startServer(File data) {
        BackendServer server = BackendServer.start(0, data);
        BaseConnData.fw_url = BaseConnData.main_fw_url = BaseConnData.vise_fw_url = server.callUrl();
        BaseConnData.base_h5_url = BaseConnData.main_base_url = BaseConnData.vise_base_h5_url = server.baseUrl();
        RestfulUtils.apiUrl = "http://127.0.0.1:" + server.port(); // the camera SDK's cloud
        return server;
    }

    /** The server stand-in for each test, with the app pointed at it. */
    public static final class Server extends ExternalResource {
        private BackendServer backend;
        private boolean running;

        @Override
        protected void before() {
            restart(new File("stubs/backend-data.json"));
        }

        @Override
        protected void after() {
            stop();
        }

        /** Starts it anew on the given data. */
        public void restart(File data) {
            stop();
            backend = startServer(data);
            running = true;
        }

        /** Starts it anew on the stand-in's data with each match of the pattern replaced. */
        public void restart(String regex, String replacement) throws IOException {
            File data = File.createTempFile("backend-data", ".json");
            data.deleteOnExit();
            Files.writeString(data.toPath(), Files.readString(Paths.get("stubs/backend-data.json")).replaceAll(regex, replacement));
            restart(data);
        }

        public void stop() {
            if (running) {
                backend.stop();
                running = false;
            }
        }

        public String baseUrl() {
            return backend.baseUrl();
        }

        public String callUrl() {
            return backend.callUrl();
        }
    }

    /**
     * Runs the main looper until the condition holds (background work runs on real threads). The
     * time limit only ends a test that hangs: a slow machine's first test also loads the app's classes.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** The next activity the app started, of the given class, skipping others. */
    public static Intent nextStarted(Class<?> activity) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The next activity the app started, of the given class, set up as Android would; fails when it started none. */
    public static <T extends Activity> ActivityController<T> started(Class<T> activity) {
        Intent intent = nextStarted(activity);
        assertNotNull(activity.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(activity, intent).setup();
    }
}
