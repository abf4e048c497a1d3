/*
 * Startup step that starts the Arc container and then wraps it in a bean container. It reads the
 * shutdown context and the value under proxykey25, and stores the container under proxykey66. It
 * then reads proxykey66 back to build the bean container, which it stores under proxykey68, so the
 * first put has to come before the second.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$generateResources844392269 implements StartupTask
{
    public void deploy(StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)
    {
        try
        {
            ArcRecorder arcRecorder = new ArcRecorder();
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Object proxykey25 = startupContext.getValue("proxykey25");
            startupContext.putValue("proxykey66", arcRecorder.initContainer((ShutdownContext) shutdownContext, (RuntimeValue) proxykey25, false));
            // The value just stored under proxykey66 is read back here, and an empty list is
            // passed in.
            startupContext.putValue("proxykey68", arcRecorder.initBeanContainer((ArcContainer) startupContext.getValue("proxykey66"), new ArrayList()));
        }
        catch (Throwable undeclared)
        {
            // Failures reach the startup caller as thrown, checked ones included.
            throw rethrow(undeclared);
        }
    }

    public Object[] $quarkus$createArray()
    {
        // The array is always empty, and deploy_0 does not use it.
        return new Object[0];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
