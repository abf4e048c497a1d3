package io.quarkiverse.githubaction.runtime;

import io.quarkiverse.githubaction.Action;
import io.quarkus.arc.Arc;

/**
 * Fires each event to the application's observers of its {@link Action}.
 */
public class GitHubEventHandlerImpl implements GitHubEventHandler
{
    public void handle(GitHubEvent event)
    {
        Arc.container().beanManager().getEvent().select(GitHubEvent.class, new Action.ActionLiteral(event.getName())).fire(event);
    }
}
