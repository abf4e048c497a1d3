/*
 * Describes one synthetic singleton bean. Its types are the given class plus Object. Its
 * qualifiers are the given one, or Default when null, plus Any. create looks up a Function under
 * the identifier in the recorder's static provider map and applies it. get goes through the
 * singleton context, which decides when create runs and keeps the result.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Set;
import java.util.function.Function;

/**
 * A synthetic singleton bean, created by the supplier that the init tasks register under its
 * identifier in {@link ArcRecorder#syntheticBeanProviders}.
 */
public class Synthetic_Bean implements InjectableBean
{
    private final String identifier;
    private final Class beanClass;
    private final Set types;
    private final Set qualifiers;

    public Synthetic_Bean(String identifier, Class beanClass, Annotation qualifier)
    {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.types = Sets.of(beanClass, Object.class);
        // For example, the Vertx bean, given null, gets Default and Any. The main event loop group
        // gets MainEventLoopGroup and Any, so it is not a Default bean.
        this.qualifiers = Sets.of(qualifier != null ? qualifier : Default.Literal.INSTANCE, Any.Literal.INSTANCE);
    }

    public String getIdentifier()
    {
        return this.identifier;
    }

    public Object create(CreationalContext creationalContext)
    {
        // The startup task must have registered a provider under exactly this identifier before
        // the first create. The cast assumes the stored value is a Function.
        Function provider = (Function) ArcRecorder.syntheticBeanProviders.get(this.identifier);
        return provider.apply(new SyntheticCreationalContextImpl(creationalContext, new HashMap(), new HashMap()));
    }

    public Object get(CreationalContext creationalContext)
    {
        // Callers should use get, not create, so the instance is shared rather than rebuilt on
        // each call.
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }

    public Set getTypes()
    {
        return this.types;
    }

    public Set getQualifiers()
    {
        return this.qualifiers;
    }

    public Class getScope()
    {
        return Singleton.class;
    }

    public Class getBeanClass()
    {
        return this.beanClass;
    }

    public InjectableBean.Kind getKind()
    {
        return InjectableBean.Kind.SYNTHETIC;
    }
}
