/*
 * Checks that Config.setUp, which each test calls but which does work only once, fills the roots
 * from the sources and registers the config that ConfigProvider returns. It also checks that
 * system properties set afterwards override run-time defaults but not build-time fixed values.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.logging.Level;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.Test;

public class ConfigTest
{
    @Test
    public void sourcesAndDefaultsReachTheRoots()
    {
        Config.setUp();
        // Build-time fixed source, run-time defaults source, and a @ConfigItem default.
        assertFalse(Config.JacksonBuildTimeConfig.failOnUnknownProperties);
        assertEquals(Level.WARNING, Config.LogConfig.level);
        assertTrue(Config.LogConfig.filters.containsKey("org.jboss.threads"));
        assertEquals(20, Config.VertxConfiguration.workerPoolSize);
        // The name is read through ConfigProvider, so this also checks the registration setUp
        // made.
        assertEquals("maven-lockfile-github-action", ConfigProvider.getConfig().getValue("quarkus.application.name", String.class));
    }

    @Test
    public void systemPropertiesOverrideRunTimeDefaultsOnly()
    {
        Config.setUp();
        // These are set after setUp, yet the log level lookup still sees DEBUG. The application
        // name keeps its build-time value.
        System.setProperty("quarkus.log.level", "DEBUG");
        System.setProperty("quarkus.application.name", "other");
        try
        {
            assertEquals("DEBUG", ConfigProvider.getConfig().getValue("quarkus.log.level", String.class));
            assertEquals("maven-lockfile-github-action", ConfigProvider.getConfig().getValue("quarkus.application.name", String.class));
        }
        finally
        {
            // They are cleared in finally so that a failed assertion cannot leak the properties
            // into other tests.
            System.clearProperty("quarkus.log.level");
            System.clearProperty("quarkus.application.name");
        }
    }
}
