#!/usr/bin/env bash
# Starts the app under Robolectric (the host here) with the backend replacements, and prints the
# screen that shows and its texts. A deep link for the launching intent: scripts/start.sh LINK
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test -Dtest=AppStart ${1:+-Dlink="$1"} -Dsurefire.failIfNoSpecifiedTests=false
