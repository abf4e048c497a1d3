/*
 * Builds the runtime executor from ThreadPoolConfig, with the launch mode fixed to NORMAL. It
 * passes the shutdown context, the ThreadFactory under proxykey19 and the ContextHandler under
 * proxykey27. The result is stored under proxykey30, which the MutinyProcessor.runtimeInit and
 * SyntheticBeansProcessor.initRuntime steps read later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask
{
    public void deploy(StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)
    {
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        // The recorder takes its pool settings from the constructor, not from setupRunTime.
        ExecutorRecorder executorRecorder = new ExecutorRecorder(threadPoolConfig);
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object proxykey19 = startupContext.getValue("proxykey19");
        Object proxykey27 = startupContext.getValue("proxykey27");
        // The launch mode is a constant here, so it does not change at runtime.
        startupContext.putValue("proxykey30", executorRecorder.setupRunTime((ShutdownContext) shutdownContext, LaunchMode.NORMAL, (ThreadFactory) proxykey19, (ContextHandler) proxykey27));
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[0];
    }
}
