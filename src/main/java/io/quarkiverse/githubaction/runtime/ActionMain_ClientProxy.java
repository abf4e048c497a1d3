/*
 * Stands in for ActionMain. The constructor looks up the bean by its identifier, and the context
 * active for the bean's scope, once. Each later call asks that context for the bean's delegate and
 * forwards to it, so callers can hold the proxy instead of the instance.
 */
package io.quarkiverse.githubaction.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy of the application-scoped {@link ActionMain}: each call goes to the contextual instance.
 */
public class ActionMain_ClientProxy extends ActionMain implements ClientProxy
{
    private final InjectableBean bean;
    private final InjectableContext context;

    public ActionMain_ClientProxy(String beanId)
    {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = container.getActiveContext(this.bean.getScope());
    }

    private ActionMain arc$delegate()
    {
        return (ActionMain) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance()
    {
        return arc$delegate();
    }

    public InjectableBean arc_bean()
    {
        return this.bean;
    }

    /**
     * run is forwarded to a delegate that is looked up again on each call, not one held in a
     * field.
     */
    public int run(String... args) throws Exception
    {
        return arc$delegate().run(args);
    }
}
