/*
 * Registers ActionMain with the Arc container as an application-scoped bean that can be injected
 * as QuarkusApplication, ActionMain or Object. Callers of get(CreationalContext) receive one
 * shared client proxy that is built on first use. create builds a real ActionMain and fills its
 * six fields from the provider suppliers passed to the constructor. Two beans count as equal when
 * they have the same identifier string, and that string is also the one the proxy is built with.
 */
package io.quarkiverse.githubaction.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkiverse.githubaction.CommandsInitializer;
import io.quarkiverse.githubaction.ContextInitializer;
import io.quarkiverse.githubaction.InputsInitializer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Produces {@link ActionMain}.
 */
public class ActionMain_Bean implements InjectableBean, Supplier
{
    /**
     * The three bean types are resolved by name in the constructor and are never changed after
     * that.
     */
    private final Set types;
    /**
     * Volatile, so a proxy stored by one thread is seen fully built by the others. Nothing locks
     * proxy(), so threads that make their first call at the same time may each build a proxy.
     * Later calls reuse the one that was stored.
     */
    private volatile ActionMain_ClientProxy proxy;

    private ActionMain_ClientProxy proxy()
    {
        // The field is read once into a local, so the null check and the return both see the same
        // reference.
        ActionMain_ClientProxy proxy = this.proxy;
        if (proxy == null)
        {
            // The proxy gets the same identifier that getIdentifier returns, which ties it to this
            // bean.
            proxy = new ActionMain_ClientProxy("915372d5939ddf65c87a35c4d56489a3c9c350b9");
            this.proxy = proxy;
        }
        return proxy;
    }

    public ActionMain_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4, Supplier injectProviderSupplier5, Supplier injectProviderSupplier6)
    {
        try
        {
            // Passing false to Class.forName below loads the classes without running their static
            // initializers.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
            this.injectProviderSupplier4 = injectProviderSupplier4;
            this.injectProviderSupplier5 = injectProviderSupplier5;
            this.injectProviderSupplier6 = injectProviderSupplier6;
            this.types = Sets.of(Class.forName("io.quarkus.runtime.QuarkusApplication", false, cl), Class.forName("io.quarkiverse.githubaction.runtime.ActionMain", false, cl), Object.class);
        }
        catch (Throwable undeclared)
        {
            // Any failure here is rethrown unchanged and unwrapped, a ClassNotFoundException
            // included.
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier()
    {
        return "915372d5939ddf65c87a35c4d56489a3c9c350b9";
    }

    /**
     * Acting as a Supplier, the bean hands back itself rather than an ActionMain.
     */
    public Object get()
    {
        return this;
    }

    /**
     * Builds the instance with its no-argument constructor, then sets the fields one at a time in
     * supplier order 1 to 6. The first failure stops the method, so any later fields stay unset.
     * That failure is wrapped in a RuntimeException that names the field.
     */
    private ActionMain doCreate(CreationalContext creationalContext)
    {
        ActionMain instance = new ActionMain();
        try
        {
            // The supplier is queried only when an instance is created, not in the constructor.
            // Each provider gets its own child context under the caller's creational context.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.commandsInitializer = (CommandsInitializer) provider.get(ctx);
        }
        catch (RuntimeException e)
        {
            throw new RuntimeException("Error injecting io.quarkiverse.githubaction.CommandsInitializer io.quarkiverse.githubaction.runtime.ActionMain.commandsInitializer", e);
        }
        try
        {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.contextInitializer = (ContextInitializer) provider.get(ctx);
        }
        catch (RuntimeException e)
        {
            throw new RuntimeException("Error injecting io.quarkiverse.githubaction.ContextInitializer io.quarkiverse.githubaction.runtime.ActionMain.contextInitializer", e);
        }
        try
        {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier3.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.gitHubEventHandler = (GitHubEventHandler) provider.get(ctx);
        }
        catch (RuntimeException e)
        {
            throw new RuntimeException("Error injecting io.quarkiverse.githubaction.runtime.GitHubEventHandler io.quarkiverse.githubaction.runtime.ActionMain.gitHubEventHandler", e);
        }
        try
        {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier4.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.inputsInitializer = (InputsInitializer) provider.get(ctx);
        }
        catch (RuntimeException e)
        {
            throw new RuntimeException("Error injecting io.quarkiverse.githubaction.InputsInitializer io.quarkiverse.githubaction.runtime.ActionMain.inputsInitializer", e);
        }
        try
        {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier5.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.objectMapper = (ObjectMapper) provider.get(ctx);
        }
        catch (RuntimeException e)
        {
            throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper io.quarkiverse.githubaction.runtime.ActionMain.objectMapper", e);
        }
        try
        {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier6.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.payloadTypeResolver = (PayloadTypeResolver) provider.get(ctx);
        }
        catch (RuntimeException e)
        {
            throw new RuntimeException("Error injecting io.quarkiverse.githubaction.runtime.PayloadTypeResolver io.quarkiverse.githubaction.runtime.ActionMain.payloadTypeResolver", e);
        }
        return instance;
    }

    /**
     * A RuntimeException from doCreate, including the per-field wrappers, passes through
     * unchanged. Only a checked exception is wrapped in CreationException.
     */
    public ActionMain create(CreationalContext creationalContext)
    {
        try
        {
            return doCreate(creationalContext);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new CreationException(e);
        }
    }

    /**
     * The creational context is ignored. Callers always get the shared proxy, and only create
     * produces a real ActionMain.
     */
    public ActionMain get(CreationalContext creationalContext)
    {
        return proxy();
    }

    public Set getTypes()
    {
        return this.types;
    }

    public Class getScope()
    {
        return ApplicationScoped.class;
    }

    public Class getBeanClass()
    {
        return ActionMain.class;
    }

    public boolean isSuppressed()
    {
        return false;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Equality checks only the identifier, so a different InjectableBean object that reports
        // the same identifier counts as equal to this one.
        if (obj instanceof InjectableBean)
        {
            return "915372d5939ddf65c87a35c4d56489a3c9c350b9".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    public int hashCode()
    {
        // The identifier's own hash, which keeps hashCode consistent with equals, since every equal
        // bean shares this identifier.
        return 935259060;
    }

    public String toString()
    {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Java does not check the cast to T at runtime, and T is inferred as an unchecked type at
        // the call site, so no throws clause is needed. The RuntimeException return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * The declaration order does not follow the numbering. By name, suppliers 1 to 6 inject
     * commandsInitializer, contextInitializer, gitHubEventHandler, inputsInitializer, objectMapper
     * and payloadTypeResolver.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier2;
}
