#!/bin/bash
# The start (README): builds the app and its host, then runs the host with standard input left to
# it, so that typed or piped commands reach it (Maven's exec plugin would read them itself).
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile exec:exec@start "$@" </dev/null
exec java $(cat target/start.args)
