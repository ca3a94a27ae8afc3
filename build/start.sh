#!/usr/bin/env bash
# The start: the chat server's stand-in (stubs/server) on this machine, then the app from the launcher
# activity of its manifest under Robolectric, printing each screen it reaches and its texts.
#   build/start.sh [seconds]
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d stubs/server/node_modules ] || (cd stubs/server && npm ci --no-audit --no-fund --silent)
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.seconds="${1:-20}" \
    -DredirectTestOutputToFile=false
