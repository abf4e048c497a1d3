/*
 * Configures Mutiny's infrastructure with three values from the startup context: the executor
 * under proxykey30, the shutdown context, and the ContextHandler under proxykey27. The
 * ThreadPoolSetup.createExecutor step stores proxykey30, so that step has to run before this one.
 * Nothing is written back to the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask
{
    public void deploy(StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)
    {
        MutinyInfrastructure mutinyInfrastructure = new MutinyInfrastructure();
        Object proxykey30 = startupContext.getValue("proxykey30");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object proxykey27 = startupContext.getValue("proxykey27");
        // The casts assume each key holds a value of the matching type.
        mutinyInfrastructure.configureMutinyInfrastructure((ScheduledExecutorService) proxykey30, (ShutdownContext) shutdownContext, (ContextHandler) proxykey27);
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[0];
    }
}
