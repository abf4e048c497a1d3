/*
 * Starts and stops the application in two phases. The static initializer runs once per class load.
 * It sets up Config, creates the shared StartupContext, stores values later tasks read under
 * string keys, and runs the static-init tasks for synthetic beans and the container. doStart then
 * runs the runtime-init steps in a fixed order, passing values between them through the same
 * StartupContext. doStop closes that context.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.ArcProcessor$generateResources844392269;
import io.quarkus.deployment.steps.MutinyProcessor$runtimeInit866247078;
import io.quarkus.deployment.steps.SmallRyeStorkProcessor$initializeStork1271227497;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class ApplicationImpl extends Application
{
    /**
     * Because this is static, every instance of the class shares the one context made in the
     * static block.
     */
    static StartupContext STARTUP_CONTEXT;

    static
    {
        // This must come first, because the recorders and tasks below read the static Config
        // fields it fills.
        Config.setUp();
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        // Each value is put under the key its task reads, before that task runs.
        startupContext.putValue("proxykey25", new VertxRecorder().currentContextFactory());
        startupContext.putValue("proxykey45", new JacksonSupportRecorder().supplier(Optional.empty()));
        new SmallRyeContextPropagationRecorder().configureStaticInit(new ArrayList(), new ArrayList());
        new SyntheticBeansProcessor$initStatic1190120725().deploy(startupContext);
        new ArcProcessor$generateResources844392269().deploy(startupContext);
    }

    public ApplicationImpl()
    {
        super(false);
    }

    protected void doStart(String[] args)
    {
        StartupContext startupContext = STARTUP_CONTEXT;
        // The arguments are stored before any runtime task runs. The CommandLineArguments bean
        // then returns them, which the bean test checks with "one" and "two".
        startupContext.setCommandLineArguments(args);
        // The shutdown context is read from the startup context under its class name. It is passed
        // to the context propagation and Vert.x recorders below.
        ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The same empty Optional value is passed for each handler argument that has none.
        RuntimeValue noHandler = new RuntimeValue(Optional.empty());
        // Logging is set up before any other runtime step, in the normal launch mode.
        new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig)).initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, DiscoveredLogComponents.ofEmpty(), new HashMap(), false, noHandler, noHandler, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), noHandler, LaunchMode.NORMAL, true);
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        startupContext.putValue("proxykey27", vertxCoreRecorder.executionContextHandler());
        new VertxCoreProcessor$eventLoopCount1012482323().deploy(startupContext);
        startupContext.putValue("proxykey19", vertxCoreRecorder.createThreadFactory(LaunchMode.NORMAL));
        new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
        new MutinyProcessor$runtimeInit866247078().deploy(startupContext);
        // The thread pool task has filled this key by now. The one executor is then shared by
        // context propagation, the managed executor value and Vert.x below.
        ExecutorService executor = (ExecutorService) startupContext.getValue("proxykey30");
        SmallRyeContextPropagationRecorder contextPropagationRecorder = new SmallRyeContextPropagationRecorder();
        contextPropagationRecorder.configureRuntime(executor, shutdownContext);
        startupContext.putValue("proxykey40", contextPropagationRecorder.initializeManagedExecutor(executor));
        // Vert.x is configured with the shared executor and the shutdown context. The bean test
        // checks that the Vertx bean is the same object VertxRecorder holds.
        startupContext.putValue("proxykey32", vertxCoreRecorder.configureVertx(Config.VertxConfiguration, LaunchMode.NORMAL, shutdownContext, new ArrayList(), executor));
        startupContext.putValue("proxykey33", vertxCoreRecorder.mainSupplier());
        startupContext.putValue("proxykey34", vertxCoreRecorder.bossSupplier());
        startupContext.putValue("proxykey49", new SmallRyeGraphQLClientRecorder().clientSupport(new HashMap(), new ArrayList()));
        new VertxProcessor$build609260703().deploy(startupContext);
        // The runtime synthetic bean suppliers are registered only after every value above has
        // been stored.
        new SyntheticBeansProcessor$initRuntime975230615().deploy(startupContext);
        new SmallRyeStorkProcessor$initializeStork1271227497().deploy(startupContext);
    }

    protected void doStop()
    {
        // Closes the static startup context shared by all instances.
        STARTUP_CONTEXT.close();
    }

    public String getName()
    {
        // Reads the name from the registered config. The config test shows it keeps its build-time
        // value even when a system property sets another.
        return ConfigProvider.getConfig().getValue("quarkus.application.name", String.class);
    }
}
