/*
 * Builds the beans the container starts with. The first is one ActionMain bean whose six injected
 * fields come from suppliers. The rest are synthetic singleton beans, one for each runtime object
 * the startup tasks create, together with the qualifier names in use. Each ActionMain supplier
 * makes a new implementation object per call. The exception is the ObjectMapper, which is built
 * once on first use and cached, and InputsInitializerImpl gets that same mapper written into its
 * field. Building the mapper fetches the JacksonSupport bean, so it needs the container running
 * and that bean's supplier registered.
 */
package io.quarkus.arc.setup;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.netty.channel.EventLoopGroup;
import io.quarkiverse.githubaction.runtime.ActionMain_Bean;
import io.quarkiverse.githubaction.runtime.CommandsInitializerImpl;
import io.quarkiverse.githubaction.runtime.ContextInitializerImpl;
import io.quarkiverse.githubaction.runtime.GitHubEventHandlerImpl;
import io.quarkiverse.githubaction.runtime.InputsInitializerImpl;
import io.quarkiverse.githubaction.runtime.PayloadTypeResolverImpl;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.jackson.runtime.ObjectMapperProducer;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.vertx.core.Vertx;

import jakarta.enterprise.util.AnnotationLiteral;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class Default_ComponentsProvider implements ComponentsProvider
{
    // One ObjectMapper, made on first use, serves ActionMain and InputsInitializerImpl alike.
    private ObjectMapper objectMapper;

    public Components getComponents()
    {
        List beans = new ArrayList();
        // The suppliers follow ActionMain_Bean's field order: commandsInitializer, contextInitializer,
        // gitHubEventHandler, inputsInitializer, objectMapper, payloadTypeResolver.
        beans.add(new ActionMain_Bean(() -> (InjectableReferenceProvider) ctx -> new CommandsInitializerImpl(),
                () -> (InjectableReferenceProvider) ctx -> new ContextInitializerImpl(),
                () -> (InjectableReferenceProvider) ctx -> new GitHubEventHandlerImpl(),
                () -> (InjectableReferenceProvider) ctx -> inputsInitializer(),
                () -> (InjectableReferenceProvider) ctx -> objectMapper(),
                () -> (InjectableReferenceProvider) ctx -> new PayloadTypeResolverImpl()));
        // The identifiers are the keys under which SyntheticBeansProcessor.initStatic and initRuntime
        // register the suppliers.
        beans.add(new Synthetic_Bean("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", JacksonSupport.class, null));
        beans.add(new Synthetic_Bean("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", Vertx.class, null));
        // The two EventLoopGroup beans share a type, so only their qualifiers tell them apart.
        // Beans given null get Default instead.
        beans.add(new Synthetic_Bean("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", EventLoopGroup.class, new AnnotationLiteral<MainEventLoopGroup>() {}));
        beans.add(new Synthetic_Bean("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", EventLoopGroup.class, new AnnotationLiteral<BossEventLoopGroup>() {}));
        beans.add(new Synthetic_Bean("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", SmallRyeManagedExecutor.class, null));
        beans.add(new Synthetic_Bean("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", ScheduledExecutorService.class, null));
        beans.add(new Synthetic_Bean("io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_6a26c0efdfe9b8611bbbaf0adc4e7e5b64d87c8c", GraphQLClientSupport.class, null));
        // The command-line arguments become a String[] bean qualified with CommandLineArguments.
        // The bean test reads "one" and "two" back from it.
        beans.add(new Synthetic_Bean("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", String[].class, new AnnotationLiteral<CommandLineArguments>() {}));
        // These are the built-in qualifiers, Action (which GitHubEventHandlerImpl selects when
        // firing), and the three qualifiers the synthetic beans above carry.
        HashSet qualifiers = new HashSet(List.of("jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default", "jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.BeforeDestroyed", "jakarta.enterprise.context.Destroyed", "io.quarkiverse.githubaction.Action", "io.quarkus.netty.MainEventLoopGroup", "io.quarkus.netty.BossEventLoopGroup", "io.quarkus.runtime.annotations.CommandLineArguments"));
        // Everything passed besides the bean list and the qualifier names is empty.
        return new Components(beans, new ArrayList(), new ArrayList(), new HashSet(), new HashMap(), ArrayList::new, new HashMap(), qualifiers);
    }

    /**
     * A fresh InputsInitializerImpl is built per call, but every one gets the one cached mapper.
     * The field is set by its name through reflection. Renaming that field in
     * InputsInitializerImpl therefore breaks this at run time, not at compile time.
     */
    private InputsInitializerImpl inputsInitializer()
    {
        InputsInitializerImpl instance = new InputsInitializerImpl();
        Reflections.writeField(InputsInitializerImpl.class, "objectMapper", instance, objectMapper());
        return instance;
    }

    /**
     * On the first call, builds the mapper from an empty customizer list and Config's Jackson
     * settings, then keeps it. Later calls return the kept one. Config.setUp must already have
     * filled JacksonBuildTimeConfig.
     */
    private ObjectMapper objectMapper()
    {
        if (this.objectMapper == null)
        {
            // Creating JacksonSupport runs the supplier its startup task registered, so this must
            // not run before the static-init synthetic bean task.
            JacksonSupport jacksonSupport = Arc.container().instance(JacksonSupport.class).get();
            this.objectMapper = new ObjectMapperProducer().objectMapper(new ArrayList(), Config.JacksonBuildTimeConfig, jacksonSupport);
        }
        return this.objectMapper;
    }
}
