#!/usr/bin/env bash
# Starts the app under Robolectric (examples/StartApp.kt) and prints what started.
# Run scripts/test.sh once first: it installs aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
