/*
 * Configures Vert.x with the Supplier under proxykey32, two empty maps for message consumer
 * configurations and codecs, launch mode NORMAL and the shutdown context. It then calls forceStart
 * with the same supplier and stores the result under proxykey56, which
 * SmallRyeStorkProcessor.initializeStork reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask
{
    public void deploy(StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)
    {
        VertxRecorder vertxRecorder = new VertxRecorder();
        // These maps stay empty, so configureVertx gets no message consumers or codecs.
        HashMap messageConsumerConfigurations = new HashMap();
        HashMap codecByClass = new HashMap();
        Object proxykey32 = startupContext.getValue("proxykey32");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        vertxRecorder.configureVertx((Supplier) proxykey32, messageConsumerConfigurations, LaunchMode.NORMAL, (ShutdownContext) shutdownContext, codecByClass);
        // proxykey32 is looked up a second time here, so this call receives the same supplier that
        // configureVertx just used.
        startupContext.putValue("proxykey56", vertxRecorder.forceStart((Supplier) startupContext.getValue("proxykey32")));
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[0];
    }
}
