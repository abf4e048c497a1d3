/*
 * Asks VertxCoreRecorder.calculateEventLoopThreads for a value based on Config.VertxConfiguration.
 * The result is stored under proxykey17 so that other startup steps can look it up by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask
{
    public void deploy(StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)
    {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        // Nothing is read from the startup context, so this step does not depend on any earlier
        // one.
        startupContext.putValue("proxykey17", vertxCoreRecorder.calculateEventLoopThreads(Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[0];
    }
}
