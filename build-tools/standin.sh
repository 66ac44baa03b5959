#!/usr/bin/env bash
# Build step run by Maven in generate-test-resources (see pom.xml), for the backend stand-in
# (stubs/server): a hosts file pointing every host the app calls at 127.0.0.1, and, when missing,
# a self-signed server key (server.p12) for those names and a trust store holding its certificate.
set -euo pipefail
d=$1/target/standin
hosts="service.example api.example tracker.example sync.example portal.example tracking.example
  tracking-api.example attendance.example visits.example tracking-server.example tracker-api.example
  fieldservice.example complaints.example backend.example"
mkdir -p "$d"
# STANDIN_IP (default 127.0.0.1, or set in an untracked build-tools/standin.local) lets several
# checkouts on one machine test at once, each on its own loopback address.
STANDIN_IP=127.0.0.1
[ -f "$1/build-tools/standin.local" ] && . "$1/build-tools/standin.local"
{ for h in localhost $(hostname); do echo "127.0.0.1 $h"; done; for h in $hosts; do echo "$STANDIN_IP $h"; done; } > "$d/hosts"
if [ ! -f "$d/server.p12" ] || [ ! -f "$d/trust.p12" ]; then
  rm -f "$d"/*.p12
  san=$(for h in $hosts localhost; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
    -ext "SAN=$san" -ext EKU=serverAuth -keystore "$d/server.p12" -storetype PKCS12 \
    -storepass changeit -keypass changeit
  keytool -exportcert -rfc -alias standin -keystore "$d/server.p12" -storepass changeit -file "$d/server.pem"
  keytool -importcert -noprompt -alias standin -file "$d/server.pem" -keystore "$d/trust.p12" \
    -storetype PKCS12 -storepass changeit
fi
