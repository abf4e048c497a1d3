/*
 * Wraps seven startup-context values as functions and stores each one under a new key, proxykey53
 * to proxykey61. It then builds a map from bean identifier strings to those wrapped values and
 * passes it to initRuntimeSupplierBeans. Among its inputs, proxykey30 comes from
 * ThreadPoolSetup.createExecutor, and proxykey32 is also read by VertxProcessor.build.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask
{
    public void deploy(StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)
    {
        ArcRecorder arcRecorder = new ArcRecorder();
        // The raw command-line arguments are read under their named key, not under a proxy key.
        startupContext.putValue("proxykey53", arcRecorder.createFunction((Supplier) startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        startupContext.putValue("proxykey54", arcRecorder.createFunction((Supplier) startupContext.getValue("proxykey32")));
        startupContext.putValue("proxykey57", arcRecorder.createFunction((Supplier) startupContext.getValue("proxykey34")));
        startupContext.putValue("proxykey58", arcRecorder.createFunction((Supplier) startupContext.getValue("proxykey33")));
        // This value is passed without a cast, unlike the Supplier and RuntimeValue values around
        // it.
        startupContext.putValue("proxykey59", arcRecorder.createFunction(startupContext.getValue("proxykey30")));
        startupContext.putValue("proxykey60", arcRecorder.createFunction((Supplier) startupContext.getValue("proxykey40")));
        // This is the only value wrapped as a RuntimeValue rather than a Supplier.
        startupContext.putValue("proxykey61", arcRecorder.createFunction((RuntimeValue) startupContext.getValue("proxykey49")));
        // Each entry is read back from the startup context, so all the puts above must come first.
        // Each key joins a type name to a suffix and is passed on exactly as written.
        HashMap map = new HashMap();
        map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", startupContext.getValue("proxykey57"));
        map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", startupContext.getValue("proxykey60"));
        map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", startupContext.getValue("proxykey58"));
        map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", startupContext.getValue("proxykey53"));
        map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", startupContext.getValue("proxykey59"));
        map.put("io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_6a26c0efdfe9b8611bbbaf0adc4e7e5b64d87c8c", startupContext.getValue("proxykey61"));
        map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", startupContext.getValue("proxykey54"));
        // This is the runtime counterpart of initStaticSupplierBeans, and it receives seven
        // entries.
        arcRecorder.initRuntimeSupplierBeans(map);
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[0];
    }
}
