/*
 * Builds the application's SmallRyeConfig once from the build-time fixed and run-time default
 * sources. It registers that config for the current context class loader and fills the static
 * config roots from it. setUp is synchronized and returns early once done, so repeated calls, such
 * as one per test, do no work after the first. Readers see the roots through volatile fields.
 */
package io.quarkus.runtime.generated;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.stork.StorkConfiguration;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.time.ZoneId;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The config roots that the startup tasks read, filled from the application's runtime config.
 */
public class Config
{
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile VertxConfiguration VertxConfiguration;
    public static volatile StorkConfiguration StorkConfiguration;
    public static volatile LogConfig LogConfig;
    public static volatile LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile JacksonBuildTimeConfig JacksonBuildTimeConfig;

    public static synchronized void setUp()
    {
        // The check runs under the lock, so only one thread fills the roots. Because this field is
        // volatile and written last, a thread that reads it as non-null also sees every other
        // root.
        if (ThreadPoolConfig != null)
        {
            return;
        }
        // The two sources are added to the builder's own. The config test shows a system property
        // overriding a run-time default such as quarkus.log.level. It also shows one not
        // overriding a build-time fixed value such as quarkus.application.name.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).withSources(new BuildTimeRunTimeFixedConfigSource(), new RunTimeDefaultsConfigSource()).build();
        // ConfigProvider.getConfig() on a thread with this context class loader returns this
        // config, which ApplicationImpl.getName relies on.
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        VertxConfiguration = fill(new VertxConfiguration(), config);
        StorkConfiguration = fill(new StorkConfiguration(), config);
        LogConfig = fill(new LogConfig(), config);
        LogBuildTimeConfig = fill(new LogBuildTimeConfig(), config);
        ConsoleRuntimeConfig = fill(new ConsoleRuntimeConfig(), config);
        // ConfigInstantiator fails on the Optional<ZoneId> timezone, so this root is read field by field.
        JacksonBuildTimeConfig jackson = new JacksonBuildTimeConfig();
        // getValue throws when a property has no value. Each of these five booleans therefore
        // needs a value in one of the sources.
        jackson.failOnUnknownProperties = config.getValue("quarkus.jackson.fail-on-unknown-properties", boolean.class);
        jackson.failOnEmptyBeans = config.getValue("quarkus.jackson.fail-on-empty-beans", boolean.class);
        jackson.writeDatesAsTimestamps = config.getValue("quarkus.jackson.write-dates-as-timestamps", boolean.class);
        jackson.writeDurationsAsTimestamps = config.getValue("quarkus.jackson.write-durations-as-timestamps", boolean.class);
        jackson.acceptCaseInsensitiveEnums = config.getValue("quarkus.jackson.accept-case-insensitive-enums", boolean.class);
        // The timezone is read as a string and converted with ZoneId.of, which throws on an
        // unknown zone id. When the property is absent, the field stays empty.
        jackson.timezone = config.getOptionalValue("quarkus.jackson.timezone", String.class).map(ZoneId::of);
        jackson.serializationInclusion = config.getOptionalValue("quarkus.jackson.serialization-inclusion", JsonInclude.Include.class);
        jackson.propertyNamingStrategy = config.getOptionalValue("quarkus.jackson.property-naming-strategy", String.class);
        JacksonBuildTimeConfig = jackson;
        // Set last: a non-null ThreadPoolConfig marks the roots as filled.
        ThreadPoolConfig = fill(new ThreadPoolConfig(), config);
    }

    /**
     * Returns the same root it filled, so each assignment in setUp stays one line.
     */
    private static <T> T fill(T root, SmallRyeConfig config)
    {
        ConfigInstantiator.handleObject(root, config);
        return root;
    }
}
