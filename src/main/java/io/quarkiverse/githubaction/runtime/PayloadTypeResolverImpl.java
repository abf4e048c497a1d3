/*
 * Maps a GitHub event name such as "issues" to its payload class. It scans a fixed array of event
 * annotation types and reads the name and payload declared on each one's Event meta-annotation.
 * The first match in array order wins. A name that no entry declares yields null, so callers must
 * handle that case.
 */
package io.quarkiverse.githubaction.runtime;

import io.quarkiverse.githubapp.event.CheckRun;
import io.quarkiverse.githubapp.event.CheckSuite;
import io.quarkiverse.githubapp.event.CommitComment;
import io.quarkiverse.githubapp.event.Create;
import io.quarkiverse.githubapp.event.Delete;
import io.quarkiverse.githubapp.event.Deployment;
import io.quarkiverse.githubapp.event.DeploymentStatus;
import io.quarkiverse.githubapp.event.Discussion;
import io.quarkiverse.githubapp.event.Event;
import io.quarkiverse.githubapp.event.Fork;
import io.quarkiverse.githubapp.event.Installation;
import io.quarkiverse.githubapp.event.InstallationRepositories;
import io.quarkiverse.githubapp.event.Issue;
import io.quarkiverse.githubapp.event.IssueComment;
import io.quarkiverse.githubapp.event.Label;
import io.quarkiverse.githubapp.event.Ping;
import io.quarkiverse.githubapp.event.ProjectsV2Item;
import io.quarkiverse.githubapp.event.Public;
import io.quarkiverse.githubapp.event.PullRequest;
import io.quarkiverse.githubapp.event.PullRequestReview;
import io.quarkiverse.githubapp.event.PullRequestReviewComment;
import io.quarkiverse.githubapp.event.Push;
import io.quarkiverse.githubapp.event.Release;
import io.quarkiverse.githubapp.event.Repository;
import io.quarkiverse.githubapp.event.Star;
import io.quarkiverse.githubapp.event.Status;
import io.quarkiverse.githubapp.event.WorkflowDispatch;
import io.quarkiverse.githubapp.event.WorkflowJob;
import io.quarkiverse.githubapp.event.WorkflowRun;

/**
 * Resolves an event name to the payload type that its event annotation declares.
 */
public class PayloadTypeResolverImpl implements PayloadTypeResolver
{
    /**
     * All 28 entries are annotation types that must carry Event, or the cast-and-read below fails
     * on reaching them. A name becomes resolvable only by adding its annotation type here.
     */
    private static final Class[] EVENTS = { CheckRun.class, CheckSuite.class, CommitComment.class, Create.class, Delete.class, Deployment.class, DeploymentStatus.class, Discussion.class, Fork.class, Installation.class, InstallationRepositories.class, Issue.class, IssueComment.class, Label.class, Ping.class, ProjectsV2Item.class, Public.class, PullRequest.class, PullRequestReview.class, PullRequestReviewComment.class, Push.class, Release.class, Repository.class, Star.class, Status.class, WorkflowDispatch.class, WorkflowJob.class, WorkflowRun.class };

    public Class getPayloadType(String eventName)
    {
        // This is a linear scan that reads each annotation by reflection on every call; nothing is
        // cached.
        for (Class annotation : EVENTS)
        {
            Event event = (Event) annotation.getAnnotation(Event.class);
            // The call is made on the declared name, which an annotation value can never make
            // null. A null eventName therefore matches nothing and ends in null. The match is
            // case-sensitive.
            if (event.name().equals(eventName))
            {
                // For example, "issues" stops at the Issue entry and returns
                // GHEventPayload.Issue.class, as the bean test checks.
                return event.payload();
            }
        }
        // A name such as "unknown" falls through every entry to here.
        return null;
    }
}
