#!/usr/bin/env bash
# Stand-in for the GitHub Actions runner: it does the runner's part of a step that runs this action.
# It writes the event payload file and empty GITHUB_OUTPUT, GITHUB_ENV, GITHUB_STATE and
# GITHUB_STEP_SUMMARY files, sets GITHUB_EVENT_NAME and GITHUB_EVENT_PATH, turns each name=value
# argument into an INPUT_<NAME> variable, runs the jar and exits with its exit code.
# Usage: stubs/runner.sh EVENT_NAME PAYLOAD_JSON [name=value ...]
set -u
here=$(cd "$(dirname "$0")/.." && pwd)
event_name=$1
payload=$2
shift 2
temp=$(mktemp -d)
trap 'rm -rf "$temp"' EXIT
printf '%s' "$payload" > "$temp/event.json"
vars=(GITHUB_EVENT_NAME="$event_name" GITHUB_EVENT_PATH="$temp/event.json" RUNNER_TEMP="$temp")
for name in GITHUB_OUTPUT GITHUB_ENV GITHUB_STATE GITHUB_STEP_SUMMARY; do
    : > "$temp/$name"
    vars+=("$name=$temp/$name")
done
for input in "$@"; do
    name=${input%%=*}
    name=${name// /_}
    vars+=("INPUT_${name^^}=${input#*=}")
done
env "${vars[@]}" java -jar "$here"/target/github-action-*.jar
