/*
 * Initializes Stork through SmallRyeStorkRecorder, using the shutdown context, the
 * StorkConfiguration from Config and the value under proxykey56. VertxProcessor.build stores
 * proxykey56 from its forceStart call, so that step has to run first. Nothing is stored back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.stork.SmallRyeStorkRecorder;
import io.quarkus.stork.StorkConfiguration;

public class SmallRyeStorkProcessor$initializeStork1271227497 implements StartupTask
{
    public void deploy(StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("SmallRyeStorkProcessor.initializeStork");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)
    {
        SmallRyeStorkRecorder smallRyeStorkRecorder = new SmallRyeStorkRecorder();
        StorkConfiguration storkConfig = Config.StorkConfiguration;
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object proxykey56 = startupContext.getValue("proxykey56");
        smallRyeStorkRecorder.initialize((ShutdownContext) shutdownContext, (RuntimeValue) proxykey56, storkConfig);
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[0];
    }
}
