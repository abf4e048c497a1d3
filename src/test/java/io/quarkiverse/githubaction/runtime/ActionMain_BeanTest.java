/*
 * Starts the full application once for the class, with arguments "one" and "two", and stops it
 * after all tests. The tests check that ActionMain comes through one client proxy with all six
 * fields wired, and that every synthetic bean can be created. They also check that some synthetic
 * beans are the same objects their recorders hold, and that a failing field supplier stops
 * creation at that field.
 */
package io.quarkiverse.githubaction.runtime;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.ArcContainerImpl;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.setup.Synthetic_Bean;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.vertx.runtime.VertxRecorder;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.vertx.core.Vertx;

import jakarta.enterprise.util.AnnotationLiteral;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.kohsuke.github.GHEventPayload;

public class ActionMain_BeanTest
{
    static ApplicationImpl application;

    @BeforeAll
    static void start()
    {
        application = new ApplicationImpl();
        application.start(new String[] { "one", "two" });
    }

    @AfterAll
    static void stop()
    {
        application.stop();
    }

    @Test
    public void containerGivesActionMainWithItsSixFieldsThroughOneProxy()
    {
        ActionMain proxy = Arc.container().instance(ActionMain.class).get();
        assertInstanceOf(ActionMain_ClientProxy.class, proxy);
        // A second lookup returns the very same proxy object.
        assertSame(proxy, Arc.container().instance(ActionMain.class).get());
        // The fields are read from the instance behind the proxy, not from the proxy itself.
        ActionMain main = (ActionMain) ((ClientProxy) proxy).arc_contextualInstance();
        assertInstanceOf(CommandsInitializerImpl.class, main.commandsInitializer);
        assertInstanceOf(ContextInitializerImpl.class, main.contextInitializer);
        assertInstanceOf(GitHubEventHandlerImpl.class, main.gitHubEventHandler);
        assertNotNull(main.objectMapper);
        // The mapper injected into ActionMain and the one written into InputsInitializerImpl are
        // the same cached object.
        assertSame(main.objectMapper, ((InputsInitializerImpl) main.inputsInitializer).objectMapper);
        assertEquals(GHEventPayload.Issue.class, main.payloadTypeResolver.getPayloadType("issues"));
        assertNull(main.payloadTypeResolver.getPayloadType("unknown"));
    }

    @Test
    public void syntheticBeansComeFromTheStartupTasks()
    {
        // Each Synthetic_Bean is created through the provider its startup task registered. A null
        // result fails with the bean's identifier as the message.
        for (InjectableBean bean : ArcContainerImpl.instance().getBeans())
        {
            if (bean instanceof Synthetic_Bean)
            {
                assertNotNull(Arc.container().instance(bean).get(), bean.getIdentifier());
            }
        }
        assertSame(VertxRecorder.getVertx(), Arc.container().instance(Vertx.class).get());
        // The ScheduledExecutorService bean is Mutiny's default executor.
        assertSame(Infrastructure.getDefaultExecutor(), Arc.container().instance(ScheduledExecutorService.class).get());
        assertArrayEquals(new String[] { "one", "two" }, Arc.container().instance(String[].class, new AnnotationLiteral<CommandLineArguments>() {}).get());
    }

    @Test
    public void creationStopsAtTheFailingProviderAndNamesItsField()
    {
        List called = new ArrayList();
        Supplier[] suppliers = new Supplier[6];
        for (int i = 0; i < 6; i++)
        {
            // The lambda needs an effectively final copy of i. Numbering from 1 follows the field
            // order, so 4 is inputsInitializer.
            int index = i + 1;
            suppliers[i] = () -> (InjectableReferenceProvider) ctx ->
            {
                called.add(index);
                if (index == 4)
                {
                    throw new IllegalStateException("broken");
                }
                return null;
            };
        }
        ActionMain_Bean bean = new ActionMain_Bean(suppliers[0], suppliers[1], suppliers[2], suppliers[3], suppliers[4], suppliers[5]);
        RuntimeException e = assertThrows(RuntimeException.class, () -> bean.create(new CreationalContextImpl(bean)));
        // The message names the declared type and field of the injection that failed.
        assertEquals("Error injecting io.quarkiverse.githubaction.InputsInitializer io.quarkiverse.githubaction.runtime.ActionMain.inputsInitializer", e.getMessage());
        // Providers 5 and 6 never run: creation stops at the first failing one.
        assertEquals(List.of(1, 2, 3, 4), called);
        // A new ActionMain_Bean equals the bean the container registered under the same
        // identifier, but not the Vertx bean.
        assertEquals(bean, Arc.container().bean(bean.getIdentifier()));
        assertNotEquals(bean, Arc.container().instance(Vertx.class).getBean());
    }
}
