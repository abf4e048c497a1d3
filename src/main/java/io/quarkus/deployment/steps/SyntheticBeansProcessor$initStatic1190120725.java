/*
 * Follows the same pattern as the runtime step, but for one bean. The Supplier under proxykey45 is
 * wrapped as a function and stored under proxykey51. That value is then read back into a one-entry
 * map keyed by the bean's identifier and passed to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask
{
    public void deploy(StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)
    {
        ArcRecorder arcRecorder = new ArcRecorder();
        startupContext.putValue("proxykey51", arcRecorder.createFunction((Supplier) startupContext.getValue("proxykey45")));
        HashMap map = new HashMap();
        // The value is read back only after the put above has stored it.
        map.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", startupContext.getValue("proxykey51"));
        arcRecorder.initStaticSupplierBeans(map);
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[0];
    }
}
