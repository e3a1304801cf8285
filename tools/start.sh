#!/usr/bin/env bash
# The start command: starts the server stand-in, then runs the app under Robolectric from
# StartActivity to MainActivity (StartTest), printing each screen and writing target/main-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/test.cp -DincludeScope=test -DexcludeTypes=aar
cp="target/test-classes:target/classes:$(cat target/test.cp)"
java -cp "$cp" standin.server.AppServer &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do curl -sf -o /dev/null http://127.0.0.1:18080/m/privacy.html && break; sleep 0.2; done
java -Drobolectric.usePreinstrumentedJars=false -cp "$cp" com.evrizo.drawing.StartTest
